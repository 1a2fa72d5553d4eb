/*
 * Form screen for adding a courier, acting as the view of AddCourierPresenter. Typing an
 * 11-character mobile number asks the presenter for an existing courier, whose answer either fills
 * and possibly locks the fields (getOldCourierSuccess) or unlocks them again (getOldCourierFiled).
 * The company list arrives in setExpressCompanyResult, the two site fields are filled from
 * SearchSiteInfoActivity results, and choosing "BESTEXP" reveals the site section. Every field
 * change reruns updateSubmitButton, and the submit click builds AddNewCourierReqModel from the
 * field texts plus the ids and site codes held in fields.
 */
package com.ixvoro.android.nearby.ui.my.courier.add;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.bean.StringPairHolder;
import com.ixvoro.android.nearby.databinding.ActivityAddNewCourierBinding;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.model.request.AddNewCourierReqModel;
import com.ixvoro.android.nearby.model.request.GetOldCourierByPhoneReqModel;
import com.ixvoro.android.nearby.model.response.SiteVo;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.ExpressCompanyDialog;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.jakewharton.rxbinding2.view.RxView;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * 新增快递员
 */
public class AddNewCourierActivity extends AppCompatActivity implements BaseView<ActivityAddNewCourierBinding>,
        AddCourierView {

    /**
     * Request codes for the two site pickers; onActivityResult uses them to tell whether a
     * returned site fills the own-site field or the previous-site field.
     */
    public static final int REQ_SITE = 203;
    public static final int REQ_PRE_SITE = 204;

    private AddCourierPresenter presenter;
    private ActivityAddNewCourierBinding binding;
    /**
     * Read once from the "can_not_chose_company" extra in initView; when true the company picker
     * stays disabled, and neither a found courier nor a failed lookup may re-enable it or
     * overwrite the chosen company.
     */
    private boolean canNotChoseCompany;

    /**
     * Created on the first company list and kept afterwards; later lists only replace its entries,
     * so the pick handler defined with it stays in effect.
     */
    private ExpressCompanyDialog expressCompanyDialog;

    /**
     * Set by a dialog pick or by a found courier; comparing it with "BESTEXP" decides which
     * request fields are sent and which enable rule the submit button uses.
     */
    private String expressCompanyCode;

    /**
     * Ids of an existing courier found by mobile number; copied into the add request and reset to
     * null whenever the lookup fails or the number is not 11 characters long.
     */
    private String userId;
    private String courierCode;

    /**
     * Codes from the site pickers or from a found courier; the matching names are read from the
     * text views at submit time.
     */
    private String siteCode;
    private String previousSiteCode;

    @Override
    public void initBinding(ActivityAddNewCourierBinding binding) {
        this.binding = binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_new_courier;
    }

    @Override
    public String getActivityTitle() {
        return "新增快递员";
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // Defaults to false, so without the extra the company can be picked freely.
        canNotChoseCompany = getIntent().getBooleanExtra("can_not_chose_company", false);

        if (canNotChoseCompany) {
            binding.expressCompanySelect.setEnabled(false);
            // With the picker disabled the company is preset: loading with true makes
            // setExpressCompanyResult select the "BESTEXP" entry, if the list has one, instead of
            // just showing the list.
            presenter.loadExpressCompanies(true);
        } else {
            binding.expressCompanySelect.setEnabled(true);
        }
        binding.mobileEdit.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence s) {
                // Only exactly 11 characters start a lookup; any other length, e.g. 10 digits
                // while typing or 12 after a paste, goes through the failure path with an empty
                // message, which unlocks the fields and clears userId and courierCode.
                if (s.toString().length() == 11) {
                    GetOldCourierByPhoneReqModel reqModel = new GetOldCourierByPhoneReqModel();
                    reqModel.mobile = s.toString();
                    presenter.loadOldCourier(reqModel);
                } else {
                    getOldCourierFiled("");
                }
                // Runs right after the lookup is started; both lookup callbacks call
                // updateSubmitButton again once the answer arrives.
                updateSubmitButton();
            }
        });
        binding.nameEdit.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence s) {
                updateSubmitButton();
            }

        });
        binding.q9CodeEdit.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence s) {
                updateSubmitButton();
            }
        });
        binding.areaCodeEdit.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence s) {
                updateSubmitButton();
            }
        });

        // false means free choice: setExpressCompanyResult strips the "BESTEXP" entries before
        // showing the list.
        RxView.clicks(binding.expressCompanySelect).subscribe(v -> presenter.loadExpressCompanies(false));

        RxView.clicks(binding.siteSelect).subscribe(v -> {
            // Both site pickers open the same search screen; "for_what" only changes its title,
            // and the request code tells the two results apart.
            RouteBuilder builder = Router.build("/ui/my/courier/add/searchSiteInfoActivity");
            builder.withString("for_what", "site");
            builder.navigateForResult(AddNewCourierActivity.this, REQ_SITE);
        });

        RxView.clicks(binding.preSiteSelect).subscribe(v -> {
            RouteBuilder builder = Router.build("/ui/my/courier/add/searchSiteInfoActivity");
            builder.withString("for_what", "preSite");
            builder.navigateForResult(AddNewCourierActivity.this, REQ_PRE_SITE);
        });

        // userId and courierCode in the request stay null unless a mobile lookup found a courier.
        RxView.clicks(binding.submitButton).subscribe(v -> {
            KeyboardUtil.hideKeyboard(binding.submitButton);
            AddNewCourierReqModel reqModel = new AddNewCourierReqModel();
            reqModel.name = binding.nameEdit.getText().toString().trim();
            reqModel.mobile = binding.mobileEdit.getText().toString().trim();
            reqModel.expressCompanyName = binding.expressCompanyText.getText().toString().trim();
            reqModel.expressCompanyCode = expressCompanyCode;
            reqModel.courierCode = courierCode;
            reqModel.userId = userId;


            // The site-section fields are copied only for "BESTEXP"; for other companies the
            // hidden inputs are ignored even if they still hold text. Blank texts are sent as null
            // rather than as empty strings.
            if (TextUtils.equals(expressCompanyCode, "BESTEXP")) {
                reqModel.q9CourierCode = TextUtils.isEmpty(binding.q9CodeEdit.getText().toString().trim()) ? null : binding.q9CodeEdit.getText().toString().trim();
                reqModel.siteCode = siteCode;
                reqModel.siteName = TextUtils.isEmpty(binding.siteText.getText().toString().trim()) ? null : binding.siteText.getText().toString().trim();
                reqModel.previousSiteCode = previousSiteCode;
                reqModel.previousSiteName = TextUtils.isEmpty(binding.preSiteText.getText().toString().trim()) ? null : binding.preSiteText.getText().toString().trim();
                reqModel.areaCode = TextUtils.isEmpty(binding.areaCodeEdit.getText().toString().trim()) ? null : binding.areaCodeEdit.getText().toString().trim();
            }

            // A Q9 code needs a site: e.g. Q9 code "123" with no site picked shows a toast and no
            // request is sent.
            if (!TextUtils.isEmpty(reqModel.q9CourierCode) && TextUtils.isEmpty(reqModel.siteCode)) {
                ToastUtil.showShort("Q9小件员所属站点信息不可为空，请选择所属站点信息");
                return;
            }

            presenter.addCourier(reqModel);
        });

        // The three help buttons open the in-app browser on an explain page looked up by key in
        // ApiUrls, each with its own title.
        RxView.clicks(binding.courierCodeHelp).subscribe(v -> {
            RouteBuilder builder = Router.build("/browser/BrowserActivity");
            builder.withString("url", ApiUrls.getExplainPageUrl("COURIER_CODE_AND_SITE_GUIDANCE"));
            builder.withString("title", "获取快递员编码及所属站点");
            builder.navigate();
        });

        RxView.clicks(binding.areaCodeHelp).subscribe(v -> {
            RouteBuilder builder = Router.build("/browser/BrowserActivity");
            builder.withString("url", ApiUrls.getExplainPageUrl("COURIER_AREA_CODE_GUIDANCE"));
            builder.withString("title", "获取区域编码");
            builder.navigate();
        });

        RxView.clicks(binding.preSiteHelp).subscribe(v -> {
            RouteBuilder builder = Router.build("/browser/BrowserActivity");
            builder.withString("url", ApiUrls.getExplainPageUrl("COURIER_PRE_SITE_GUIDANCE"));
            builder.withString("title", "获取到件上一站");
            builder.navigate();
        });
    }

    /**
     * Picks one of two rules by whether the site section is visible. Hidden: name non-empty,
     * mobile trimmed to exactly 11 characters, and a company name shown. Visible: the same name
     * and mobile checks, but the company code must be "BESTEXP"; the site, Q9 and area fields are
     * not required. E.g. name "A" with mobile "1380000000" (10 digits) keeps the button disabled
     * under either rule.
     */
    private void updateSubmitButton() {
        if (binding.siteLayout.getVisibility() == View.GONE) {
            binding.submitButton.setEnabled(!(TextUtils.isEmpty(binding.nameEdit.getText()) ||
                    TextUtils.isEmpty(binding.mobileEdit.getText()) ||
                    binding.mobileEdit.getText().toString().trim().length() != 11 ||
                    TextUtils.isEmpty(binding.expressCompanyText.getText().toString())));
        } else {
            binding.submitButton.setEnabled(!(TextUtils.isEmpty(binding.nameEdit.getText()) ||
                    TextUtils.isEmpty(binding.mobileEdit.getText()) ||
                    binding.mobileEdit.getText().toString().trim().length() != 11 ||
                    !TextUtils.equals(expressCompanyCode, "BESTEXP")));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return with data is handled; a cancelled picker leaves the earlier
        // site name and code in place. The SiteVo is the "info" extra that SearchSiteInfoActivity
        // sets when a row is tapped.
        if (requestCode == REQ_SITE && resultCode == RESULT_OK && data != null) {
            SiteVo site = data.getParcelableExtra("info");
            binding.siteText.setText(site.siteName);
            binding.siteText.setSelected(true);
            siteCode = site.siteCode;
            updateSubmitButton();
        } else if (requestCode == REQ_PRE_SITE && resultCode == RESULT_OK && data != null) {
            SiteVo site = data.getParcelableExtra("info");
            binding.preSiteText.setText(site.siteName);
            binding.preSiteText.setSelected(true);
            previousSiteCode = site.siteCode;
            updateSubmitButton();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setExpressCompanyResult(List<ExpressCompanyEntity> companies, boolean selectBestExp) {
        // Unless "BESTEXP" is to be selected, removes every "BESTEXP" entry from the caller's list
        // itself, before the list reaches the dialog.
        Iterator<ExpressCompanyEntity> iterator = companies.iterator();
        while (iterator.hasNext()) {
            ExpressCompanyEntity company = iterator.next();
            if (!selectBestExp && TextUtils.equals(company.code, "BESTEXP"))
                iterator.remove();
        }

        // The dialog is built only once; on later calls only its entries are replaced, and the
        // pick handler written here stays attached.
        if (expressCompanyDialog == null) {
            expressCompanyDialog = new ExpressCompanyDialog(this, companies) {
                @Override
                public void onCompanyPicked(ExpressCompanyEntity company, int position) {
                    super.onCompanyPicked(company, position);
                    AddNewCourierActivity.this.binding.expressCompanyText.setText(company.name);
                    AddNewCourierActivity.this.binding.expressCompanyText.setSelected(true);
                    expressCompanyCode = company.code;
                    if (TextUtils.equals(company.code, "BESTEXP")) {
                        AddNewCourierActivity.this.binding.siteLayout.setVisibility(View.VISIBLE);
                    } else {
                        AddNewCourierActivity.this.binding.siteLayout.setVisibility(View.GONE);
                    }
                    updateSubmitButton();
                }
            };
        } else {
            expressCompanyDialog.setCompanies(companies);
        }

        // Preset mode: the search runs over the unfiltered list, because removal is skipped when
        // selectBestExp is true. Returning right after selectAt skips showing the dialog; if no
        // entry matches, the dialog is shown as in free choice.
        if (selectBestExp) {
            for (int i = 0; i < companies.size(); i++) {
                ExpressCompanyEntity company = companies.get(i);
                if (TextUtils.equals(company.code, "BESTEXP")) {
                    expressCompanyDialog.selectAt(i);
                    return;
                }
            }
        }
        // The check keeps a second list arriving while the dialog is open from calling show again.
        if (!expressCompanyDialog.isShowing())
            expressCompanyDialog.show();
    }

    @Override
    public void addSuccess(boolean addBestCourier) {
        ToastUtil.showShort("新增成功");
        Intent data = new Intent();
        data.putExtra("addBestCourier", addBestCourier);
        data.putExtra("show", getIntent().getBooleanExtra("show", false));
        setResult(RESULT_OK, data);
        if (addBestCourier) {
            String key = getIntent().getStringExtra("key");
            String value = getIntent().getStringExtra("value");
            EventBus.getInstance().post(new StringPairHolder(key, value));
        }

        finish();
    }

    @Override
    public void addFailed(String errMsg) {
        // The screen stays open so the form can be corrected and sent again.
        ToastUtil.showShort(errMsg);
    }

    @Override
    public void getOldCourierFiled(String errMsg) {
        ToastUtil.showShort(errMsg);
        binding.nameEdit.setEnabled(true);

        if (!canNotChoseCompany)
            binding.expressCompanySelect.setEnabled(true);

        binding.q9CodeEdit.setEnabled(true);
        binding.areaCodeEdit.setEnabled(true);
        binding.siteSelect.setEnabled(true);
        binding.preSiteSelect.setEnabled(true);

        userId = null;
        courierCode = null;
        updateSubmitButton();
    }

    @Override
    public void getOldCourierSuccess(Courier courier) {
        // A null courier is handled like a failed lookup.
        if (courier == null) {
            getOldCourierFiled("");
            return;
        }
        // A system courier is still filled in, but the dialog warns, and each field filled below
        // is enabled only when isSystemCourier is false.
        if (courier.isSystemCourier) {
            new AlertDialog.Builder(this).setMessage("系统默认小件员，不可以修改基础信息！").setCancelable(false)
                    .setNegativeButton("知道了",null).show();
        }

        binding.nameEdit.setText(courier.courierName);
        binding.nameEdit.setEnabled(!courier.isSystemCourier);

        // With a fixed company the courier's company is not copied, so expressCompanyCode keeps
        // the preset choice.
        if (!canNotChoseCompany) {
            binding.expressCompanyText.setText(courier.expressCompanyName);
            expressCompanyCode = courier.expressCompanyCode;
            binding.expressCompanySelect.setEnabled(!courier.isSystemCourier);
            binding.expressCompanyText.setSelected(true);
        }
        userId = courier.userId;
        courierCode = courier.courierCode;

        // The site section follows the courier's own company even when that company was not
        // copied; for other companies the section is hidden and the stored site codes stay as they
        // were.
        if (TextUtils.equals(courier.expressCompanyCode, "BESTEXP")) {
            binding.siteLayout.setVisibility(View.VISIBLE);

            binding.q9CodeEdit.setText(courier.q9CourierCode);
            binding.q9CodeEdit.setEnabled(!courier.isSystemCourier);

            binding.areaCodeEdit.setText(courier.areaCode);
            binding.areaCodeEdit.setEnabled(!courier.isSystemCourier);

            binding.siteText.setText(courier.siteName);
            binding.siteText.setSelected(true);
            siteCode = courier.siteCode;
            binding.siteSelect.setEnabled(!courier.isSystemCourier);

            binding.preSiteText.setText(courier.previousSiteName);
            binding.preSiteText.setSelected(true);
            previousSiteCode = courier.previousSiteCode;
            binding.preSiteSelect.setEnabled(!courier.isSystemCourier);
        } else {
            binding.siteLayout.setVisibility(View.GONE);
        }
        updateSubmitButton();
    }

    @Override
    public void initPresenter() {
        // getPresenter returns this instance, so it must be created before anything asks for it.
        presenter = new AddCourierPresenter(this);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * The remaining BaseView methods each pass this activity to the matching ActivityHelper
     * method.
     */
    @Override
    public void openPage(Activity activity, String page) {
        ActivityHelper.openPage(this, activity, page);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String format, Bitmap image) throws IOException {
        return ActivityHelper.saveImage(this, format, image);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public void onSoftEvent(boolean show, View view) {
        ActivityHelper.onSoftEvent(this, show, view);
    }

}

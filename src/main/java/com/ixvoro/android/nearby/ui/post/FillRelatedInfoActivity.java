/*
 * Lets a site open a mail-order service, taking the service type from the launching intent. Type
 * LING submits an account and password, and any other type submits a bind code. initPresenter
 * builds OpenPostPresenterImpl with this view and initBinding stores the binding. initView then
 * picks the visible form and wires input watchers that toggle the open button's selected state;
 * for LING it also asks the presenter for a recommended site. The presenter answers through
 * onGetRecommendSite and onOpenResult, and the latter writes the type into the cached SiteInfo and
 * routes to the success page with the same type.
 */
package com.ixvoro.android.nearby.ui.post;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.databinding.ActivityFillRelatedInfoBinding;
import com.ixvoro.android.nearby.model.request.OpenMailOrderReqModel;
import com.ixvoro.android.nearby.model.response.BelongSiteResponse;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import java.io.IOException;

public class FillRelatedInfoActivity extends AppCompatActivity implements BaseView, OpenPostView, TextWatcher {
    private ActivityFillRelatedInfoBinding binding;
    /**
     * Created in initPresenter and returned from getPresenter; initView calls it on the LING path,
     * so initPresenter has to run first.
     */
    private OpenPostPresenterImpl presenter;
    /**
     * Read once in initView and reused by the submit handler and onOpenResult; when the extra is
     * missing it is null, which takes the bind-code path.
     */
    private String mailOrderType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_related_info;
    }

    @Override
    public String getActivityTitle() {
        return "开通寄件服务";
    }

    @Override
    public void initView() {
        mailOrderType = getIntent().getStringExtra("type");

        // TextUtils.equals is null-safe and case-sensitive, so only exactly LING shows the account
        // form.
        if (TextUtils.equals(mailOrderType, "LING")) {
            binding.llLing.setVisibility(View.VISIBLE);
            binding.llSp.setVisibility(View.GONE);
            // This activity is the watcher for both fields, so onTextChanged re-checks both
            // whenever either one changes.
            binding.etAccount.addTextChangedListener(this);
            binding.etPassword.addTextChangedListener(this);
            presenter.loadRecommendSite();

        } else {
            binding.llLing.setVisibility(View.GONE);
            binding.llSp.setVisibility(View.VISIBLE);
            // On the bind-code path only this one field decides the button's selected state.
            binding.etBindCode.addTextChangedListener(new SequenceTextWatcher() {
                @Override
                protected void onInputChanged(CharSequence charSequence) {
                    if (TextUtils.isEmpty(charSequence.toString())) {
                        binding.tvOpen.setSelected(false);
                    } else {
                        binding.tvOpen.setSelected(true);
                    }
                }
            });

        }

        // setSelected does not block clicks, so this handler repeats the emptiness checks itself
        // and silently ignores taps with missing input.
        binding.tvOpen.setOnClickListener(view -> {
            OpenMailOrderReqModel request = new OpenMailOrderReqModel();
            request.mailOrderType = mailOrderType;
            if (TextUtils.equals(mailOrderType, "LING")) {
                String account = binding.etAccount.getText().toString();
                String pwd = binding.etPassword.getText().toString();
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
                    return;
                }
                request.username = account;
                request.password = pwd;
            } else {
                // The code is stored before it is checked, but an empty one returns before
                // openMailOrder, so the partly filled request is dropped.
                request.spBindCode = binding.etBindCode.getText().toString();
                if (TextUtils.isEmpty(request.spBindCode)) {
                    return;
                }
            }
            presenter.openMailOrder(request);
        });
        binding.tvHowToGet.setOnClickListener(view -> {
            // Routes to the browser page with a title, the explanation URL for MAIL_OPEN_UP and
            // showBottom set to false.
            RouteBuilder builder = Router.build("/browser/BrowserActivity");
            builder.with("title", "如何获取编码和秘钥");
            builder.with("url", ApiUrls.getExplainPageUrl("MAIL_OPEN_UP"));
            builder.with("showBottom", false);
            builder.navigate();
        });

    }

    @Override
    public void initBinding(ViewDataBinding dataBinding) {
        binding = (ActivityFillRelatedInfoBinding) dataBinding;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new OpenPostPresenterImpl(this);
    }

    @Override
    public void onSoftEvent(boolean onShow, View anchor) {
        ActivityHelper.onSoftEvent(this, onShow, anchor);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public boolean saveImage(String fileName, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, fileName, bitmap);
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
    public void openPage(Activity activity, String uri) {
        ActivityHelper.openPage(this, activity, uri);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onGetRecommendSite(BelongSiteResponse belongSiteResponse) {
        // A null response leaves the layout texts unchanged; each field below is also written only
        // when non-empty, so blank values keep what is already shown.
        if (belongSiteResponse == null) {
            return;
        }
        if (!TextUtils.isEmpty(belongSiteResponse.siteName)) {
            binding.tvSiteName.setText("推荐站点：" + belongSiteResponse.siteName);

        }
        if (!TextUtils.isEmpty(belongSiteResponse.siteAddress)) {
            binding.tvSiteAddress.setText("详细地址：" + belongSiteResponse.siteAddress);
        }
        if (!TextUtils.isEmpty(belongSiteResponse.managerPhone)) {
            binding.tvManagerPhone.setText(belongSiteResponse.managerPhone);
            // The listener is attached only when a phone number exists, so the phone view stays
            // inert otherwise; the inner check repeats the outer one.
            binding.tvManagerPhone.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(belongSiteResponse.managerPhone)) {
                    dialPhone(belongSiteResponse.managerPhone);
                }
            });
        }
    }

    @Override
    public void onOpenResult() {
        // Mutates the cached SiteInfo and stores it back, so later checks such as PostFragment's
        // type test see the newly opened type.
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        siteInfo.mailOrderType = mailOrderType;//开通完需要把siteInfo里面的类型更新为对应的类型
        SiteManager.getInstance().setSiteInfo(siteInfo);
        RouteBuilder builder = Router.build("/post/MailOrderSuccessActivity");
        builder.with("type", mailOrderType);
        builder.navigate();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs for either field: the button is selected only when both are non-empty, e.g. a
        // filled account with an empty password gives unselected.
        if (TextUtils.isEmpty(binding.etAccount.getText().toString()) || TextUtils.isEmpty(binding.etPassword.getText().toString())) {
            binding.tvOpen.setSelected(false);
        } else {
            binding.tvOpen.setSelected(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * 拨打电话
     */
    public void dialPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public Context getViewContext() {
        // Returns this activity as the context for the presenter's view.
        return this;
    }

}

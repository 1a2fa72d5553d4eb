/*
 * Lets a user edit one parcel's receiver phone and name, shelf name, shelf number, remark and
 * express company, then hands the edited model to the presenter to save. initView reads the parcel
 * from the launching intent, fills the bound widgets, wires the listeners and asks the presenter
 * for the shelf list. Presenter results come back through setShelfInfo, setExpressCompanyResult,
 * setUpdateError and setUpdateResult. The chosen company's code is kept as the tag of binding.o,
 * and the shelf list is kept in shelfNames for the scan screen, whose answer arrives in
 * onActivityResult. Leaving compares the widgets with the loaded model and asks for confirmation
 * when they differ.
 */
package com.ixvoro.android.nearby.ui.manage.edit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.util.ValidateUtil;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.GoodsDetailEditBinding;
import com.ixvoro.android.nearby.helper.PrivacyPolicyLoader;
import com.ixvoro.android.nearby.helper.SpecialCharFilter;
import com.ixvoro.android.nearby.model.response.BillStatusResModel;
import com.ixvoro.android.nearby.model.response.GoodsDetailEditResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.ExpressCompanyDialog;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 快递编辑界面。
 **/
public class GoodsDetailEditActivity extends AppCompatActivity implements BaseView, GoodsDetailEditView {

    /**
     * Intent extra key for the parcelable GoodsDetailEditResModel that initView requires; without
     * it the screen closes at once.
     */
    public static final String KEY_GOODS = "goods";

    //请求码 货架名
    public static final int REQ_SHELF_NAME = 4396;
    //请求码 货架号
    public static final int REQ_SHELF_NUM = 0x1B1;

    public static final int REQUEST_GOODS_DETAIL_EDIT = 6001;

    private GoodsDetailEditBinding binding;

    /**
     * Shelf names from the latest non-empty shelf load, with "无" at index 0 as the presenter
     * inserts it; passed to the scan screen, and the shelf-name scan button does nothing while
     * this is empty.
     */
    private ArrayList<String> shelfNames = new ArrayList();
    private GoodsDetailEditPresenter presenter;

    /**
     * The parcel read from the intent: the baseline hasUnsavedChanges compares against, and the
     * object that save overwrites with the widget values before sending.
     */
    private GoodsDetailEditResModel goodsDetail;
    //原快递公司 默认为上一个界面过来的
    private String originalExpressCode;
    //改单失败的标识
    private boolean updateFailed = false;

    /**
     * 退出前的弹窗提示
     */
    private void showExitConfirmDialog() {
        // Confirming finishes without setting a result; cancelling only dismisses, so the edits
        // stay on screen.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("编辑信息未保存，是否确定返回？")
                .setPositiveButton("确定", (dialog, which) -> finish())
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Compares every editable field with the model, treating null model values as "" (remark is
     * already "" after initView) and the shelf number trimmed, so model "12" against field " 12 "
     * counts as unchanged; the company is compared by the code held in the binding.o tag.
     */
    private boolean hasUnsavedChanges() {
        return !TextUtils.equals(goodsDetail.receiverName == null ? "" : goodsDetail.receiverName, binding.c.getText().toString())
                || !TextUtils.equals(goodsDetail.receiverPhone == null ? "" : goodsDetail.receiverPhone, binding.d.getText().toString())
                || !TextUtils.equals(goodsDetail.shelfName == null ? "" : goodsDetail.shelfName, binding.m.getText().toString())
                || !TextUtils.equals(goodsDetail.shelfNum == null ? "" : goodsDetail.shelfNum, binding.e.getText().toString().trim())
                || !TextUtils.equals(goodsDetail.remark, binding.b.getText().toString())
                || !TextUtils.equals(originalExpressCode, (String) binding.o.getTag());
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (GoodsDetailEditBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new GoodsDetailEditPresenterImpl(this);
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void initView() {
        final Intent intent = getIntent();
        goodsDetail = intent.getParcelableExtra(KEY_GOODS);
        // Closing here keeps every later line from seeing a null goodsDetail.
        if (goodsDetail == null) {
            finish();
            return;
        }
        // The remark length is used for the caret, the counter and the comparison below, so a null
        // remark must become "".
        if (goodsDetail.remark == null) {
            goodsDetail.remark = "";
        }

        // Kept apart because save overwrites goodsDetail.expressCompanyCode, and the company
        // comparison needs the value the screen opened with.
        originalExpressCode = goodsDetail.expressCompanyCode;

        binding.o.setText(goodsDetail.expressCompanyName);
        // The tag carries the company code; save and setUpdateResult read it back from here, not
        // from the displayed name.
        binding.o.setTag(goodsDetail.expressCompanyCode);
        binding.f.setImageResource(AppConstants.getCourierIconRes(goodsDetail.expressCompanyCode));
        // The presenter reads the companies from the local database and replies through
        // setExpressCompanyResult, which opens the picker.
        binding.i.setOnClickListener(v -> {
            presenter.loadExpressCompanies();
        });
        binding.b.setText(goodsDetail.remark);
        binding.b.setSelection(goodsDetail.remark.length());
        // Counter of current length against the 20-character cap set just below; a remark of "abc"
        // shows "3/20".
        binding.p.setText(goodsDetail.remark.length() + "/20");
        // SpecialCharFilter runs first, then LengthFilter stops input at 20 characters.
        binding.b.setFilters(new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(20)});
        binding.b.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence input) {
                binding.p.setText(binding.b.getText().toString().length() + "/20");
            }
        });
        binding.j.setText(goodsDetail.billCode);
        TextUtil.setRequiredLabel(binding.l, "收件人电话");
        TextUtil.setRequiredLabel(binding.n, "编号");
        binding.k.setText(goodsDetail.expressCompanyName);
        binding.d.setText(goodsDetail.receiverPhone);
        // Phone gets focus with the caret at its end so the user can edit it straight away.
        binding.d.requestFocus();
        if (!TextUtils.isEmpty(goodsDetail.receiverPhone)) {
            binding.d.setSelection(goodsDetail.receiverPhone.length());
        }
        // On each change, an 11-character number that PrivacyPolicyLoader.containsLine matches
        // turns red with a toast, anything else is shown gray; save repeats the check at any
        // length.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.d).subscribe(text -> {
            if (text.length() == 11 && PrivacyPolicyLoader.containsLine(text.toString())) {
                binding.d.setTextColor(getResources().getColor(R.color.red_cc2));
                ToastUtil.showShort("不能添加隐私面单虚拟号码");
            } else {
                binding.d.setTextColor(getResources().getColor(R.color.gray_900));
            }
        });
        binding.c.setText(goodsDetail.receiverName);
        // 货架
        binding.m.setText(goodsDetail.shelfName);
        binding.e.setText(goodsDetail.shelfNum);
        // Reloads with showSelect true, so setShelfInfo opens the shelf picker once the list
        // arrives.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.m).subscribe(o -> {
            presenter.loadShelfListWithLoading(true);
        });
        // 加载货架列表
        presenter.loadShelfListWithLoading(false);
        // 第一个扫码按钮 扫描货架名
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.g).subscribe(o -> {
            // The shelf-name scanner can only match against known names, so it opens only after a
            // non-empty list has been loaded.
            if (!shelfNames.isEmpty()) {
                RouteBuilder routeBuilder = Router.build("/manage/GoodsEditShelfScanActivity");
                routeBuilder.withStringArrayList("data", shelfNames);
                routeBuilder.withBoolean("isGetShelfName", true);
                routeBuilder.navigateForResult(this, REQ_SHELF_NAME);
            }
        });
        // 第二个扫码按钮 扫描编号
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.h).subscribe(o -> {
            // The number scanner checks digits only and opens even with an empty shelf list.
            RouteBuilder routeBuilder = Router.build("/manage/GoodsEditShelfScanActivity");
            routeBuilder.withStringArrayList("data", shelfNames);
            routeBuilder.withBoolean("isGetShelfName", false);
            routeBuilder.navigateForResult(this, REQ_SHELF_NUM);
        });
        // 当编号输入框输入0时，置为空
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.e).subscribe(text -> {
            // A lone "0" is erased, so typing cannot start the number with zero, while "10" stays.
            if (text.length() == 1 && TextUtils.equals("0", text)) {
                binding.e.setText("");
            }
        });

        // 无修改时直接关闭，否则校验并保存
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.a)
                .subscribe(o -> {
                    // Save copies the widget values into goodsDetail before the request, so after
                    // a failed save nothing looks changed; updateFailed makes the button try
                    // saving again instead of closing.
                    if (!hasUnsavedChanges() && !updateFailed) {
                        finish();
                    } else {
                        //「保存」时，判断输入项是否合法
                        if (TextUtils.isEmpty(binding.d.getText())) {
                            // The checks run in order and stop at the first failure with a toast;
                            // goodsDetail is not touched until all of them pass.
                            ToastUtil.showShort("收件人手机号不能为空");
                            return;
                        }
                        if (PrivacyPolicyLoader.containsLine(binding.d.getText().toString())) {
                            ToastUtil.showShort("不能添加隐私面单虚拟号码");
                            return;
                        }
                        if (TextUtils.isEmpty(binding.e.getText())) {
                            ToastUtil.showShort("编号不能为空");
                            return;
                        }
                        // The format check runs only when the phone differs from the loaded one,
                        // so an unchanged stored number is accepted even if isMobileNumber rejects
                        // it.
                        if (!TextUtils.equals(goodsDetail.receiverPhone, binding.d.getText().toString())
                                && !ValidateUtil.isMobileNumber(binding.d.getText().toString())) {
                            ToastUtil.showShort("手机号码不符合规则");
                            return;
                        }
                        goodsDetail.receiverPhone = binding.d.getText().toString();

                        String receiverName = binding.c.getText().toString();
                        if (TextUtils.isEmpty(receiverName)) {
                            goodsDetail.receiverName = "";
                        } else {
                            // Names longer than 20 characters are cut, so a 25-character name
                            // keeps its first 20.
                            if (receiverName.length() <= 20) {
                                goodsDetail.receiverName = receiverName;
                            } else {
                                goodsDetail.receiverName = receiverName.substring(0, 20);
                            }
                        }

                        goodsDetail.expressCompanyCode = (String) binding.o.getTag();
                        goodsDetail.expressCompanyName = binding.o.getText().toString();
                        goodsDetail.shelfName = binding.m.getText().toString();
                        goodsDetail.shelfNum = binding.e.getText().toString().trim();
                        String remark = binding.b.getText().toString();
                        // An empty remark is sent as null rather than "".
                        goodsDetail.remark = TextUtils.isEmpty(remark) ? null : remark;
                        // The outcome returns through setUpdateResult or setUpdateError.
                        presenter.saveDetail(goodsDetail);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty scanned name is shown as "无", the first entry of the shelf list.
        if (requestCode == REQ_SHELF_NAME && resultCode == RESULT_OK && data != null) {
            String shelfName = data.getStringExtra("shelf_name");
            binding.m.setText(TextUtils.isEmpty(shelfName) ? "无" : shelfName);
        }
        if (requestCode == REQ_SHELF_NUM && resultCode == RESULT_OK && data != null) {
            String shelfNum = data.getStringExtra("shelf_num");
            // A missing scanned number clears the field.
            binding.e.setText(TextUtils.isEmpty(shelfNum) ? "" : shelfNum);
        }
    }

    @Override
    public void onBackPressed() {
        // After a failed save, back closes at once with RESULT_OK; otherwise unsaved edits bring
        // up the confirmation dialog.
        if (updateFailed) {
            setResult(RESULT_OK);
            finish();
        } else {
            if (hasUnsavedChanges()) {
                showExitConfirmDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setExpressCompanyResult(List<ExpressCompanyEntity> list) {
        // Picking a company changes only the label, the tag and the icon; nothing is saved until
        // the save button is pressed.
        ExpressCompanyDialog chooseCompanyDialog = new ExpressCompanyDialog(this, list) {
            @Override
            public void onCompanyPicked(ExpressCompanyEntity entity, int position) {
                // 选择 BESTEXP 时先校验单号
                if (TextUtils.equals(entity.getCode(), "BESTEXP")) {
                    // The BESTEXP code is accepted only when the parcel's bill code passes
                    // ValidateUtil.isBillCodeValid; otherwise a toast is shown and the current
                    // company stays.
                    if (ValidateUtil.isBillCodeValid(goodsDetail.billCode)) {
                        GoodsDetailEditActivity.this.binding.o.setText(entity.getName());
                        GoodsDetailEditActivity.this.binding.o.setTag(entity.getCode());
                        GoodsDetailEditActivity.this.binding.f.setImageResource(AppConstants.getCourierIconRes(entity.getCode()));
                    } else {
                        ToastUtil.showShort("该单号不符合远航速运单号规则");
                    }
                } else {
                    GoodsDetailEditActivity.this.binding.o.setText(entity.getName());
                    GoodsDetailEditActivity.this.binding.o.setTag(entity.getCode());
                    GoodsDetailEditActivity.this.binding.f.setImageResource(AppConstants.getCourierIconRes(entity.getCode()));
                }
            }
        };
        chooseCompanyDialog.show();
    }

    @Override
    public void setShelfInfo(List<String> tagShelves) {
        setShelfInfo(tagShelves, false);
    }

    @Override
    public void setShelfInfo(boolean showSelect, List<String> tagShelves) {
        setShelfInfo(tagShelves, showSelect);
    }

    /**
     * shelfNames is replaced only by a non-empty list, so a failed or empty load keeps the earlier
     * names; val true also opens the picker.
     */
    @Override
    public void setShelfInfo(List<String> list, boolean val) {
        if (list != null && !list.isEmpty()) {
            shelfNames.clear();
            shelfNames.addAll(list);
        }
        if (val) {
            SingleChoiceDialog singleChoiceDialog = new SingleChoiceDialog(this);
            singleChoiceDialog.setTitle("请选择货架").setMessageWithIcon("编辑货架", R.mipmap.global_btn_edit,
                    new SingleChoiceDialog.MessageListener() {
                        @Override
                        public void onMessageClick() {
                            RouteBuilder routeBuilder = Router.build("/shelf/ShelfListActivity");
                            // The edit entry passes the current list, "无" included, as JSON to the
                            // shelf list screen.
                            routeBuilder.withString("shelf", JsonUtil.toJson(list));
                            routeBuilder.navigate();
                        }
                    });
            // An empty field preselects "无"; text not in the list gives indexOf -1.
            singleChoiceDialog.setSelectedIndex(list.indexOf(TextUtils.isEmpty(binding.m.getText()) ? "无" : binding.m.getText().toString()));
            // Choosing a shelf only sets the field; it is saved with the rest on the save button.
            singleChoiceDialog.setItemsWithCallback(list, value -> binding.m.setText((String) value));
            singleChoiceDialog.show();
        }
    }

    @Override
    public void setUpdateError(String code, String msg) {
        // Set before the dialog so the save button retries and back closes with RESULT_OK from now
        // on.
        updateFailed = true;
        new AlertDialog.Builder(this)
                .setMessage("保存信息失败:\n" + msg)
                .setPositiveButton("知道了", (dialog, which) -> {
                    // Only this error code closes the screen on acknowledgement; any other leaves
                    // it open so the user can retry.
                    if (TextUtils.equals("2068", code)) {
                        finish();
                    }
                })
                .show();
    }

    @Override
    public void setUpdateResult(BillStatusResModel model) {
        ToastUtil.showShort("快递信息保存成功");
        Intent intent = new Intent();
        // Returns the saved company code to the caller under "expressCode".
        intent.putExtra("expressCode", (String) binding.o.getTag());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean enableVoiceRecognize() {
        return true;
    }

    @Override
    public String getActivityTitle() {
        return "快递详情编辑";
    }

    @Override
    public int getLayoutId() {
        return 2131493125;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onSetStartCode(String code) {
    }
}

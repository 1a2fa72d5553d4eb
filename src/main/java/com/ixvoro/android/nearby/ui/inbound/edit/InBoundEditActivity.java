/*
 * Lets a user create a new inbound parcel record or edit or delete an existing one, chosen by the
 * "type" intent extra, with the existing order passed as a parcelable under "data". Fields are
 * filled by hand, from a phone-number recognizer, from a server lookup by bill code, or from
 * company and shelf pickers that the presenter loads and hands back through the view callbacks.
 * Confirm runs local checks and then asks the presenter for the receiver's labels. Saving happens
 * only when that answer, or a null after an error, reaches setQueryLabelResult. After an edit,
 * special parcels are announced by speech and by a dialog that can undo the save by deleting the
 * order.
 */
package com.ixvoro.android.nearby.ui.inbound.edit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.util.ValidateUtil;
import com.ixvoro.android.nearby.databinding.ConfirmInboundDialogBinding;
import com.ixvoro.android.nearby.databinding.InBoundEditBinding;
import com.ixvoro.android.nearby.helper.PrivacyPolicyLoader;
import com.ixvoro.android.nearby.ivr.IvrManager;
import com.ixvoro.android.nearby.model.request.BillReceiverReqModel;
import com.ixvoro.android.nearby.model.request.QueryLabelByPhoneReqModel;
import com.ixvoro.android.nearby.model.response.BillReceiverResModel;
import com.ixvoro.android.nearby.model.response.QueryLabelByPhoneResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.ConfirmInboundDialog;
import com.ixvoro.android.nearby.widget.ExpressCompanyDialog;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.number.NumberActivity;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;

public class InBoundEditActivity extends AppCompatActivity implements BaseView, InBoundEditView {

    public static final int INBOUND_REQUEST_EDIT = 2001;
    public static final String KEY_TYPE = "type";
    public static final String KEY_DATA = "data";
    public static final String TITLE_NEW = "新增入库单号";
    public static final String TITLE_EDIT = "编辑入库单号详情";
    public static final int TYPE_NEW = 0;
    public static final int TYPE_EDIT = 1;
    /**
     * Indexed directly by type, so TYPE_NEW and TYPE_EDIT must stay 0 and 1 in this order.
     */
    private static final String[] TITLES = {
            TITLE_NEW,
            TITLE_EDIT
    };


    private InBoundEditPresenter presenter;
    private int type;
    private InBoundOrder order;
    private InBoundEditBinding binding;

    /**
     * Receiver phone returned by the bill-code lookup; new-mode confirm skips the format check
     * while the field still holds exactly this number.
     */
    private String originalPhone;

    /**
     * Company code the edited order had on entry; a failed edit compares against it to tell
     * whether a company change caused a duplicate.
     */
    private String originalCompanyCode;

    @Override
    public String getActivityTitle() {
        // type is assigned here rather than in initView, so this must run before initView,
        // onBackPressed and setQueryLabelResult read it. A missing extra defaults to TYPE_EDIT,
        // and any value other than 0 or 1 makes the array index throw.
        type = getIntent().getIntExtra(KEY_TYPE, TYPE_EDIT);
        return TITLES[type];
    }

    @Override
    public int getLayoutId() {
        return R.layout.in_bound_edit;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public boolean enableVoiceRecognize() {
        return true;
    }

    @Override
    public void onSetStartCode(String code) {

    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (InBoundEditBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new InBoundEditPresenterImpl(this);
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void initView() {
        // New mode marks the bill-code label as required; edit mode leaves it unmarked because the
        // bill code is locked there.
        TextUtil.setRequiredLabel(binding.expressCompanyLabel, "快递公司：");
        if (type == TYPE_NEW) {
            TextUtil.setRequiredLabel(binding.billCodeLabel, "单号");
        }
        TextUtil.setRequiredLabel(binding.receiverPhoneLabel, "收件人手机号");
        TextUtil.setRequiredLabel(binding.customCodeLabel, "编号");
        if (type == TYPE_EDIT) {
            // Edit mode needs the order; without it the screen closes at once and none of the
            // listeners below are attached.
            order = getIntent().getParcelableExtra(KEY_DATA);
            if (order == null) {
                finish();
                return;
            }
            binding.billCode.setEnabled(false);
            binding.billCode.setText(order.billCode);
            binding.receiverName.setText(order.receiverName);
            binding.receiverPhone.setText(order.receiverPhone);
            binding.shelfNumber.setText(order.shelfNumber);
            binding.customCode.setText(order.customCode);
            originalCompanyCode = order.expressCompanyCode;
            // The tag holds the company code and the text holds the name; confirm and save read
            // the code from the tag.
            binding.expressCompany.setTag(order.expressCompanyCode);
            binding.expressCompany.setText(order.expressCompanyName);
            binding.deleteButton.setVisibility(View.VISIBLE);
            // Normalized to "" so setSelection and the counter work, and so onBackPressed sees no
            // change when the remark field is left empty.
            if (order.remark == null) {
                order.remark = "";
            }
            binding.remark.setText(order.remark);
            // Caps the remark at 20 characters; the counter below shows, for example, "7/20" for
            // seven characters.
            binding.remark.setFilters(new InputFilter[]{new com.ixvoro.android.nearby.helper.SpecialCharFilter(), new InputFilter.LengthFilter(20)});
            binding.remark.setSelection(order.remark.length());
            binding.remarkCount.setText(order.remark.length() + "/20");
            binding.remark.addTextChangedListener(new SequenceTextWatcher() {
                @Override
                protected void onInputChanged(CharSequence s) {
                    binding.remarkCount.setText(binding.remark.getText().toString().length() + "/20");
                }
            });
            binding.confirmButton.setText("保存");
        }

        // Runs on every phone edit in both modes. When it overwrites the custom code it also
        // replaces anything the user typed there.
        binding.receiverPhone.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence s) {
                // With the site setting shelfNumType equal to "receiverPhoneSuffix", the custom
                // code follows the phone's last four digits; for example, "13800001234" gives
                // "1234".
                if (TextUtils.equals("receiverPhoneSuffix", SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType"))) {
                    binding.customCode.setText(phoneSuffix(s.toString()));
                }

                // Only a full 11-character number is checked against the privacy list here;
                // confirm checks again whatever the length.
                if (s.length() == 11 && PrivacyPolicyLoader.containsLine(s.toString())) {
                    binding.receiverPhone.setTextColor(getResources().getColor(R.color.red));
                    ToastUtil.showShort("不能添加隐私面单虚拟号码");
                } else {
                    binding.receiverPhone.setTextColor(getResources().getColor(R.color.text_50));
                }

            }
        });

        RxView.clicks(binding.shelfNumber).subscribe(unit -> presenter.loadShelfList());

        // New mode can be opened with a preselected shelf passed under "shelf".
        if (type == TYPE_NEW && !TextUtils.isEmpty(getIntent().getStringExtra("shelf"))) {
            binding.shelfNumber.setText(getIntent().getStringExtra("shelf"));
        }

        RxView.clicks(binding.expressCompanySelector).subscribe(unit -> presenter.loadExpressCompanies());


        // The recognizer returns text and an image; the image is shown next to the field so the
        // user can compare it with the parsed number.
        RxView.clicks(binding.recognizePhoneButton).subscribe(unit -> {
            NumberActivity.start(this, "手机号识别", number -> {
                if (number != null) {
                    binding.receiverPhone.setText(number.text);
                    binding.receiverPhone.setSelection(number.text.length());
                    binding.phoneImage.setVisibility(View.VISIBLE);
                    binding.phoneImage.setImageBitmap(number.bitmap);
                }
            });
        });

        // The lookup needs a bill code, but the company is optional; with no company picked, its
        // code is sent as null. The result arrives in setReceiverInfo.
        RxView.clicks(binding.queryReceiverButton).subscribe(unit -> {
            if (TextUtils.isEmpty(binding.billCode.getText())) {
                ToastUtil.showShort("请填写单号");
                return;
            }
            BillReceiverReqModel model = new BillReceiverReqModel();
            model.billCode = binding.billCode.getText().toString();
            model.expressCompanyCode = binding.expressCompany.getTag() == null ? null : binding.expressCompany.getTag().toString();
            presenter.queryReceiverInfo(model);
        });

        // Deletes the loaded order; this button is only made visible in edit mode.
        RxView.clicks(binding.deleteButton).subscribe(unit -> {
            new AlertDialog.Builder(this).setMessage("是否确定删除？")
                    .setPositiveButton("确定", (dialog, which) -> {
                        if (presenter.deleteOrder(order)) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showShort("删除失败");
                        }
                    }).setNegativeButton("取消", null).show();
        });

        // Each check stops at the first failure with a toast, so only one message shows at a time.
        // Nothing is saved here; both branches end in queryLabel.
        RxView.clicks(binding.confirmButton).subscribe(unit -> {
            if (TextUtils.isEmpty(binding.billCode.getText())) {
                ToastUtil.showShort("请输入快递单号");
                return;
            }
            if (TextUtils.isEmpty(binding.receiverPhone.getText())) {
                ToastUtil.showShort("收件人手机号不能为空");
                return;
            }
            if (PrivacyPolicyLoader.containsLine(binding.receiverPhone.getText().toString())) {
                ToastUtil.showShort("不能添加隐私面单虚拟号码");
                return;
            }
            // The bill-code format rule applies only when the chosen company's display name equals
            // this one name; other companies accept any non-empty code.
            if (TextUtils.equals("示例物流", binding.expressCompany.getText().toString()) && !ValidateUtil.isBillCodeValid(binding.billCode.getText().toString())) {
                ToastUtil.showShort("单号不符合规则");
                return;
            }
            if (TextUtils.isEmpty(binding.expressCompany.getText().toString())) {
                ToastUtil.showShort("快递公司不能为空");
                return;
            }
            if (TextUtils.isEmpty(binding.customCode.getText().toString())) {
                ToastUtil.showShort("编号不能为空");
                return;
            }

            // Rejects a custom code that parses to zero or less, so a code such as "0" fails even
            // though it is not empty.
            if (TextUtil.parseInt(binding.customCode.getText().toString()) <= 0) {
                ToastUtil.showShort("编号不能为0");
                return;
            }

            // 验证手机格式是否正确
            if (type == TYPE_NEW) {
                // The format check is skipped only when the phone still equals the one fetched by
                // the bill-code lookup; a typed or edited number must pass isMobileNumber.
                if ((TextUtils.isEmpty(originalPhone) || !TextUtils.equals(originalPhone, binding.receiverPhone.getText().toString())) && !ValidateUtil.isMobileNumber(binding.receiverPhone.getText().toString())) {
                    ToastUtil.showShort("手机号码不符合规则");
                    return;
                }

                // Reads the company code from the tag, which the company dialog sets together with
                // the text that was checked above. Duplicates are caught before the network call.
                if (presenter.hasBillCode(binding.expressCompany.getTag().toString(), binding.billCode.getText().toString())) {
                    ToastUtil.showShort("单号已存在或已入库");
                    return;
                }

                QueryLabelByPhoneReqModel model = new QueryLabelByPhoneReqModel();
                model.receiverPhone = binding.receiverPhone.getText().toString();
                presenter.queryLabel(model);
            }

            if (type == TYPE_EDIT) {
                // Same rule as new mode, but the reference is the phone stored on the order, so an
                // unchanged existing number is accepted as it is.
                if ((TextUtils.isEmpty(order.receiverPhone) || !TextUtils.equals(order.receiverPhone, binding.receiverPhone.getText().toString())) && !ValidateUtil.isMobileNumber(binding.receiverPhone.getText().toString())) {
                    ToastUtil.showShort("手机号码不符合规则");
                    return;
                }

                QueryLabelByPhoneReqModel model = new QueryLabelByPhoneReqModel();
                model.receiverPhone = binding.receiverPhone.getText().toString();
                presenter.queryLabel(model);
            }
        });
    }


    /**
     * 监听返回键事件
     */
    @Override
    public void onBackPressed() {
        // New mode asks for confirmation if any of five fields is non-empty. Edit mode asks only
        // if a field differs from the loaded order. The company and the bill code are not
        // compared.
        if (type == TYPE_NEW && (!TextUtils.isEmpty(binding.billCode.getText()) || !TextUtils.isEmpty(binding.receiverName.getText())
                || !TextUtils.isEmpty(binding.receiverPhone.getText()) || !TextUtils.isEmpty(binding.shelfNumber.getText())
                || !TextUtils.isEmpty(binding.customCode.getText()))) {
            showLeaveConfirm();
        } else if (type == TYPE_EDIT && (!TextUtils.equals(order.receiverName, binding.receiverName.getText().toString())
                || !TextUtils.equals(order.receiverPhone, binding.receiverPhone.getText().toString()) || !TextUtils.equals(order.shelfNumber, binding.shelfNumber.getText().toString())
                || !TextUtils.equals(order.customCode, binding.customCode.getText().toString()) || !TextUtils.equals(order.remark, binding.remark.getText().toString()))) {
            showLeaveConfirm();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Confirming finishes without setting a result, so the caller sees a cancel.
     */
    private void showLeaveConfirm() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("编辑信息未保存，是否确定返回？")
                .setPositiveButton("确定", (dialog, which) -> finish()).setNegativeButton("取消", null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 是否启用特殊件提示
        boolean specialWaybillRemind = TextUtils.equals("1", SiteManager.getInstance().getSiteInfo().getConfigs().get("specialWaybillRemind"));

    }


    /**
     * Returns the last four characters, or "" for null or shorter input; "555123" gives "5123" and
     * "123" gives "".
     */
    public String phoneSuffix(String phone) {
        if (!TextUtils.isEmpty(phone) && phone.length() >= 4) {
            return phone.substring(phone.length() - 4, phone.length());
        } else {
            return "";
        }
    }

    /**
     * 快递公司结果集
     *
     * @param expressCompanies 快递公司
     */
    @Override
    public void setExpressCompanyResult(List<ExpressCompanyEntity> expressCompanies) {
        // Picking a company sets both the tag (code) and the text (name), which later steps read
        // as a pair.
        new ExpressCompanyDialog(this, expressCompanies) {
            @Override
            public void onCompanyPicked(ExpressCompanyEntity company, int index) {
                super.onCompanyPicked(company, index);
                binding.expressCompany.setTag(company.getCode());
                binding.expressCompany.setText(company.getName());
            }
        }.show();
    }

    /**
     * 保存订单
     *
     * @param dataList 标签信息
     */
    @Override
    public void setQueryLabelResult(List<QueryLabelByPhoneResModel> dataList) {
        // Called by the presenter after the label lookup, with null when the lookup failed, so the
        // save still goes ahead without a label.
        if (type == TYPE_NEW) {
            InBoundOrder order = new InBoundOrder();
            // initView loads this.order only in edit mode, so a new order normally gets null here.
            order.inBoundBillCode = this.order == null ? null : this.order.inBoundBillCode;
            order.billCode = binding.billCode.getText().toString();
            order.expressCompanyCode = binding.expressCompany.getTag().toString();
            order.expressCompanyName = binding.expressCompany.getText().toString();
            order.receiverName = binding.receiverName.getText().toString();
            order.receiverPhone = binding.receiverPhone.getText().toString();
            order.shelfNumber = binding.shelfNumber.getText().toString();
            order.customCode = TextUtils.isEmpty(binding.customCode.getText()) ? "" : binding.customCode.getText().toString();

            // Only the first label result is used; the rest are ignored.
            if (dataList != null && !dataList.isEmpty()) {
                order.label = dataList.get(0).labelName;
            }

            if (presenter.addOrder(order)) {
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                ToastUtil.showShort("添加单号失败");
            }
        }

        // Updates the loaded order in place. status is reset to 0, and an empty remark is stored
        // as null.
        if (type == TYPE_EDIT) {
            order.expressCompanyCode = binding.expressCompany.getTag().toString();
            order.expressCompanyName = binding.expressCompany.getText().toString();
            order.receiverName = binding.receiverName.getText().toString();
            order.receiverPhone = binding.receiverPhone.getText().toString();
            order.shelfNumber = binding.shelfNumber.getText().toString();
            order.customCode = TextUtils.isEmpty(binding.customCode.getText()) ? "" : binding.customCode.getText().toString();
            order.status = 0;

            String note = binding.remark.getText().toString();
            order.remark = TextUtils.isEmpty(note) ? null : note;

            // With no label result, any earlier label, receiver type and voice flag are cleared
            // rather than kept.
            if (dataList != null && !dataList.isEmpty()) {
                order.label = dataList.get(0).labelName;
                order.receiverType = dataList.get(0).receiverType;
                order.shouldCallVoice = dataList.get(0).canVoice ? "1" : "0";
            } else {
                order.label = null;
                order.receiverType = null;
                order.shouldCallVoice = "0";
            }

            // After a successful save the first match wins: bill type, then problem tab, then the
            // "C01" type, then a label. Each one speaks and shows the dialog, which then decides
            // the result. With none of them the screen closes with RESULT_OK.
            if (presenter.editOrder(order)) {
                if (!TextUtils.isEmpty(order.billTypeName)) {
                    speak("该件是" + order.billTypeName);
                    showSpecialDialog(order.billCode + "\n该件是" + order.billTypeName, order);
                } else if (!TextUtils.isEmpty(order.appTabType)) {
                    speak("该件是问题件");
                    showSpecialDialog(order.billCode + "\n该件是问题件", order);
                } else if (TextUtils.equals(order.caiNiaoType, "C01")) {
                    speak("派前电联");
                    showSpecialDialog(order.billCode + "\n该件需要派前电联", order);
                } else if (!TextUtils.isEmpty(order.label)) {
                    speak(order.billCode + "-" + order.label);
                    showSpecialDialog(order.billCode + "\n标签用户-" + order.label, order);
                } else {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            } else {
                // If the company was changed and the new company already has this bill code, the
                // failure is reported as a duplicate; otherwise a generic failure is shown.
                if (!TextUtils.equals(originalCompanyCode, order.expressCompanyCode) && presenter.hasBillCode(order.expressCompanyCode, order.billCode)) {
                    ToastUtil.showShort("编辑单号失败，已存在相同快递公司的相同单号");
                } else {
                    ToastUtil.showShort("编辑单号失败");
                }
            }
        }
    }


    /**
     * 语音播报
     *
     * @param text 播报内容
     */
    private void speak(String text) {
        // Stops any current synthesis first so a new prompt does not queue behind an old one;
        // empty text is ignored.
        if (!TextUtils.isEmpty(text)) {
            IvrManager.getInstance().stopSynthesize();
            IvrManager.getInstance().startSynthesize(text, null);
        }
    }

    @Override
    public void setReceiverInfo(BillReceiverResModel receiverInfo) {
        // Treated as not found when the response is null or has neither a phone nor a name.
        if (receiverInfo == null || (TextUtils.isEmpty(receiverInfo.receiverPhone) && TextUtils.isEmpty(receiverInfo.receiverName))) {
            ToastUtil.showShort("未获取到收件人信息，请手动填写");
        } else {
            // Remembered so that confirm in new mode accepts this number without the format check.
            originalPhone = receiverInfo.receiverPhone;
            binding.receiverName.setText(receiverInfo.receiverName == null ? "" : receiverInfo.receiverName);
            binding.receiverPhone.setText(receiverInfo.receiverPhone == null ? "" : receiverInfo.receiverPhone);
        }
    }

    /**
     * Not asked for here: this screen loads shelves with loadShelfList only.
     */
    @Override
    public void setShelfInfo(boolean showSelect, List<String> tagShelves) {
    }

    @Override
    public void setShelfInfo(List<String> shelfs) {
        // Preselects the current shelf, or "无" when the field is empty. The edit link opens the
        // shelf list screen and passes the current shelves as JSON.
        new SingleChoiceDialog(this).setTitle("请选择货架").setMessageWithIcon("编辑货架", R.drawable.ic_edit_shelf, new SingleChoiceDialog.MessageListener() {
            @Override
            public void onMessageClick() {
                RouteBuilder route = Router.build("/shelf/ShelfListActivity");
                route.withString("shelf", JsonUtil.toJson(shelfs));
                route.navigate();
            }
        }).setSelectedIndex(shelfs.indexOf(TextUtils.isEmpty(binding.shelfNumber.getText()) ? "无" : binding.shelfNumber.getText())).setItemsWithCallback(shelfs, value -> binding.shelfNumber.setText((String) value)).show();
    }

    /**
     * Shown after an edit that has already been saved. Either button dismisses the dialog and ends
     * with RESULT_OK, unless the delete fails.
     */
    public void showSpecialDialog(String str, InBoundOrder entity) {

        new ConfirmInboundDialog(this) {
            @Override
            public void bindView(ConfirmInboundDialogBinding binding) {
                super.bindView(binding);
                binding.thirdTextView.setText(str);
                // Undoes the save by deleting the order that was just stored.
                binding.firstTextView.setOnClickListener(view -> {
                    dismiss();
                    if (presenter.deleteOrder(entity)) {
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        ToastUtil.showShort("删除失败");
                    }

                });
                // Keeps the saved order and closes the screen.
                binding.secondTextView.setOnClickListener(view -> {
                    dismiss();
                    setResult(Activity.RESULT_OK);
                    finish();
                });
            }
        }.show();

    }
}

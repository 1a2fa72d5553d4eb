/*
 * Drives the screen where an operator fills in the details of an inbound bill: courier, shelf,
 * start code, notification channel, send time, message template and scan mode. The presenter loads
 * data and answers through the view callbacks here (setCourierInfo, setShelfInfo,
 * setDelayTimeList, onGetTip, setCreateResult and others), while choices are held in fields and in
 * view tags and are also saved to SpConfig so the next visit restores them. Confirming sends only
 * the courier code to createBill. setCreateResult then collects the shelf, start code, channel,
 * template, delivery courier and send time into a bundle and opens the scan screen that matches
 * the chosen scan mode.
 */
package com.ixvoro.android.nearby.ui.inbound.bill.create;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.hubert.guide.model.HighLight;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.db.repository.InBoundBillRepository;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;
import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.CourierHolder;
import com.ixvoro.android.nearby.databinding.DialogItemSelectCourierBinding;
import com.ixvoro.android.nearby.databinding.DialogSelectCourierBinding;
import com.ixvoro.android.nearby.databinding.InBoundBillCreateBinding;
import com.ixvoro.android.nearby.helper.Analytics;
import com.ixvoro.android.nearby.model.other.NoticeWayEnum;
import com.ixvoro.android.nearby.model.other.NotifyTimeTypeEnum;
import com.ixvoro.android.nearby.model.request.DataImportReqModel;
import com.ixvoro.android.nearby.model.request.FixCurrentShelfNumReqModel;
import com.ixvoro.android.nearby.model.request.GetRateReqModel;
import com.ixvoro.android.nearby.model.request.InBoundBillCreateReqModel;
import com.ixvoro.android.nearby.model.request.SMSPreViewReqModel;
import com.ixvoro.android.nearby.model.request.SendDelayReqModel;
import com.ixvoro.android.nearby.model.response.AreaCodeResModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.InBoundBillResModel;
import com.ixvoro.android.nearby.model.response.InstorageInfoVoResModel;
import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.model.response.SendDelayTimeItemResModel;
import com.ixvoro.android.nearby.ui.base.BaseShelfChangeActivity;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.nearby.widget.SingleChoiceDialogEx;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.bigkoo.pickerview.OptionsPickerView;
import com.fasterxml.jackson.core.type.TypeReference;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.shihao.library.XRadioGroup;

public class InBoundBillCreateActivity extends BaseShelfChangeActivity implements BaseView, InBoundBillCreateView {

    /**
     * Assigned only in initPresenter, so every presenter call here relies on initPresenter having
     * run first.
     */
    private InBoundBillCreatePresenter presenter;
    private InBoundBillCreateBinding binding;
    /**
     * Courier picker; its callback writes the chosen Courier into courierText's tag, which later
     * steps read as the current courier.
     */
    private SingleChoiceDialog courierDialog;
    private SingleChoiceDialog shelfDialog;
    private SingleChoiceDialogEx<NoticeWayEnum> noticeWayDialog; //通知渠道
    private SingleChoiceDialogEx<NotifyTimeTypeEnum> notifyTimeDialog;  //通知类型选择
    private SingleChoiceDialogEx<AreaCodeResModel> areaCodeDialog;  //区域编码选择
    private MessageTemplateResModel messageTemplate; //模板
    /**
     * Couriers delivered by getBindQ9Courier; stays null until that callback runs, which
     * setCreateResult checks for intelligent bills.
     */
    private List<Courier> couriers;
    /**
     * Code of the courier that handles delivery, set by refreshCourierChoice or its picker dialog
     * and cleared on every courier change; passed on in the create bundle.
     */
    private String deliveryCourierCode;

    private OptionsPickerView<SendDelayTimeItemResModel> delayTimePicker;
    /**
     * Holds only the two EventBus subscriptions so onDestroy can release them.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * While true, the next settled start code in the "sum" numbering mode is not saved as a user
     * edit; set on start and in onPause, cleared after the first debounced value.
     */
    private boolean ignoreShelfNumChange;

    /**
     * Request code for the SMS template selection screen; its result sets messageTemplate and the
     * template tag.
     */
    public static final int SELECT_TEMPLATE_INBOUND = 1347;

    public static final int REQ_REFRESH_COURIERS = 290; // 刷新快递员
    public static final int REQ_REFRESH_COURIERS_STATUS = 911;
    public static final int REQ_ADD_COURIER = 2109;
    public static final int REQ_REFRESH_DELEGATION = 4396;
    /**
     * Request code for the shelf-scan screen; its result supplies a shelf name that replaces the
     * current shelf.
     */
    public static final int REQ_GET_SHELF = 2182;

    /**
     * Send-time code: "0" for immediate, the manual-notice code, or a summed delay value from the
     * picker; also sent as delayTimeSendMsg.
     */
    private String notifyTimeCode = "0";  //预设值
    /**
     * One of "", "normal_scan_mode", "quick_scan_mode" or "intelligent_scan_mode"; setCreateResult
     * switches on it to pick the scan screen.
     */
    private String scanMode = "";  //预设值
    /**
     * Label under which the newbie guide counts its showings.
     */
    private String maskLabel = "mask_inbound_create_label";
    /**
     * Keys passed to presenter.getRate; onGetTip tells the two replies apart by comparing against
     * them.
     */
    private String manualNoticeTextKey = "manualNoticeInstorageText";
    private String manualNoticeButtonKey = "manualNoticeButton";
    /**
     * Result code that the function-settings screen returns when the inbound switches changed.
     */
    public static final int RES_CHANGE = 931;

    /**
     * Tip shown for manual notice; onGetTip replaces it with the configured text when one arrives.
     */
    private String defaultNoticeTip = "1.入库时系统不做通知，预先扣除通知费用 \n" + "2.入库后5天内可在首页待处理—待通知中进行通知，不再重复扣费";

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.in_bound_bill_create;
    }

    @Override
    public String getActivityTitle() {
        return "入库信息填写";
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (InBoundBillCreateBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new InBoundBillCreatePresenterImpl(this);
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    public void initView() {
        // Set before any listener exists, so the first start code that settles after the screen
        // opens is not treated as a user edit.
        ignoreShelfNumChange = true;
        courierDialog = new SingleChoiceDialog(this).setTitle("请选择快递员")
                .setMessage("管理", () -> {
                    RouteBuilder builder = Router.build("/my/courier/CouriersActivity");
                    builder.withString("form", "InBoundBillCreateActivity");
                    builder.navigateForResult(InBoundBillCreateActivity.this, REQ_REFRESH_COURIERS);
                    courierDialog.dismiss();
                }).setCourierMode(true)
                .setCallback(selectItem -> {
                    // A null selection clears both the shown text and the tag, which makes the
                    // confirm check fail until a courier is chosen again.
                    if (selectItem == null) {
                        binding.courierText.setText("");
                        binding.courierText.setTag("");
                        return;
                    }

                    Courier courier = (Courier) selectItem;
                    Analytics.trackCourierCompany(courier.expressCompanyName);

                    // Both the index and the courier are saved; setCourierInfo restores by courier
                    // code first and falls back to the index.
                    SpConfig.getInstance().setSelectedCourierPosition(courierDialog.getSelectedIndex());
                    SpConfig.getInstance().setSelectedCourier(courier);
                    binding.courierText.setText(courier.expressCompanyName + " " + courier.courierName);
                    binding.courierText.setTag(selectItem);
                    // Only couriers with this one company code get the completeness check and the
                    // prompt bar; for any other courier the prompt is hidden.
                    if (TextUtils.equals(courier.expressCompanyCode, "BESTEXP")) {
                        checkCourierComplete(courier);
                        updateCourierPrompt();
                    } else {
                        binding.courierPromptLayout.setVisibility(View.GONE);
                    }

                    // A new courier invalidates any delivery courier picked for the previous one.
                    deliveryCourierCode = null;

                    //智能入库特殊处理
                    if (TextUtils.equals(courier.expressCompanyCode, "INTELLIGENCE")) {
                        // An intelligent courier forces intelligent scan mode, and loadQ9Couriers
                        // later answers through getBindQ9Courier, which runs refreshCourierChoice.
                        binding.intelligentScanRadio.setChecked(true);
                        presenter.loadQ9Couriers(true);
                    }

                });
        shelfDialog = new SingleChoiceDialog(this).setTitle("请选择货架");
        // true means keep the saved selection: setCourierInfo restores the last courier instead of
        // showing the picker.
        presenter.loadBindCouriers(true);

        noticeWayDialog = new SingleChoiceDialogEx<>(this); //初始化通知渠道dialog
        noticeWayDialog.setTitle("请选择通知渠道");
        List<NoticeWayEnum> noticeWayList = presenter.getNoticeWays();
        noticeWayDialog.setItems(noticeWayList);
        // Each channel choice updates the label, stores the code in the tag that requestDataImport
        // and setCreateResult read, refreshes the tip and saves the whole enum as JSON.
        noticeWayDialog.setCallback(selected -> {
            if (selected != null) {
                Analytics.trackEvent(getViewContext(), "type_event_notification_send_way", selected.desc);
                binding.noticeLayout.noticeWayText.setText(selected.desc);
                binding.noticeLayout.noticeWayText.setTag(selected.code);
                updateNoticeTip(selected.code);
                SpConfig.getInstance().setLastSelectNoticeWay(JsonUtil.toJson(selected));
            }
        });

        // Restores the last channel from its JSON form; with nothing saved, or JSON that cannot be
        // read back, the first channel is preselected.
        String memoryWay = SpConfig.getInstance().getLastSelectNoticeWay();
        if (memoryWay != null) {
            NoticeWayEnum item =  JsonUtil.fromJson(memoryWay, NoticeWayEnum.class);
            if (item != null) {
                int noticePos = noticeWayDialog.getItems().indexOf(item);
                noticeWayDialog.selectItem(noticePos);
            } else {
                noticeWayDialog.selectItem(0); //默认第一个,上次选择值为空
            }
        } else {
            noticeWayDialog.selectItem(0); //默认第一个
        }

        binding.noticeLayout.noticeWayLayout.setOnClickListener(v -> {
            if (!noticeWayDialog.isShowing()) {
                noticeWayDialog.show();
            }
        });


        // 通知时间
        notifyTimeDialog = new SingleChoiceDialogEx<NotifyTimeTypeEnum>(this);
        notifyTimeDialog.setTitle("请选择通知类型");
        notifyTimeDialog.setItems(Arrays.asList(NotifyTimeTypeEnum.values()));
        // Immediate and manual choices take effect at once; the delayed choice only asks the
        // presenter for options, and setDelayTimeList finishes it when the picker is confirmed.
        notifyTimeDialog.setCallback(item -> {
            if (item != null) {
                String code = item.name();
                Analytics.trackEvent(getViewContext(), "type_event_notification_send_time", code);
                if (TextUtils.equals(code, NotifyTimeTypeEnum.notice_at_once.name())) {
                    // Immediate sending is stored as "0", which the restore switch below maps back
                    // to the first item.
                    notifyTimeCode = "0";
                    SpConfig.getInstance().setLastSelectNoticeTimeType(notifyTimeCode);
                    binding.noticeLayout.timeText.setText(item.title);
                    binding.noticeLayout.previewLabel.setVisibility(View.VISIBLE);
                    binding.noticeLayout.previewText.setVisibility(View.VISIBLE);
                    updateNoticeTip((String) binding.noticeLayout.noticeWayText.getTag());
                } else if (TextUtils.equals(code, NotifyTimeTypeEnum.notice_delay_send.name())) {
                    SendDelayReqModel model = new SendDelayReqModel("MSG_DELAY_TIME_APP_HOUR");
                    presenter.loadSendDelayOptions(model);
                } else if (TextUtils.equals(code, NotifyTimeTypeEnum.notice_without_send.name())) {
                    binding.noticeLayout.timeText.setText(item.title);
                    notifyTimeCode = NotifyTimeTypeEnum.notice_without_send.code;
                    SpConfig.getInstance().setLastSelectNoticeTimeType(notifyTimeCode);
                    // Manual notice sends nothing at import time, so the message preview is
                    // hidden.
                    binding.noticeLayout.previewLabel.setVisibility(View.GONE);
                    binding.noticeLayout.previewText.setVisibility(View.GONE);
                    updateNoticeTip((String) binding.noticeLayout.noticeWayText.getTag());
                }
                notifyTimeDialog.dismiss();
            }
        });


        // Two getRate lookups: one for the manual-notice button title and one for its tip text;
        // onGetTip handles both replies.
        GetRateReqModel manualButtonModel = new GetRateReqModel(manualNoticeButtonKey);
        presenter.getRate(manualButtonModel);

        GetRateReqModel manualReqModel = new GetRateReqModel(manualNoticeTextKey);
        presenter.getRate(manualReqModel);

        //数据回显逻辑
        String preselect = SpConfig.getInstance().getLastSelectNoticeTimeType();
        switch (preselect) {
            case "0":
                notifyTimeDialog.selectItem(0);
                notifyTimeDialog.setSelectedIndex(0);

                break;
            case "manualNotice":
                notifyTimeDialog.selectItem(2);
                notifyTimeDialog.setSelectedIndex(2);
                break;
            default:
                // For a delay, only the index is set and the label is restored straight from the
                // saved string, without calling selectItem.
                notifyTimeDialog.setSelectedIndex(1);
                binding.noticeLayout.previewLabel.setVisibility(View.VISIBLE);
                binding.noticeLayout.previewText.setVisibility(View.VISIBLE);
                String[] result = preselect.split("-");
                if (result.length == 2) {
                    notifyTimeCode = result[0];
                    binding.noticeLayout.timeText.setText(result[1]);
                }
                updateNoticeTip((String) binding.noticeLayout.noticeWayText.getTag());

        }


        binding.noticeLayout.templateLayout.setOnClickListener(v -> {
            //进入模板选择界面
            CodeInfoResModel code = new CodeInfoResModel();
            code.code = "billInstorage";
            code.name = "入库通知";
            // The chosen template comes back through onActivityResult with
            // SELECT_TEMPLATE_INBOUND.
            Router.build("/sms/select/SmsSelectActivity").navigateForResult(this, SELECT_TEMPLATE_INBOUND);

        });

        // Asks for a preview using whatever template id is in the tag at this point.
        SMSPreViewReqModel requestData = new SMSPreViewReqModel(null, (Long) binding.noticeLayout.templateText.getTag());
        presenter.previewSms(requestData);


        // Before showing, the dialog index is synced to notifyTimeCode, since a delay chosen in
        // the picker does not move the dialog's own selection.
        binding.noticeLayout.timeLayout.setOnClickListener(v -> {
            //选择通知类型
            //从数据中查找码值,判断回显
            if (TextUtils.equals("0", notifyTimeCode)) {
                notifyTimeDialog.setSelectedIndex(0);
            } else if (TextUtils.equals("manualNotice", notifyTimeCode)) {
                notifyTimeDialog.setSelectedIndex(2);
            } else {
                notifyTimeDialog.setSelectedIndex(1);
            }
            notifyTimeDialog.show();
        });

        // Toggles the notice settings section and saves the state, so the next visit opens it the
        // same way.
        binding.expandHeader.setOnClickListener(v -> {
            if (binding.noticeLayout.expandLayout.getVisibility() == View.VISIBLE){
                //收起
                binding.noticeLayout.expandLayout.setVisibility(View.GONE);

                binding.expandArrow.setImageResource(R.drawable.base_ic_arrow_down);
                SpConfig.getInstance().setInboundExpandStatus(false);
            } else {
                //展开
                binding.noticeLayout.expandLayout.setVisibility(View.VISIBLE);

                binding.expandArrow.setImageResource(R.drawable.base_ic_arrow_up);
                SpConfig.getInstance().setInboundExpandStatus(true);

            }
        });

        boolean needExpand = SpConfig.getInstance().isInboundExpandStatus();
        if (needExpand){
            binding.noticeLayout.expandLayout.setVisibility(View.VISIBLE);
        } else {
            binding.noticeLayout.expandLayout.setVisibility(View.GONE);
        }

        /*  编码规则 */
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.shelfCodeSettingLayout).subscribe(aVoid -> {
            RouteBuilder builder = Router.build("/my/setting/ShelfCodeSettingActivity");
            builder.navigate();
        });
        //选择快递员
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.courierLayout).subscribe(aVoid -> {
            // false makes setCourierInfo show the picker rather than restore silently.
            presenter.loadBindCouriers(false);
        });
        //货架信息
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.shelfLayout).subscribe(aVoid -> {
            presenter.loadShelfList();
        });

        // debounce emits a click only after 300 ms with no further click, so a burst of taps
        // creates one bill.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.confirmButton).debounce(300, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid -> {
            if (TextUtils.isEmpty(binding.courierText.getText()) || binding.courierText.getTag() == null) {
                ToastUtil.show("请选择快递员");
            } else {

                // In the "sum" numbering mode the start code must be present and at least 1; other
                // modes skip these checks.
                String shelfNumType = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType");
                if (TextUtils.equals("sum", shelfNumType) && TextUtils.isEmpty(binding.startCodeEdit.getText().toString())) {
                    ToastUtil.show("编号不能为空");
                } else if (TextUtils.equals("sum", shelfNumType) && TextUtil.toInt(binding.startCodeEdit.getText().toString()) < 1) {
                    ToastUtil.show("起始编号不能为0");
                } else {
                    InBoundBillCreateReqModel requestModel = new InBoundBillCreateReqModel();
                    // Only the courier code goes to the server here; the rest of the form is
                    // carried in the bundle built in setCreateResult.
                    requestModel.courierCode = ((Courier) binding.courierText.getTag()).courierCode;
                    presenter.createBill(requestModel);
                }
            }
        });

        // Another screen posts the shelf list as a JSON array of names; "无" is put first as the
        // no-shelf option before the list replaces the dialog items.
        EventBus.getInstance().observe(String.class).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(String json) {
                List<String> selected = JsonUtil.fromJsonType(json, new TypeReference<List<String>>() {
                });
                if (selected == null) {
                    return;
                }

                selected.add(0, "无");
                shelfDialog.setItems(selected);
            }

            @Override
            public void onError(Throwable e) {
                Logger.debug("入库信息填写", e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

        // Any shelf change refreshes the message preview, because the shelf name goes into the
        // item-number placeholder.
        binding.shelfText.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence cs) {
                processNoticeTxt();
            }
        });

        // The filter decides which start-code edits reach the debounced saver. In week and month
        // modes, a value equal to the tag set by onSetStartCode only refreshes the preview and
        // clears the tag; a value that lost the prefix is reset to the bare prefix, which fires
        // another change; only a prefixed user edit passes. In "sum" mode every edit passes, and
        // all other modes only refresh the preview.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.startCodeEdit).skipInitialValue().map(CharSequence::toString).filter(s -> {
            String shelfNumType = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType");
            if (TextUtils.equals("week", shelfNumType) || TextUtils.equals("weekNoShelfName", shelfNumType) || TextUtils.equals("month", shelfNumType) || TextUtils.equals("monthNoShelfName", shelfNumType)) {
                String shelfNum = (String) binding.startCodeEdit.getTag();
                if (!TextUtils.isEmpty(shelfNum) && TextUtils.equals(s, shelfNum)) {
                    // 起始编号由切换货架时设置,只刷新预览
                    processNoticeTxt();
                    binding.startCodeEdit.setTag(null);
                } else if (!TextUtils.isEmpty(startCodePrefix)) {
                    if (!s.startsWith(startCodePrefix)) {
                        binding.startCodeEdit.setText(startCodePrefix);
                        binding.startCodeEdit.setSelection(startCodePrefix.length());
                    } else {
                        return true;
                    }
                }
            } else if (TextUtils.equals("sum", shelfNumType)) {
                processNoticeTxt();
                return true;
            } else {
                processNoticeTxt();
            }

            // debounce waits 1.5 s after the last passing edit, so one number is saved per pause
            // in typing, not per keystroke.
            return false;
        }).debounce(1500, TimeUnit.MILLISECONDS).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {

                String shelfNumType = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType");

                // In "sum" mode the number is saved locally unless this is the first value after
                // opening or resuming the screen.
                if (TextUtils.equals("sum", shelfNumType)) {
                    if (!ignoreShelfNumChange) {
                        SpConfig.getInstance().setShelfCode(s);
                        ToastUtil.show("编号修改成功");
                    }
                    ignoreShelfNumChange = false;
                } else {
                    if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(startCodePrefix)) {

                        // The digits after the prefix are taken as the next number to use, and the
                        // value sent is one less, padded back to the same width. Example: prefix
                        // "3" and text "3012" give "012", 12 becomes 11, padded to "011", sending
                        // "3011". "3000" stays "3000". A value that is only the prefix gets the
                        // rule toast.
                        if (s.startsWith(startCodePrefix)) {
                            int length = s.length();
                            //根据前缀长度截取
                            if (length > startCodePrefix.length()) {
                                String firstNum = s.substring(startCodePrefix.length(), length);
                                // Integer.valueOf expects only digits after the prefix.
                                int num = Integer.valueOf(firstNum);
                                int count = firstNum.length();
                                StringBuilder sBuilder = new StringBuilder();
                                if (num == 0) {
                                    for (int i = 0; i < count; i++) {
                                        sBuilder.append("0");
                                    }
                                } else {
                                    num--;
                                    String sNum = String.valueOf(num);
                                    int fucklength = sNum.length();
                                    if (fucklength < count) {
                                        for (int i = 0; i < count - fucklength; i++) {
                                            sBuilder.append("0");
                                        }
                                    }
                                    sBuilder.append(sNum);
                                }
                                FixCurrentShelfNumReqModel model = new FixCurrentShelfNumReqModel();
                                model.shelfName = binding.shelfText.getText().toString();
                                model.shelfNum = startCodePrefix.concat(sBuilder.toString());
                                model.shelfNumType = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType");
                                presenter.fixShelfNum(model);
                                // debounce delivers on a background scheduler, so the preview
                                // refresh is posted back to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        processNoticeTxt();
                                    }
                                });

                            } else {
                                ToastUtil.show("编号不符合规则");
                            }
                        } else {
                            ToastUtil.show("编号不符合规则");
                        }

                    }
                }
            }
        });


        binding.codeWayText.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence cs) {
                processNoticeTxt();
            }
        });


        // Updates only the tag, so the shown courier text stays as it is while the courier read at
        // confirm time changes.
        EventBus.getInstance().observe(CourierHolder.class).subscribe(new Observer<CourierHolder>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(CourierHolder holder) {
                binding.courierText.setTag(holder.courier);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        if (areaCodeDialog == null) {
            // Confirming re-applies the chosen position through selectItem after the base
            // handling.
            areaCodeDialog = new SingleChoiceDialogEx<AreaCodeResModel>(this) {
                @Override
                public void onConfirm(int position, AreaCodeResModel obj) {
                    super.onConfirm(position, obj);
                    selectItem(position);
                }
            };
            areaCodeDialog.setTitle("请选择区域编码");
        }


        //设置快速、智能、普通扫描
        binding.scanModeGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                if (checkedId == binding.normalScanRadio.getId()) {
                    scanMode = "normal_scan_mode";
                }
                if (checkedId == binding.quickScanRadio.getId()) {
                    scanMode = "quick_scan_mode";
                }
                if (checkedId == binding.intelligentScanRadio.getId()) {
                    scanMode = "intelligent_scan_mode";
                }

                SpConfig.getInstance().setLastScanMode(scanMode);
            }
        });

        // A "quick" destination in the intent overrides the saved mode; checking the radio also
        // runs the listener above and saves quick mode.
        if (TextUtils.equals(getIntent().getStringExtra("dest"), "quick")) {
            binding.quickScanRadio.setChecked(true);
        } else {
            scanMode = SpConfig.getInstance().getLastScanMode();
            // An empty saved mode means normal; an unknown value checks no radio and leaves
            // scanMode as read.
            switch (scanMode) {
                case "":
                    binding.normalScanRadio.setChecked(true);
                    break;
                case "normal_scan_mode":
                    binding.normalScanRadio.setChecked(true);
                    break;
                case "quick_scan_mode":
                    binding.quickScanRadio.setChecked(true);
                    break;
                case "intelligent_scan_mode":
                    binding.intelligentScanRadio.setChecked(true);
                    break;
                default:
                    break;
            }
        }
        //智能入库时隐藏扫描模式,不显示新手引导
        if (getIntent().getBooleanExtra("IntelligentScan", false)) {
            binding.scanModeGroup.setVisibility(View.GONE);
        } else {
            binding.scanModeGroup.setVisibility(View.VISIBLE);
            com.app.hubert.guide.model.GuidePage guidePage = com.app.hubert.guide.model.GuidePage.newInstance();
            com.app.hubert.guide.model.HighlightOptions.Builder optionsBuilder = new com.app.hubert.guide.model.HighlightOptions.Builder();
            optionsBuilder.setRelativeGuide(new com.app.hubert.guide.model.RelativeGuide(R.layout.inbound_guide_start_intell, Gravity.TOP));
            com.app.hubert.guide.model.HighlightOptions options = optionsBuilder.build();
            guidePage.addHighLight(binding.scanModeGroup, HighLight.Shape.ROUND_RECTANGLE, options);
            com.app.hubert.guide.core.Builder guideBuilder = com.app.hubert.guide.NewbieGuide.with(this);
            guideBuilder.setLabel(maskLabel);
            guideBuilder.addGuidePage(guidePage);
            // Limits the guide for maskLabel to a single showing.
            guideBuilder.setShowCounts(1);
            guideBuilder.show();

        }
    }


    @SuppressLint("SetTextI18n")
    private void updateNoticeTip(String code) {
        if (TextUtils.equals("sms", code)) {
            //如果是短信通知,则不展示该文字
            binding.noticeLayout.noticeTipText.setVisibility(View.GONE);
        } else {
            binding.noticeLayout.noticeTipText.setVisibility(View.VISIBLE);

            if (TextUtils.equals(notifyTimeCode, NotifyTimeTypeEnum.notice_without_send.code)) {
                //如果是手动通知,展示配置的文字
                binding.noticeLayout.noticeTipText.setText(defaultNoticeTip);
            } else {
                if (TextUtils.equals("voiceNotice", code)) {
                    //语音通知
                    binding.noticeLayout.noticeTipText.setText("提示：若系统识别的收件人手机号含“*”，需重新填写完整");
                } else {
                    //微信通知
                    binding.noticeLayout.noticeTipText.setText("提示：收件人关注“青禾驿站”公众号，系统只进行微信通知");

                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs presenter to be set by the time super.onCreate returns.
        presenter.loadShelfListWithLoading(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the event bus subscriptions.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Runs only when the tag holds a Courier. If either inbound switch is "0" it offers to open
     * the settings; if both are on but the courier lacks q9CourierCode it links to the add screen
     * for system couriers or the edit screen for custom ones; otherwise it hides the prompt.
     */
    private void updateCourierPrompt() {
        if (binding.courierText.getTag() == null || !(binding.courierText.getTag() instanceof Courier)) {
            return;
        }
        Courier courier = (Courier) binding.courierText.getTag();

        if (TextUtils.equals((CharSequence) SiteManager.getInstance().getSiteInfo().getConfigs().get("InstorageArrive"), "0") || TextUtils.equals((CharSequence) SiteManager.getInstance().getSiteInfo().getConfigs().get("InstorageDispatch"), "0")) { //两个都开启才算开启
            binding.courierPromptLayout.setVisibility(View.VISIBLE);
            binding.courierPromptText.setText("一键实现入库补到派,立即开启");
            binding.courierPromptAction.setText("去开启>");
            binding.courierPromptAction.setOnClickListener(v -> {
                RouteBuilder builder = Router.build("/my/setting/InboundFunctionSettingActivity");
                builder.withString("form", "InBoundBillCreateActivity");
                builder.navigateForResult(InBoundBillCreateActivity.this, REQ_REFRESH_COURIERS_STATUS);
            });
        } else { //功能已开启
            if (TextUtils.isEmpty(courier.q9CourierCode)) {
                binding.courierPromptLayout.setVisibility(View.VISIBLE);
                binding.courierPromptText.setText("快递员信息不完整，无法正常补到派");
                binding.courierPromptAction.setText("查看详情>");
                binding.courierPromptAction.setOnClickListener(view -> {
                    if (courier.isSystemCourier) { // 系统快递员
                        RouteBuilder builder = Router.build("/my/courier/add/AddNewCourierActivity");
                        builder.withString("form", "InBoundBillCreateActivity");
                        builder.withBoolean("can_not_chose_company", true);
                        builder.withString("form", "InBoundBillCreateActivity");
                        builder.navigateForResult(InBoundBillCreateActivity.this, REQ_ADD_COURIER);
                    } else { // 自定义快递员
                        RouteBuilder builder = Router.build("/my/courier/modify/ModifyCourierInfoActivity");
                        builder.withString("form", "InBoundBillCreateActivity");
                        builder.withSerializable("courier", courier);
                        // The edit screen returns on request 4513, which reloads couriers with the
                        // selection kept.
                        builder.navigateForResult(InBoundBillCreateActivity.this, 4513);
                    }
                });
            } else {
                binding.courierPromptLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike updateCourierPrompt, this shows the enable prompt only when both switches are "0".
     * Otherwise it picks the delivery courier: none with no couriers, the only one with a single
     * courier, or asks the user with a dialog for several.
     */
    private void refreshCourierChoice() {
        if (TextUtils.equals((CharSequence) SiteManager.getInstance().getSiteInfo().getConfigs().get("InstorageArrive"), "0") && TextUtils.equals((CharSequence) SiteManager.getInstance().getSiteInfo().getConfigs().get("InstorageDispatch"), "0")) {
            binding.courierPromptLayout.setVisibility(View.VISIBLE);
            binding.courierPromptText.setText("一键实现入库补到派,立即开启");
            binding.courierPromptAction.setText("去开启>");
            binding.courierPromptAction.setOnClickListener(v -> {
                RouteBuilder builder = Router.build("/my/setting/InboundFunctionSettingActivity");
                builder.withString("form", "InBoundBillCreateActivity");
                // Request 125 comes back with RES_CHANGE and runs this method again after the
                // switches change.
                builder.navigateForResult(InBoundBillCreateActivity.this, 125);
            });
        } else {
            binding.courierPromptLayout.setVisibility(View.GONE);
            if (couriers == null || couriers.size() < 1) {
            } else if (couriers.size() == 1) {
                deliveryCourierCode = couriers.get(0).courierCode;
                checkCourierComplete(couriers.get(0));
            } else {
                DialogSelectCourierBinding bind = DialogSelectCourierBinding.inflate(LayoutInflater.from(this));
                // Not cancelable, so the dialog closes only when a courier row is clicked.
                final AlertDialog alertDialog = new AlertDialog.Builder(this).setCancelable(false).setView(bind.getRoot()).create();

                SpannableString spannableString = new SpannableString("请选择入库补到派指定青禾小件员");
                // Colours the text from its eleventh character to the end.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_colorPrimary)), 10, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                bind.textView.setText(spannableString);
                bind.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                BindingAdapter<DialogItemSelectCourierBinding, Courier> adapter = new BindingAdapter<DialogItemSelectCourierBinding, Courier>(R.layout.dialog_item_select_courier) {
                    @Override
                    public void bindItem(DialogItemSelectCourierBinding binding, int position) {
                        Courier customerCourier = getItem(position);
                        if (customerCourier == null) {
                            return;
                        }
                        // Only the first row is drawn checked; the choice itself is made by a row
                        // click, not by this radio state.
                        if (position == 0) {
                            binding.selectRadioButton.setChecked(true);
                        } else {
                            binding.selectRadioButton.setChecked(false);
                        }

                        // The last row hides its divider view.
                        if (position == getItems().size() - 1) {
                            binding.selectorView.setVisibility(View.GONE);
                        } else {
                            binding.selectorView.setVisibility(View.VISIBLE);
                        }

                        binding.nameText.setText(TextUtils.isEmpty(customerCourier.courierName) ? "" : customerCourier.courierName);
                        binding.detailText.setText(!TextUtils.isEmpty(customerCourier.mobile) ? customerCourier.mobile : "");
                    }

                    @Override
                    public void onItemClick(DialogItemSelectCourierBinding binding, int position) {
                        super.onItemClick(binding, position);
                        Courier customerCourier = getItem(position);
                        if (customerCourier != null) {
                            deliveryCourierCode = customerCourier.courierCode;
                            alertDialog.dismiss();
                            checkCourierComplete(customerCourier);
                        }
                    }
                };
                adapter.replaceItems(false, couriers);
                bind.recyclerView.setAdapter(adapter);

                if (!alertDialog.isShowing()) {
                    alertDialog.show();
                }
            }
        }
    }


    @Override
    public void getBindQ9Courier(List<Courier> couriers) {
        // Stores the bound couriers before refreshCourierChoice, which reads them from the field.
        this.couriers = couriers;
        refreshCourierChoice();
    }

    @Override
    public void onFixShelfNum(Boolean isFixed) {
        if (isFixed) {
            ToastUtil.show("编号修改成功");
        }
    }

    @Override
    public void onGetTip(String key, String value) {
        //获取提示内容
        if (TextUtils.equals(key, manualNoticeTextKey) && !TextUtils.isEmpty(value)) {
            defaultNoticeTip = value;

            updateNoticeTip((String) binding.noticeLayout.noticeWayText.getTag());

            if (!SpConfig.getInstance().isSelectManual()) {

                //弹窗提示
                new AlertDialog.Builder(this).setMessage(value)
                        .setPositiveButton("知道了", null)
                        .show();
                SpConfig.getInstance().setSelectManual(true);
            }
        }
        //获取按钮内容
        if (TextUtils.equals(key, manualNoticeButtonKey) && !TextUtils.isEmpty(value)) {

            // Enum constants are shared for the whole process, so setting the title here renames
            // the manual option wherever the enum is used, not just in this dialog.
            List<NotifyTimeTypeEnum> list = Arrays.asList(NotifyTimeTypeEnum.values());

            for (NotifyTimeTypeEnum item : list) {
                if (item == NotifyTimeTypeEnum.notice_without_send) {
                    item.title = value;
                }
            }
            notifyTimeDialog.setItems(list);

            // If manual notice is already chosen, the shown label takes the new title too.
            if (TextUtils.equals(notifyTimeCode, NotifyTimeTypeEnum.notice_without_send.code)) {
                binding.noticeLayout.timeText.setText(value);

            }
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void setInstorageInfo(InstorageInfoVoResModel resModel) {
        // Only a non-null template changes anything; a blank title falls back to a fixed name, and
        // the id goes into the tag used for previews and imports.
        if (resModel != null) {
            if (resModel.messageTemplateVo != null) {
                this.messageTemplate = resModel.messageTemplateVo;
                if (TextUtils.isEmpty(this.messageTemplate.title)) {
                    binding.noticeLayout.templateText.setText("入库通知");
                } else {
                    binding.noticeLayout.templateText.setText(resModel.messageTemplateVo.title);
                }
                binding.noticeLayout.templateText.setTag(resModel.messageTemplateVo.id);
                processNoticeTxt();
            }
        }
    }

    @Override
    public void setCreateResult(final InBoundBillResModel resModel) {
        // The shelf name, home refresh flag and draft bill are all stored before the
        // intelligent-courier check below, so they stay saved even when it returns early.
        SpConfig.getInstance().setShelfName(binding.shelfText.getText().toString().trim());
        SpConfig.getInstance().setRefreshHome(true);
        InBoundBill bill = resModel.trans2UIModel();
        SpConfig.getInstance().saveInBoundBillDraft(bill);
        InBoundBillRepository.save(bill);

        Bundle bundle = new Bundle();
        bundle.putString("shelf", binding.shelfText.getText().toString());
        // Carries every form choice to the scan screen; tags without a value are written as the
        // text "null" by String.valueOf.
        bundle.putString("type", (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType"));
        bundle.putString("sendWay", String.valueOf(binding.noticeLayout.noticeWayText.getTag()));
        bundle.putString("templateID", String.valueOf(binding.noticeLayout.templateText.getTag()));
        // An intelligent bill needs the bound couriers from getBindQ9Courier; if they have not
        // arrived, no scan screen is opened.
        if (couriers == null && TextUtils.equals("INTELLIGENCE", bill.companyCode)) {
            ToastUtil.show("未获取到绑定的小件员，请稍后或退出重试");
            return;
        }
        bundle.putString("deliveryCourierCode", deliveryCourierCode);
        // The start code is added only when the field is not empty.
        if (!TextUtils.isEmpty(binding.startCodeEdit.getText().toString())) {
            bundle.putString("code", binding.startCodeEdit.getText().toString());
        }
        bundle.putString("delayTimeSendMsg", notifyTimeCode);
        //智能入库
        if (getIntent().getBooleanExtra("IntelligentScan", false)) {
            RouteBuilder builder = Router.build("/scan/intelligent/IntelligentScanActivity");
            builder.withBundle(bundle);
            builder.navigate();
            return;
        }

        if (scanMode == null) {
            scanMode = "normal_scan_mode";
        }

        // An empty mode and normal mode open the same screen; a mode outside the four known values
        // opens nothing.
        switch (scanMode) {
            case "":
                RouteBuilder builder = Router.build("/scan/InboundScanActivity");
                builder.withBundle(bundle);
                builder.navigate();
                break;
            case "normal_scan_mode":  //普通入库
                RouteBuilder builder1 = Router.build("/scan/InboundScanActivity");
                builder1.withBundle(bundle);
                builder1.navigate();
                break;
            case "quick_scan_mode": //快速入库
                RouteBuilder builder2 = Router.build("/inbound/quick/intell");
                builder2.withBundle(bundle);
                builder2.navigate();
                break;
            case "intelligent_scan_mode": //智能入库
                RouteBuilder builder3 = Router.build("/scan/intelligent/IntelligentScanActivity");
                builder3.withBundle(bundle);
                builder3.navigate();
                break;

            default:
                break;
        }


    }

    /**
     * Shows the area dialog only for a non-empty list and only when it is not already open. The
     * courier's saved areaCode is preselected if it is in the list, else the first entry;
     * confirming starts the import for that courier with the chosen dispatch code.
     */
    public void setAreaCodeList(final List<AreaCodeResModel> areaCodeResModels, final Courier courier) {
        //选择区域编码dialog
        if (areaCodeResModels != null && areaCodeResModels.size() > 0 && areaCodeDialog != null && !areaCodeDialog.isShowing()) {
            areaCodeDialog.setItems(areaCodeResModels);
            areaCodeDialog.setCallback(selected -> {
                if (selected != null) {
                    requestDataImport(courier.q9CourierCode,selected.dispCode);
                }
            });
            areaCodeDialog.setSelectedIndex(0);
            for (int k = 0;k < areaCodeResModels.size();k ++){
                if (TextUtils.equals(areaCodeResModels.get(k).dispCode, courier.areaCode)){
                    areaCodeDialog.setSelectedIndex(k);
                    break;
                }
            }

            areaCodeDialog.show();
        }

    }

    @Override
    public void setDelayTimeList(final List<SendDelayTimeItemResModel> days, final List<SendDelayTimeItemResModel> hours) {
        if (delayTimePicker == null) {
            OptionsPickerView.Builder builder = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
                StringBuilder builder1 = new StringBuilder();
                int result = 0;
                if (!TextUtils.equals(days.get(options1).code, "0")) {
                    builder1.append(days.get(options1).name);
                    result += TextUtil.toInt(days.get(options1).code);
                }
                if (!TextUtils.equals(hours.get(options2).code, "0")) {
                    builder1.append(hours.get(options2).name);
                    result += TextUtil.toInt(hours.get(options2).code);
                }

                notifyTimeCode = String.valueOf(result);
                if (TextUtils.isEmpty(builder1)) {
                    binding.noticeLayout.timeText.setText("立即发送");
                    SpConfig.getInstance().setLastSelectNoticeTimeType(notifyTimeCode);
                } else {
                    // "后" is added unless the last name already ends with it, so it never appears
                    // twice.
                    if (!builder1.toString().endsWith("后")) {
                        builder1.append("后");
                    }
                    // Saved as code-label so initView can split it back on "-".
                    SpConfig.getInstance().setLastSelectNoticeTimeType(notifyTimeCode + "-" + builder1.toString() );
                    binding.noticeLayout.timeText.setText(builder1.toString());

                }
                binding.noticeLayout.previewLabel.setVisibility(View.VISIBLE);
                binding.noticeLayout.previewText.setVisibility(View.VISIBLE);
                updateNoticeTip((String) binding.noticeLayout.noticeWayText.getTag());

            });


            delayTimePicker = new OptionsPickerView<>(builder);
        }

        if (!delayTimePicker.isShowing()) {
            delayTimePicker.setNPicker(days, hours, null);
            // Each opening starts the picker at the first day and hour.
            delayTimePicker.setSelectOptions(0, 0);
            delayTimePicker.show();
        }
    }

    @Override
    public void setCourierInfo(List<Courier> couriers, boolean keepSelection) {
        courierDialog.setItems(couriers);
        if (keepSelection) {
            Courier lastSelectCourier = SpConfig.getInstance().getSelectedCourier();
            if (lastSelectCourier != null) {
                int defaultCompanySelected = -1;
                for (int i = 0; i < couriers.size(); i++) {
                    if (TextUtils.equals(couriers.get(i).expressCompanyCode, "BESTEXP") && defaultCompanySelected == -1) {
                        defaultCompanySelected = i;
                    }
                    if (TextUtils.equals(couriers.get(i).courierCode, lastSelectCourier.courierCode)) {
                        courierDialog.selectItem(i);
                        return;
                    }
                    if (i == couriers.size() - 1) { //没有找到
                        if (TextUtils.equals(lastSelectCourier.expressCompanyCode, "BESTEXP") && lastSelectCourier.isSystemCourier && defaultCompanySelected != -1) { //系统快递员备选
                            courierDialog.selectItem(defaultCompanySelected);
                        } else {
                            courierDialog.selectItem(0);
                        }
                    }
                }
            } else {
                // With no saved courier, the saved index is used, clamped by findCourierIndex.
                courierDialog.selectItem(findCourierIndex(couriers, SpConfig.getInstance().getSelectedCourierPosition()));
            }
        } else {
            courierDialog.show();
        }
    }

    @Override
    public void setShelfInfo(List<String> list) {
        // The hint icon opens the shelf scan screen for a result; the name that comes back is
        // handled under REQ_GET_SHELF.
        shelfDialog.setMessageWithIcon("编辑货架", 2131231078, () -> {
            RouteBuilder builder = Router.build("/shelf/ShelfListActivity");
            builder.withString("shelf", JsonUtil.toJson(list));
            builder.navigate();
        }).setHintWithIcon(null, -1, () -> {
            RouteBuilder builder = Router.build("/manage/GoodsEditShelfScanActivity");
            builder.withArrayList("data", (ArrayList) shelfDialog.getItems());
            builder.withBoolean("isGetShelfName", true);
            builder.navigateForResult(this, REQ_GET_SHELF);
        }).setSelectedIndex(list.indexOf(TextUtils.isEmpty(binding.shelfText.getText()) ? "无" : binding.shelfText.getText().toString()))
                .setItemsWithCallback(list, selected -> {
                    String shelfName = (String) selected;
                    binding.shelfText.setText(shelfName);
                    getStartCodeByShelf(binding.startCodeEdit, shelfName);
                }).show();
    }

    @Override
    public void setShelfInfo(boolean keepSelection, List<String> list) {
        if (keepSelection) {
            String color = SpConfig.getInstance().getShelfName();
            if (color == null && list.size() > 0) {
                color = list.get(0);
            }
            if (color != null && list.contains(color)) {
                binding.shelfText.setText(color);
                getStartCodeByShelf(binding.startCodeEdit, color);
            }
        }
    }

    /**
     * Builds the import request from the current form: channel tag, template tag, send-time code
     * and shelf text.
     */
    private void requestDataImport(String q9CourierCode, String dispArea) {
        DataImportReqModel requestData = new DataImportReqModel();
        requestData.q9CourierCode = q9CourierCode;
        requestData.dispArea = dispArea;
        requestData.sendWay = String.valueOf(binding.noticeLayout.noticeWayText.getTag());
        requestData.smsTemplateId = (Long) binding.noticeLayout.templateText.getTag();
        requestData.delayTimeSendMsg = String.valueOf(notifyTimeCode);
        requestData.shelfName = binding.shelfText.getText().toString();
        presenter.importData(requestData);
    }

    @Override
    public void setImportQ9CourierData(int success) {
        // The count passed in is given to the list screen under the key "success".
        RouteBuilder builder = Router.build("/inbound/InBoundListActivity");
        builder.withInt("success", success);
        builder.navigate();
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Courier-related results reload the list; REQ_REFRESH_COURIERS uses false so the picker
        // opens again, the others keep the saved selection.
        if (requestCode == REQ_REFRESH_COURIERS && resultCode == RESULT_OK) {
            presenter.loadBindCouriers(false);
        }
        if (requestCode == REQ_REFRESH_COURIERS_STATUS && resultCode == RES_CHANGE) {
            presenter.loadBindCouriers(true);
        }
        if (requestCode == 4513 && resultCode == RESULT_OK && intent != null) {
            presenter.loadBindCouriers(true);
        }
        if (requestCode == 4512 && resultCode == RESULT_OK && intent != null) {
            presenter.loadBindCouriers(true);
        }
        if (requestCode == 125 && resultCode == RES_CHANGE) {
            refreshCourierChoice();
        }

        if (requestCode == SELECT_TEMPLATE_INBOUND && resultCode == RESULT_OK) {
            // The template arrives as a serializable extra named "data"; a null template changes
            // nothing.
            messageTemplate = (MessageTemplateResModel) intent.getSerializableExtra("data");
            if (messageTemplate != null) {
                binding.noticeLayout.templateText.setText(messageTemplate.title);
                binding.noticeLayout.templateText.setTag(messageTemplate.id);
                processNoticeTxt();
            }
        }

        if (requestCode == REQ_ADD_COURIER && resultCode == RESULT_OK) {
            presenter.loadBindCouriers(true);
        }

        if (requestCode == REQ_GET_SHELF && resultCode == RESULT_OK && intent != null) {
            // A scanned shelf replaces the current one, so an open shelf dialog is closed first.
            if (shelfDialog != null && shelfDialog.isShowing()) {
                shelfDialog.dismiss();
            }
            String shelfName = intent.getStringExtra("shelf_name");
            binding.shelfText.setText(shelfName);
            getStartCodeByShelf(binding.startCodeEdit, shelfName);
        }
    }


    /**
     * Clamps the saved index: with three couriers, 2 stays 2 while 5 or -1 become 0; an empty list
     * always gives 0.
     */
    private int findCourierIndex(List<Courier> couriers, int position) {
        if (position > couriers.size() - 1 || position < 0) {
            return 0;
        } else {
            return position;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the code-way text and start-code field each time the screen returns, since
        // numbering settings may have changed meanwhile.
        setCodeViewText(binding.codeWayText);

        switchStartCodeWithCodeWay(binding.startCodeEdit, binding.shelfText.getText().toString(), binding.startCodeLayout);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The start code set again on resume must not be saved as a user edit, so the ignore flag
        // is raised here.
        ignoreShelfNumChange = true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSetStartCode(String codeContent) {
        // Week modes use the first character as the fixed prefix and month modes the first two;
        // for example a month code "120035" gives prefix "12".
        if (TextUtils.isEmpty(codeContent)) {
            return;
        }
        String shelfNumType = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType");
        if (TextUtils.equals("week", shelfNumType) || TextUtils.equals("weekNoShelfName", shelfNumType)) {
            if (codeContent.length() >= 1) {
                startCodePrefix = codeContent.substring(0, 1);
            }
        } else if (TextUtils.equals("month", shelfNumType) || TextUtils.equals("monthNoShelfName", shelfNumType)) {
            if (codeContent.length() >= 2) {
                startCodePrefix = codeContent.substring(0, 2);
            }
        }
        // The tag is set before the text, so the text watcher sees a matching tag and only
        // refreshes the preview instead of sending a shelf-number fix.
        binding.startCodeEdit.setTag(codeContent);
        binding.startCodeEdit.setText(codeContent);
        binding.startCodeEdit.setSelection(codeContent.length());
        binding.startCodeEdit.setEnabled(true);
    }
    /**
     * Builds the SMS preview from the template: "[货号]" becomes shelf-number, e.g. shelf "A" and
     * start code "0012" give "A-0012", or only the number when there is no shelf. The
     * billCodeSuffix mode uses "9999" as the number. The site's smsSign, or a fixed bracketed sign
     * when none is set, goes in front.
     */
    public void processNoticeTxt() {

        if (messageTemplate == null) {
            return;
        }
        String modifyTxt = messageTemplate.viewContent;
        if (!TextUtils.isEmpty(modifyTxt) && modifyTxt.indexOf("[货号]") != -1) {
            String shelfName = binding.shelfText.getText().toString();
            String no;
            if (TextUtils.equals((CharSequence) SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType"), "billCodeSuffix")) {
                no = "9999";
            } else {
                no = binding.startCodeEdit.getText().toString();
            }
            if (!TextUtils.isEmpty(shelfName) && !TextUtils.isEmpty(no)) {
                shelfName = shelfName + "-" + no;
            } else if (!TextUtils.isEmpty(no)) {
                shelfName = no;
            }
            modifyTxt = modifyTxt.replace("[货号]", shelfName);
        }

        String sign = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("smsSign");
        String startStr = !TextUtils.isEmpty(sign) ? sign : "【青禾驿站】";
        String sumString = startStr + modifyTxt;

        binding.noticeLayout.previewText.setText(sumString);

        // The counter shows length out of 70 and turns red at 70 or more; e.g. a 75-character
        // preview shows "75/70" in red.
        int length = sumString.length();
        SpannableStringBuilder titleSsb = new SpannableStringBuilder();
        SpannableString countSsb = new SpannableString(String.valueOf(length));
        if (length >= 70) {
            countSsb.setSpan(new ForegroundColorSpan(Color.RED), 0, countSsb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.noticeLayout.previewLabel.setText(titleSsb.append("内容预览 (").append(countSsb).append("/70)"));

    }

    /**
     * Dispatch needs q9CourierCode, siteCode and areaCode; arrival needs q9CourierCode and
     * previousSiteCode. The InstorageArrive and InstorageDispatch switches decide which set
     * counts: both "1" need both, one switch needs its own set, any other mix needs nothing.
     * Example: arrival "0", dispatch "1" and no areaCode give status 1 and the dialog.
     */
    private void checkCourierComplete(Courier courier) {
        if (courier == null) {
            return;
        }
        // 派件：工号、站点、区域编码
        // 到件：工号、上一站
        boolean isDispatchFill;
        if (TextUtils.isEmpty(courier.q9CourierCode) || TextUtils.isEmpty(courier.siteCode) || TextUtils.isEmpty(courier.areaCode)) {
            isDispatchFill = false;
        } else {
            isDispatchFill = true;
        }
        // 状态为 0-信息完整，1-信息不完整
        int dispatchStatus = isDispatchFill ? 0 : 1;

        boolean isReachFill;
        if (TextUtils.isEmpty(courier.q9CourierCode) || TextUtils.isEmpty(courier.previousSiteCode)) {
            isReachFill = false;
        } else {
            isReachFill = true;
        }
        int reachStatus = isReachFill ? 0 : 1;

        int status;
        if (TextUtils.equals((CharSequence) SiteManager.getInstance().getSiteInfo().getConfigs().get("InstorageArrive"), "1") && TextUtils.equals((CharSequence) SiteManager.getInstance().getSiteInfo().getConfigs().get("InstorageDispatch"), "1")) {
            status = (dispatchStatus == 0 && reachStatus == 0 ? 0 : 1);
        } else if (TextUtils.equals((CharSequence) SiteManager.getInstance().getSiteInfo().getConfigs().get("InstorageArrive"), "0") && TextUtils.equals((CharSequence) SiteManager.getInstance().getSiteInfo().getConfigs().get("InstorageDispatch"), "1")) {
            status = dispatchStatus;
        } else if (TextUtils.equals((CharSequence) SiteManager.getInstance().getSiteInfo().getConfigs().get("InstorageArrive"), "1") && TextUtils.equals((CharSequence) SiteManager.getInstance().getSiteInfo().getConfigs().get("InstorageDispatch"), "0")) {
            status = reachStatus;
        } else {
            status = 0;
        }
        // 弹框提示快递员信息不完整
        if (status != 0) {
           // Not cancelable, so the user either opens the edit screen on request 4513 or cancels
           // and keeps the courier as it is.
           new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage("快递员信息不完整，请先完善")
                    .setPositiveButton("去完善", (dialog, which) -> {
                        RouteBuilder builder = Router.build("/my/courier/modify/ModifyCourierInfoActivity");
                        builder.withString("form", "InBoundBillCreateActivity");
                        builder.withSerializable("courier", courier);
                        builder.navigateForResult(InBoundBillCreateActivity.this, 4513);
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }


}

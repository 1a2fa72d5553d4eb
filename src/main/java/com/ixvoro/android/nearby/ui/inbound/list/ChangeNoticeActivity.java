/*
 * Lets the user change how a batch of inbound orders, passed in through the intent, will be
 * notified: the channel, the message template and the send delay. On confirm it writes those
 * choices onto each order, saves the orders off the main thread and returns the list as the
 * activity result. initView wires two single-choice dialogs, restores the last channel and timing
 * from SpConfig, and starts presenter requests whose replies come back through onGetTip,
 * setInstorageInfo and setDelayTimeList. The channel code lives in the noticeWay view's tag, the
 * template id in the templateName view's tag, and the delay or mode in sendDelayTime, and every
 * selection path has to keep these three in step.
 */
package com.ixvoro.android.nearby.ui.inbound.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityChangeNoticeBinding;
import com.ixvoro.android.nearby.helper.Analytics;
import com.ixvoro.android.nearby.model.other.NoticeWayEnum;
import com.ixvoro.android.nearby.model.other.NotifyTimeTypeEnum;
import com.ixvoro.android.nearby.model.request.GetRateReqModel;
import com.ixvoro.android.nearby.model.request.SMSPreViewReqModel;
import com.ixvoro.android.nearby.model.request.SendDelayReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.InstorageInfoVoResModel;
import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.model.response.SendDelayTimeItemResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SingleChoiceDialogEx;
import com.ixvoro.android.route.Router;
import com.bigkoo.pickerview.OptionsPickerView;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChangeNoticeActivity
        extends AppCompatActivity
        implements BaseView, ChangeNoticeView {

    /**
     * Request code used to launch the template picker; onActivityResult matches on it.
     */
    public static final int SELECT_TEMPLATE_INBOUND = 0x543;
    private ActivityChangeNoticeBinding binding;
    private ChangeNoticePresenterImpl presenter;
    private SingleChoiceDialogEx<NoticeWayEnum> noticeWayDialog;
    private SingleChoiceDialogEx<NotifyTimeTypeEnum> notifyTimeDialog;
    /**
     * Holds "0" for immediate sending, the notice_without_send code for no notice at send time, or
     * the summed hour and minute codes from the delay picker. It is copied into each order's
     * delayTimeSendMsg and persisted through setLastSelectNoticeTimeType.
     */
    private String sendDelayTime = "0";
    /**
     * Set either by the server preview reply or by the template picker result; processNoticeTxt
     * renders its preview and does nothing while it is null.
     */
    private MessageTemplateResModel messageTemplate;
    /**
     * Config keys sent through requestRate; onGetTip tells the two replies apart by comparing the
     * echoed key against these fields.
     */
    private String instorageTipKey = "manualNoticeInstorageText";
    private String buttonTipKey = "manualNoticeButton";
    /**
     * Default text shown for the no-send mode until the server returns a non-empty tip under
     * instorageTipKey.
     */
    private String instorageTipText = "1.入库时系统不做通知，预先扣除通知费用 \n" +
            "2.入库后5天内可在首页待处理—待通知中进行通知，不再重复扣费";
    /**
     * Created lazily on the first setDelayTimeList call and reused after that.
     */
    private OptionsPickerView<SendDelayTimeItemResModel> delayTimePicker;

    @Override
    public String getActivityTitle() {
        return getResources().getString(2131755051);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityChangeNoticeBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new ChangeNoticePresenterImpl(this);
    }

    @Override
    public void initView() {
        // The confirm handler changes these same order objects and puts the same list back into
        // the result intent.
        final ArrayList<InBoundOrder> list = getIntent().getParcelableArrayListExtra("tobe_changed_list");
        //确定
        binding.button.setOnClickListener(v -> {
            // Reads the selections from the view tags rather than their text, because the tags
            // carry codes and ids while the text holds display labels.
            String sendWay = String.valueOf(binding.noticeSetting.noticeWay.getTag());
            String sendWayId = String.valueOf(binding.noticeSetting.templateName.getTag());
            for (InBoundOrder order : list) {
                order.sendWay = sendWay;
                order.smsTemplateId = sendWayId;
                order.delayTimeSendMsg = sendDelayTime;
                Log.d("qqq:", "change-"+ order.sendWay +"::"+order.smsTemplateId+"::"+order.delayTimeSendMsg);
            }
            // updateOrders runs on the io scheduler and the result is handled on the main thread.
            // On success the list goes back under the same extra key with result code 10011, which
            // the caller has to check for. On failure a toast is shown and the screen stays open.
            Observable.fromCallable(() -> {
                InBoundOrderRepository.updateOrders(list);
                return true;
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(success -> {
                        Intent data = getIntent();
                        data.putParcelableArrayListExtra("tobe_changed_list", list);
                        setResult(10011, data);
                        finish();
                    }, e -> ToastUtil.showShort("更新失败"));
        });

        //通知渠道
        noticeWayDialog = new SingleChoiceDialogEx<>(this);
        noticeWayDialog.setTitle("请选择通知渠道");
        noticeWayDialog.setItems(presenter.getNoticeWays());
        // For a non-null choice, updates the label, stores the channel code in the tag, refreshes
        // the tip, and saves the enum as JSON so the next launch can restore it.
        noticeWayDialog.setCallback(noticeWayEnum -> {
            if (noticeWayEnum != null) {
                Analytics.logEventWithLabel(getViewContext(), "type_event_notification_send_way", noticeWayEnum.desc);
                binding.noticeSetting.noticeWay.setText(noticeWayEnum.desc);
                binding.noticeSetting.noticeWay.setTag(noticeWayEnum.code);
                updateTipText(noticeWayEnum.code);
                // 缓存上次选择的通知渠道
                SpConfig.getInstance().setLastSelectNoticeWay(JsonUtil.toJson(noticeWayEnum));
            }
        });
        // Restores the stored channel by its index in the dialog's item list, and falls back to
        // the first entry when nothing is stored or the JSON does not parse.
        String lastSelectNoticeWay = SpConfig.getInstance().getLastSelectNoticeWay();
        if (lastSelectNoticeWay != null) {
            NoticeWayEnum noticeWayEnum = JsonUtil.fromJson(lastSelectNoticeWay, NoticeWayEnum.class);
            if (noticeWayEnum != null) {
                int index = noticeWayDialog.getItems().indexOf(noticeWayEnum);
                noticeWayDialog.selectItem(index);
            } else {
                noticeWayDialog.selectItem(0); // 默认选择第一个
            }
        } else {
            noticeWayDialog.selectItem(0); // 默认选择第一个
        }

        binding.noticeSetting.noticeWayLayout.setOnClickListener(v -> {
            // Guards against stacking a second copy of the dialog on repeated taps.
            if (!noticeWayDialog.isShowing()) {
                noticeWayDialog.show();
            }
        });

        //发送通知时间类型
        notifyTimeDialog = new SingleChoiceDialogEx<>(this);
        notifyTimeDialog.setTitle("请选择通知类型");
        notifyTimeDialog.setItems(Arrays.asList(NotifyTimeTypeEnum.values()));
        // Immediate sets "0" and shows the preview. Delayed only asks the server for options, and
        // the delay is set later when the picker opened by setDelayTimeList is confirmed.
        // Without-send stores the enum's code and hides the preview. The dialog is dismissed for
        // any non-null choice.
        notifyTimeDialog.setCallback(notifyTimeTypeEnum -> {
            if (notifyTimeTypeEnum != null) {
                String value = notifyTimeTypeEnum.name();
                Analytics.logEventWithLabel(getViewContext(), "type_event_notification_send_time", value);
                if (TextUtils.equals(value, NotifyTimeTypeEnum.notice_at_once.name())) {
                    sendDelayTime = "0";
                    SpConfig.getInstance().setLastSelectNoticeTimeType(sendDelayTime);
                    binding.noticeSetting.notifyTime.setText(notifyTimeTypeEnum.title);
                    binding.noticeSetting.contentLength.setVisibility(View.VISIBLE);
                    binding.noticeSetting.noticeContent.setVisibility(View.VISIBLE);
                    updateTipText((String) binding.noticeSetting.noticeWay.getTag());
                } else if (TextUtils.equals(value, NotifyTimeTypeEnum.notice_delay_send.name())) {
                    SendDelayReqModel req = new SendDelayReqModel("MSG_DELAY_TIME_APP_HOUR");
                    presenter.requestDelayTimes(req);
                } else if (TextUtils.equals(value, NotifyTimeTypeEnum.notice_without_send.name())) {
                    binding.noticeSetting.notifyTime.setText(notifyTimeTypeEnum.title);
                    sendDelayTime = NotifyTimeTypeEnum.notice_without_send.code;
                    SpConfig.getInstance().setLastSelectNoticeTimeType(sendDelayTime);
                    binding.noticeSetting.contentLength.setVisibility(View.GONE);
                    binding.noticeSetting.noticeContent.setVisibility(View.GONE);
                    updateTipText((String) binding.noticeSetting.noticeWay.getTag());
                }
                notifyTimeDialog.dismiss();
            }
        });

        // Fetches two config texts, the label for the no-send option and the inbound tip; each
        // reply reaches onGetTip keyed by req.name.
        GetRateReqModel req2 = new GetRateReqModel(buttonTipKey);
        presenter.requestRate(req2);
        GetRateReqModel req = new GetRateReqModel(instorageTipKey);
        presenter.requestRate(req);
        // Restores the timing from its stored form: "0" maps to row 0 and "manualNotice" to row 2.
        // Anything else is treated as a delay stored as "<total>-<label>". For example, "90-label"
        // sets sendDelayTime to "90" and shows "label". A value that does not split into exactly
        // two parts keeps the current delay and text.
        final String lastSelectTimeType = SpConfig.getInstance().getLastSelectNoticeTimeType();
        switch (lastSelectTimeType) {
            case "0"://立即发送
                notifyTimeDialog.selectItem(0);
                notifyTimeDialog.setSelectedIndex(0);
                break;
            case "manualNotice":
                notifyTimeDialog.selectItem(2);
                notifyTimeDialog.setSelectedIndex(2);
                break;
            default:
                notifyTimeDialog.setSelectedIndex(1);
                binding.noticeSetting.contentLength.setVisibility(View.VISIBLE);
                binding.noticeSetting.noticeContent.setVisibility(View.VISIBLE);
                String[] split = lastSelectTimeType.split("-");
                if (split.length == 2) {
                    sendDelayTime = split[0];
                    binding.noticeSetting.notifyTime.setText(split[1]);
                }
                updateTipText((String) binding.noticeSetting.noticeWay.getTag());
                break;
        }

        //选择入库通知模板
        binding.noticeSetting.selectTemplate.setOnClickListener(v -> {
            CodeInfoResModel resModel = new CodeInfoResModel();
            resModel.code = "billInstorage";
            resModel.name = "入库通知";
            Router.build("/sms/select/SmsSelectActivity").navigation(ChangeNoticeActivity.this,
                    SELECT_TEMPLATE_INBOUND);
        });
        //入库通知 上次选的模板处理
        SMSPreViewReqModel req3 = new SMSPreViewReqModel(null, (Long) binding.noticeSetting.templateName.getTag());
        presenter.requestInstoragePreview(req3);

        //通知时间点击
        binding.noticeSetting.notifyTimeLayout.setOnClickListener(v -> {
            // Syncs the highlighted row with the current sendDelayTime before showing: "0" selects
            // row 0, "manualNotice" selects row 2, and any numeric delay selects row 1.
            if (TextUtils.equals("0", sendDelayTime)) {
                notifyTimeDialog.setSelectedIndex(0);
            } else if(TextUtils.equals("manualNotice", sendDelayTime)){
                notifyTimeDialog.setSelectedIndex(2);
            }else {
                notifyTimeDialog.setSelectedIndex(1);
            }
            notifyTimeDialog.show();
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignored unless the picker returned RESULT_OK. The template arrives as a Serializable
        // under "data", and the label, the id tag and the preview are all refreshed from it.
        if (requestCode == SELECT_TEMPLATE_INBOUND && resultCode == RESULT_OK) {
            messageTemplate = (MessageTemplateResModel) data.getSerializableExtra("data");
            if (messageTemplate != null) {
                binding.noticeSetting.templateName.setText(messageTemplate.title);
                binding.noticeSetting.templateName.setTag(messageTemplate.id);
                processNoticeTxt();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void updateTipText(String selectNoticeWayEnum) {
        if (TextUtils.equals("sms", selectNoticeWayEnum)) {
            binding.noticeSetting.tip.setVisibility(View.GONE);
        } else {
            binding.noticeSetting.tip.setVisibility(View.VISIBLE);
            if (TextUtils.equals(sendDelayTime, NotifyTimeTypeEnum.notice_without_send.code)) {
                binding.noticeSetting.tip.setText(instorageTipText);
            } else {
                if (TextUtils.equals("voiceNotice", selectNoticeWayEnum)) {
                    binding.noticeSetting.tip.setText("提示：若系统识别的收件人手机号含“*”，需重新填写完整");
                } else {
                    binding.noticeSetting.tip.setText("提示：收件人关注“示例驿站”公众号，系统只进行微信通知");
                }
            }
        }
    }

    @Override
    public void onGetTip(String key, String tip) {
        if (TextUtils.equals(key, instorageTipKey) && !TextUtils.isEmpty(tip)) {
            instorageTipText = tip;
            updateTipText((String) binding.noticeSetting.noticeWay.getTag());
            //是否首次查看提示
            if (!SpConfig.getInstance().isSelectManual()) {
                new AlertDialog.Builder(this).setMessage(tip).setPositiveButton("知道了", null).show();
                SpConfig.getInstance().setSelectManual(true);
            }
        }
        if (TextUtils.equals(key, buttonTipKey) && !TextUtils.isEmpty(tip)) {
            List<NotifyTimeTypeEnum> notifyTimeTypeEnums = Arrays.asList(NotifyTimeTypeEnum.values());
            for (NotifyTimeTypeEnum notifyTimeTypeEnum : notifyTimeTypeEnums) {
                if (notifyTimeTypeEnum == NotifyTimeTypeEnum.notice_without_send) {
                    // title is a field on the enum constant, so the new label stays on
                    // notice_without_send for every later use in the process.
                    notifyTimeTypeEnum.title = tip;
                }
            }
            notifyTimeDialog.setItems(notifyTimeTypeEnums);
            if (TextUtils.equals(sendDelayTime, NotifyTimeTypeEnum.notice_without_send.code)) {
                binding.noticeSetting.notifyTime.setText(tip);
            }
        }
    }

    /**
     * Prefixes the site's smsSign config, or a default sign when it is empty, to the template
     * content. It then shows the length as "n/70", coloured red at 70 or more. For example, a
     * 6-character sign plus a 64-character template gives 70, which shows in red.
     */
    public void processNoticeTxt() {
        if (messageTemplate == null) {
            return;
        }
        String noticeTxt = messageTemplate.viewContent;
        String sign = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("smsSign");
        if (TextUtils.isEmpty(sign)) {
            sign = "【示例驿站】";
        }
        noticeTxt = sign + noticeTxt;
        binding.noticeSetting.noticeContent.setText(noticeTxt);
        int length = noticeTxt.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString lengthSpan = new SpannableString(String.valueOf(length));
        if (length >= 70) {
            lengthSpan.setSpan(new ForegroundColorSpan(Color.RED), 0, lengthSpan.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.noticeSetting.contentLength.setText(spannableStringBuilder.append("内容预览 (").append(lengthSpan).append("/70)"));
    }

    @Override
    public void setDelayTimeList(List<SendDelayTimeItemResModel> hourList, List<SendDelayTimeItemResModel> minuteList) {
        if (delayTimePicker == null) {
            // The picker callback skips entries whose code is "0" and sums the others. For
            // example, hour code 60 plus minute code 30 gives sendDelayTime "90", and the stored
            // value is "90-" followed by both names and the closing suffix. If both codes are "0",
            // the label falls back to immediate sending and "0" is stored, which matches the
            // immediate mode.
            delayTimePicker = new OptionsPickerView<>(new OptionsPickerView.Builder(ChangeNoticeActivity.this, (options1, options2, options3, v) -> {
                StringBuilder sb = new StringBuilder();
                int option1 = 0;
                if (!TextUtils.equals(hourList.get(options1).code, "0")) {
                    sb.append(hourList.get(options1).name);
                    option1 = option1 + TextUtil.parseInt(hourList.get(options1).code);
                }
                if (!TextUtils.equals(minuteList.get(options2).code, "0")) {
                    sb.append(minuteList.get(options2).name);
                    option1 = option1 + TextUtil.parseInt(minuteList.get(options2).code);
                }
                sendDelayTime = String.valueOf(option1);
                if (TextUtils.isEmpty(sb)) {
                    binding.noticeSetting.notifyTime.setText("立即发送");
                    SpConfig.getInstance().setLastSelectNoticeTimeType(sendDelayTime);
                } else {
                    if (!sb.toString().endsWith("后"))
                        sb.append("后");
                    binding.noticeSetting.notifyTime.setText(sb.toString());
                    SpConfig.getInstance().setLastSelectNoticeTimeType(sendDelayTime + "-" + sb.toString());
                }
                binding.noticeSetting.contentLength.setVisibility(View.VISIBLE);
                binding.noticeSetting.noticeContent.setVisibility(View.VISIBLE);
                updateTipText((String) binding.noticeSetting.noticeWay.getTag());
            }));
        }
        // Each new show reloads the lists and resets both wheels to the first option; the call is
        // skipped while the picker is already open.
        if (!delayTimePicker.isShowing()) {
            delayTimePicker.setNPicker(hourList, minuteList, null);
            delayTimePicker.setSelectOptions(0, 0);
            delayTimePicker.show();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setInstorageInfo(InstorageInfoVoResModel info) {
        if (info != null && info.messageTemplateVo != null) {
            messageTemplate = info.messageTemplateVo;
            if (TextUtils.isEmpty(info.messageTemplateVo.title)) {
                binding.noticeSetting.templateName.setText("入库通知");
            } else {
                binding.noticeSetting.templateName.setText(info.messageTemplateVo.title);
            }
            binding.noticeSetting.templateName.setTag(info.messageTemplateVo.id);
            processNoticeTxt();
        }
    }

    /**
     * These remaining BaseView methods forward to ActivityHelper, passing this activity.
     */
    @Override
    public void openPage(Activity activity, String s) {
        ActivityHelper.openPage(this, activity, s);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String s, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, s, bitmap);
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
    public int getLayoutId() {
        return 2131492902;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String resolveTitle(String s) {
        return ActivityHelper.resolveTitle(this, s);
    }

    @Override
    public void onSoftEvent(boolean b, View view) {
        ActivityHelper.onSoftEvent(this, b, view);
    }

}

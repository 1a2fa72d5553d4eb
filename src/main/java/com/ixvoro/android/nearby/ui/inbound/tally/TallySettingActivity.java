/*
 * Lets the user set up a tally session before scanning, then opens the tally scan screen with the
 * chosen shelf, code, numbering mode and notice settings in a Bundle. initView wires the dialogs,
 * restores choices kept in SpConfig and sets up Rx listeners. The presenter loads the shelf list
 * and the inbound template, and calls back setShelfInfo and setInstorageInfo. Edits to c are
 * checked against startCodePrefix. After a pause they are either stored locally or sent as a
 * corrected current number. processNoticeTxt rebuilds the message preview whenever the template,
 * n, c or j changes.
 */
package com.ixvoro.android.nearby.ui.inbound.tally;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.TallyScanSettingBinding;
import com.ixvoro.android.nearby.model.other.NoticeWayEnum;
import com.ixvoro.android.nearby.model.request.FixCurrentShelfNumReqModel;
import com.ixvoro.android.nearby.model.request.SMSPreViewReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.InstorageInfoVoResModel;
import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.model.response.TallyGoodsSubmitResModel;
import com.ixvoro.android.nearby.ui.base.BaseShelfChangeActivity;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.nearby.widget.SingleChoiceDialogEx;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.fasterxml.jackson.core.type.TypeReference;

/**
 * 理货设置页面
 */
public class TallySettingActivity extends BaseShelfChangeActivity implements BaseView, TallySettingView {

    /**
     * Request code for the template picker opened from e. onActivityResult matches it, with
     * RESULT_OK, before reading the chosen MessageTemplateResModel from the "data" extra.
     */
    public static final int SELECT_TEMPLATE_INBOUND = 1347;

    private TallySettingPresenter presenter;
    private TallyScanSettingBinding binding;
    private SingleChoiceDialog shelfDialog;
    private SingleChoiceDialogEx<NoticeWayEnum> noticeWayDialog;
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set true in initView. In "sum" mode the first debounced value from c only clears this flag,
     * and only later values are written with setTallyShelfCode.
     */
    private boolean skipNextSave;
    /**
     * Template behind the preview, set by setInstorageInfo or by the picker result. While it is
     * null, processNoticeTxt does nothing.
     */
    private MessageTemplateResModel messageTemplate;

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public String getActivityTitle() {
        return "理货设置";
    }

    @Override
    public int getLayoutId() {
        return R.layout.tally_scan_setting;
    }

    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {
        this.binding = (TallyScanSettingBinding) viewDataBinding;
    }

    @Override
    public void initPresenter() {
        presenter = new TallySettingPresenterImpl(this);
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    public void initView() {
        skipNextSave = true;
        shelfDialog = new SingleChoiceDialog(this).setTitle("请选择货架");
        noticeWayDialog = new SingleChoiceDialogEx<>(this);
        noticeWayDialog.setTitle("请选择通知渠道");
        noticeWayDialog.setItems(presenter.getNoticeWays());
        // Null picks are ignored. A pick shows its desc in m and keeps its code in m's tag, which
        // jumpToTallyScan sends as sendWay. It also updates the tip and stores the whole item as
        // JSON so the next visit restores it.
        noticeWayDialog.setCallback(item -> {
            if (item != null) {
                binding.m.setText(item.desc);
                binding.m.setTag(item.code);
                showNoticeTip(item.code);
                SpConfig.getInstance().setLastTallySelectNoticeWay(JsonUtil.toJson(item));
            }
        });

        // The stored JSON is decoded only when present. A decoded item missing from the list gives
        // indexOf -1, which selectItem receives as is. With nothing stored, the first way at index
        // 0 is selected.
        String oldSelected = SpConfig.getInstance().getLastTallySelectNoticeWay();
        NoticeWayEnum oldNoticeWayEnum;
        if (oldSelected != null && (oldNoticeWayEnum = JsonUtil.fromJson(oldSelected, NoticeWayEnum.class)) != null) {
            noticeWayDialog.selectItem(noticeWayDialog.getItems().indexOf(oldNoticeWayEnum));
        } else {
            noticeWayDialog.selectItem(0);
        }

        // The guard keeps a second tap from reopening a dialog that is already showing.
        binding.f.setOnClickListener(v -> {
            if (!noticeWayDialog.isShowing()) {
                noticeWayDialog.show();
            }
        });

        binding.e.setOnClickListener(v -> {
            CodeInfoResModel codeInfoResModel = new CodeInfoResModel();
            codeInfoResModel.code = "billInstorage";
            codeInfoResModel.name = "入库通知";
            // The pick comes back through onActivityResult under SELECT_TEMPLATE_INBOUND.
            Router.build("/sms/select/SmsSelectActivity").navigateForResult(this, SELECT_TEMPLATE_INBOUND);
        });

        // 选中状态
        binding.i.setChecked(SpConfig.getInstance().isLastRenoticeOpen());

        // Applies the stored flag to d's visibility on entry, the same way the listener below does
        // on each toggle.
        if (!SpConfig.getInstance().isLastRenoticeOpen()) {
            binding.d.setVisibility(View.GONE);
            SpConfig.getInstance().setLastRenoticeOpen(false);
        } else {
            binding.d.setVisibility(View.VISIBLE);
            SpConfig.getInstance().setLastRenoticeOpen(true);
        }

        // Each toggle both shows or hides d and stores the new state for the next visit.
        binding.i.setOnCheckedChangeListener((view, isChecked) -> {
            if (!isChecked) {
                binding.d.setVisibility(View.GONE);
                SpConfig.getInstance().setLastRenoticeOpen(false);
            } else {
                binding.d.setVisibility(View.VISIBLE);
                SpConfig.getInstance().setLastRenoticeOpen(true);
            }
        });

        RxView.clicks(binding.p).subscribe(o -> {
            Router.build("/my/setting/ShelfCodeSettingActivity").navigate();
        });

        RxView.clicks(binding.g).subscribe(o -> {
            presenter.loadShelfList();
        });

        // Only the first click in any 300 ms window opens the scan screen, so a double tap does
        // not push it twice.
        RxView.clicks(binding.a).throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(o -> jumpToTallyScan());

        EventBus.getInstance().observe(String.class).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(String paramString) {
                // Any String posted on the event bus is read as a JSON list of shelf names. A null
                // result is ignored. A parsed list gets "无" inserted at index 0 and then replaces
                // the shelf dialog's items.
                List<String> shelfList = JsonUtil.fromJson(paramString, new TypeReference<List<String>>() {
                });
                if (shelfList == null) {
                    return;
                }
                shelfList.add(0, "无");
                shelfDialog.setItems(shelfList);
            }

            @Override
            public void onError(Throwable e) {
                Logger.debug("理货设置", e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });

        // 货架名称变化时刷新短信预览
        binding.n.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence charSequence) {
                processNoticeTxt();
            }
        });

        // 按编号方式校验输入的编号，停止输入后再保存或提交
        disposables.add(RxTextView.textChanges(binding.c)
                .skipInitialValue()
                .map(CharSequence::toString)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String shelfNum) throws Exception {
                        String shelfNumType = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType");
                        // The four week and month modes share the prefix checks below. "sum"
                        // passes every edit on. Any other mode only refreshes the preview and
                        // never reaches the save step.
                        if (TextUtils.equals("week", shelfNumType) || TextUtils.equals("weekNoShelfName", shelfNumType) ||
                                TextUtils.equals("month", shelfNumType) || TextUtils.equals("monthNoShelfName", shelfNumType)) {
                            // Text equal to the tag set by onSetStartCode was filled in by code.
                            // The preview is refreshed, the tag is cleared so a later identical
                            // typed value passes, and the event is dropped.
                            String tag = (String) binding.c.getTag();
                            if (!TextUtils.isEmpty(tag) && TextUtils.equals(shelfNum, tag)) {
                                processNoticeTxt();
                                binding.c.setTag(null);
                                return false;
                            }

                            // Without a prefix from onSetStartCode nothing can be checked, so
                            // edits are dropped.
                            if (TextUtils.isEmpty(startCodePrefix)) {
                                return false;
                            }

                            // Text that lost the prefix is reset to the prefix, with the cursor at
                            // the end. That setText emits a new change, which runs through this
                            // filter again.
                            if (!shelfNum.startsWith(startCodePrefix)) {
                                binding.c.setText(startCodePrefix);
                                binding.c.setSelection(startCodePrefix.length());
                                return false;
                            }
                        } else if (TextUtils.equals("sum", shelfNumType)) {
                            processNoticeTxt();
                            return true;
                        } else {
                            processNoticeTxt();
                            return false;
                        }

                        return true;
                    }
                })
                .debounce(1500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String shelfNum) throws Exception {
                        // Reached only 1500 ms after the last passing edit. debounce delivers on
                        // RxJava's computation scheduler, which is why the preview refresh below
                        // is posted with runOnUiThread.
                        String shelfNumType = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType");
                        // In "sum" mode the value is only stored locally, and getNextStartCode
                        // reads it back. No request is sent.
                        if (TextUtils.equals("sum", shelfNumType)) {
                            if (!skipNextSave) {
                                SpConfig.getInstance().setTallyShelfCode(shelfNum);
                                ToastUtil.showShort("编号修改成功");
                            }
                            skipNextSave = false;
                            return;
                        }

                        // Empty text or a missing prefix leaves nothing to submit.
                        if (TextUtils.isEmpty(shelfNum) || TextUtils.isEmpty(startCodePrefix)) {
                            return;
                        }

                        if (!shelfNum.startsWith(startCodePrefix)) {
                            ToastUtil.showShort("编号不符合规则");
                            return;
                        }

                        // The characters after the prefix must parse as an int. A bare prefix or a
                        // non-numeric rest shows the rule toast instead.
                        int shelfNumLen = shelfNum.length();
                        if (shelfNumLen > startCodePrefix.length()) {
                            String needNum = shelfNum.substring(startCodePrefix.length(), shelfNumLen);
                            int lastNum;
                            try {
                                lastNum = Integer.valueOf(needNum);
                            } catch (NumberFormatException e) {
                                ToastUtil.showShort("编号不符合规则");
                                return;
                            }
                            int needNumLen = needNum.length();

                            // 提交的编号为输入值减一，并补零保持原有位数
                            StringBuilder fixedZeros = new StringBuilder();
                            // Example with prefix "3": "3012" gives needNum "012" and lastNum 12.
                            // The result "11" gets one zero of padding, so "3011" is sent. "3000"
                            // gives lastNum 0 and is sent unchanged as "3000", so the number never
                            // goes below zero.
                            if (lastNum == 0) {
                                for (int i = 0; i < needNumLen; i++) {
                                    fixedZeros.append("0");
                                }
                            } else {
                                String result = String.valueOf(lastNum - 1);
                                int resultLen = result.length();
                                if (resultLen < needNumLen) {
                                    for (int i = 0; i < needNumLen - resultLen; i++) {
                                        fixedZeros.append("0");
                                    }
                                }
                                fixedZeros.append(result);
                            }

                            // The request carries the shelf name from n and the current mode. The
                            // outcome comes back through onFixShelfNum.
                            FixCurrentShelfNumReqModel model = new FixCurrentShelfNumReqModel();
                            model.shelfName = binding.n.getText().toString();
                            model.shelfNum = startCodePrefix + fixedZeros.toString();
                            model.shelfNumType = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType");
                            presenter.fixShelfNum(model);
                            runOnUiThread(() -> processNoticeTxt());
                        } else {
                            ToastUtil.showShort("编号不符合规则");
                        }
                    }
                }));

        binding.j.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence charSequence) {
                processNoticeTxt();
            }
        });

        // Requests the inbound template, using b's current tag as the template id. The reply
        // reaches setInstorageInfo, which fills the preview.
        presenter.loadSmsPreview(new SMSPreViewReqModel(null, (Long) binding.b.getTag()));
    }

    // 按编号方式截取编号前缀
    @Override
    @SuppressLint("SetTextI18n")
    public void onSetStartCode(String code) {
        // An empty code leaves both the prefix and c untouched.
        if (TextUtils.isEmpty(code)) {
            return;
        }

        String shelfNumType = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType");

        // Week modes keep the first character ("3012" gives "3") and month modes the first two
        // ("110023" gives "11"). Any other mode, or a code too short, leaves startCodePrefix as it
        // was.
        if (TextUtils.equals("week", shelfNumType) || TextUtils.equals("weekNoShelfName", shelfNumType)) {
            if (code.length() >= 1) {
                startCodePrefix = code.substring(0, 1);
            }

        } else if (TextUtils.equals("month", shelfNumType) || TextUtils.equals("monthNoShelfName", shelfNumType)) {
            if (code.length() >= 2) {
                startCodePrefix = code.substring(0, 2);
            }

        }

        // The tag is set before setText so that, in week and month modes, the c filter sees a
        // matching tag. It then treats this fill as code-made, refreshing the preview without
        // saving or submitting.
        binding.c.setTag(code);
        binding.c.setText(code);
        binding.c.setSelection(code.length());
        binding.c.setEnabled(true);
    }

    @Override
    protected String getNextStartCode() {
        // Supplies the code last saved with setTallyShelfCode in "sum" mode.
        return SpConfig.getInstance().getTallyShelfCode();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_TEMPLATE_INBOUND && resultCode == RESULT_OK) {
            messageTemplate = (MessageTemplateResModel) data.getSerializableExtra("data");
            if (messageTemplate != null) {
                // b shows the title and keeps the id in its tag, which jumpToTallyScan sends as
                // templateID.
                binding.b.setText(messageTemplate.title);
                binding.b.setTag(messageTemplate.id);
            }
        }
        // 2182 is the request code used by the hint action in setShelfInfo(List). A shelf picked
        // there closes the shelf dialog if it is open, fills n and recomputes the start code for
        // that shelf.
        if (requestCode == 2182 && resultCode == RESULT_OK && data != null) {
            if (shelfDialog != null && shelfDialog.isShowing()) {
                shelfDialog.dismiss();
            }

            String shelf = data.getStringExtra("shelf_name");
            binding.n.setText(shelf);
            getStartCodeByShelf(binding.c, shelf);
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.loadShelfListWithLoading(true);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including on return from screens opened here, so j and the start
        // code for the shelf now in n are refreshed.
        setCodeViewText(binding.j);
        switchStartCodeWithCodeWay(binding.c, binding.n.getText().toString(), binding.h);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This ends the event bus and number field subscriptions collected in initView.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onFixShelfNum(Boolean status) {
        // Only a true result is confirmed. Request errors are toasted by the presenter.
        if (status) {
            ToastUtil.showShort("编号修改成功");
        }
    }

    @SuppressLint("SetTextI18n")
    private void showNoticeTip(String status) {
        // Only the voiceNotice code gets the phone-number tip; every other code shows the other
        // tip.
        if (TextUtils.equals("voiceNotice", status)) {
            binding.l.setText("提示：若系统识别的收件人手机号含“*”，需重新填写完整");
        } else {
            binding.l.setText("提示：收件人关注“示例驿站”公众号，系统只进行微信通知");
        }
    }

    public void processNoticeTxt() {
        if (messageTemplate == null) {
            return;
        }

        String messageContent = messageTemplate.viewContent;

        if (!TextUtils.isEmpty(messageContent)) {
            // "[货号]" becomes shelf and number joined by "-", or whichever of the two is non-empty,
            // and disappears when both are empty. In billCodeSuffix mode the number is the fixed
            // sample "9999". Example: n "A" and c "0105" give "A-0105".
            if (messageContent.indexOf("[货号]") != -1) {
                String startNum;

                String shelfNumType = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType");
                if (TextUtils.equals("billCodeSuffix", shelfNumType)) {
                    startNum = "9999";
                } else {
                    startNum = binding.c.getText().toString();
                }

                String shelfNum = binding.n.getText().toString();
                if (TextUtils.isEmpty(shelfNum)) {
                    messageContent = messageContent.replace("[货号]", startNum);
                } else if (TextUtils.isEmpty(startNum)) {
                    messageContent = messageContent.replace("[货号]", shelfNum);
                } else {
                    messageContent = messageContent.replace("[货号]", shelfNum + "-" + startNum);
                }
            }
        }

        // The site's smsSign is put in front of the text, falling back to a default sign when
        // unset.
        String smsSign = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("smsSign");
        if (TextUtils.isEmpty(smsSign)) {
            smsSign = "【示例驿站】";
        }

        messageContent = smsSign + messageContent;

        binding.k.setText(messageContent);

        // The counter compares the full length, sign included, against 70. At 70 or more the
        // number turns red, so a 72-character text shows "内容预览 (72/70)" with 72 in red.
        int length = messageContent.length();
        SpannableStringBuilder oriTitle = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(String.valueOf(length));
        if (length >= 70) {
            ForegroundColorSpan overLimitSpan = new ForegroundColorSpan(Color.RED);
            spannableString.setSpan(overLimitSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.o.setText(oriTitle.append("内容预览 (").append(spannableString).append("/70)"));
    }

    /**
     * 设置入库信息
     */
    @Override
    public void setInstorageInfo(InstorageInfoVoResModel model) {
        // A response without a template changes nothing. Otherwise b shows the title, or "入库通知"
        // when it is blank, the id goes into b's tag, and the preview is rebuilt.
        if (model == null || model.messageTemplateVo == null) {
            return;
        }
        messageTemplate = model.messageTemplateVo;
        if (TextUtils.isEmpty(model.messageTemplateVo.title)) {
            binding.b.setText("入库通知");
        } else {
            binding.b.setText(model.messageTemplateVo.title);
        }
        binding.b.setTag(model.messageTemplateVo.id);
        processNoticeTxt();
    }

    @Override
    public void setShelfInfo(List<String> shelfList) {
        // The message action opens the shelf list editor with the list as JSON. The hint action
        // opens the scan screen with the dialog's current items and answers through
        // onActivityResult with 2182. The selected index is that of n's text, or of "无" when n is
        // empty, and is -1 when absent. Picking an item fills n and recomputes the start code.
        shelfDialog.setMessageWithIcon("编辑货架", R.drawable.ic_shelf_list_guide, () -> {
                    RouteBuilder routeBuilder = Router.build("/shelf/ShelfListActivity");
                    routeBuilder.withString("shelf", JsonUtil.toJson(shelfList));
                    routeBuilder.navigate();
                })
                .setHintWithIcon(null, -1, () -> {
                    RouteBuilder routeBuilder = Router.build("/manage/GoodsEditShelfScanActivity");
                    routeBuilder.withList("data", (ArrayList<String>) shelfDialog.getItems());
                    routeBuilder.withBoolean("isGetShelfName", true);
                    routeBuilder.navigateForResult(TallySettingActivity.this, 2182);
                })
                .setSelectedIndex(shelfList.indexOf(TextUtils.isEmpty(binding.n.getText()) ? "无" : binding.n.getText().toString()))
                .setItemsWithCallback(shelfList, shelfObject -> {
                    String shelf = (String) shelfObject;
                    binding.n.setText(shelf);
                    getStartCodeByShelf(binding.c, shelf);
                }).show();
    }

    @Override
    public void setShelfInfo(boolean isNewBinds, List<String> shelfList) {
        // The stored shelf name is restored only on a new bind, and only if the list still
        // contains it. Otherwise n keeps its text.
        if (isNewBinds) {
            String keepShelf = SpConfig.getInstance().getShelfName();
            if (!TextUtils.isEmpty(keepShelf)) {
                if (shelfList.contains(keepShelf)) {
                    binding.n.setText(keepShelf);
                    getStartCodeByShelf(binding.c, keepShelf);
                }
            }
        }
    }

    public void onPostGoods(TallyGoodsSubmitResModel data) {
    }

    private void jumpToTallyScan() {
        // Stores the trimmed shelf name, which setShelfInfo(boolean, List) restores later, and
        // sets the refresh-home flag. The bundle itself carries the untrimmed name.
        SpConfig.getInstance().setShelfName(binding.n.getText().toString().trim());
        SpConfig.getInstance().setRefreshHome(true);
        Bundle bundle = new Bundle();
        bundle.putString("shelf", binding.n.getText().toString());
        // code is added only when c has text, so the scan screen gets no key rather than an empty
        // value.
        if (!TextUtils.isEmpty(binding.c.getText().toString())) {
            bundle.putString("code", binding.c.getText().toString());
        }
        bundle.putString("type", (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType"));
        // sendWay and templateID come from the tags of m and b, and are sent only while i is
        // checked. String.valueOf turns a tag that was never set into "null".
        if (binding.i.isChecked()) {
            bundle.putString("sendWay", String.valueOf(binding.m.getTag()));
            bundle.putString("templateID", String.valueOf(binding.b.getTag()));
        }
        RouteBuilder nextBuilder = Router.build("/scan/TallyScanActivity");
        nextBuilder.withBundle(bundle);
        nextBuilder.navigate();
    }

}

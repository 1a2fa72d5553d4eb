/*
 * Builds and submits a new mail order from a form of sender and consignee details, goods type,
 * order type, weight and price, and can print the waybill over Bluetooth. Fields are filled by
 * hand, from the current site's data, or by sending clipboard text, voice transcripts or a picked
 * image to NewOrderPresenter, whose parse callbacks route results by the code "j" (sender) or "s"
 * (consignee) into fillAddress. Region choices are kept in the province/city/county fields, and
 * the region picker's data is loaded on the first tap. A debounced Rx stream of weight-button
 * clicks and region text changes requests a price, and stale price replies are dropped. Submitting
 * runs validateForm, then submitOrder, then presenter.createMailOrder, then onCreateResult;
 * printing adds Bluetooth checks and a template choice, then runs printMailOrder, onPrintResult,
 * printOrder and onBluePrintResult, which reports back through requestPrintCallback.
 */
package com.ixvoro.android.nearby.ui.post.newOrder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.logging.LogUploader;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.PermissionUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.util.ValidateUtil;
import com.ixvoro.android.nearby.databinding.ActivityNewPostOrderBinding;
import com.ixvoro.android.nearby.databinding.VoiceRecordBinding;
import com.ixvoro.android.nearby.helper.ObjectMapHelper;
import com.ixvoro.android.nearby.helper.PhotoUtils;
import com.ixvoro.android.nearby.helper.UriUtils;
import com.ixvoro.android.nearby.ivr.IvrManager;
import com.ixvoro.android.nearby.model.request.AddressAnalyzeReqModel;
import com.ixvoro.android.nearby.model.request.CheckHasIdInfoReqModel;
import com.ixvoro.android.nearby.model.request.CreateMailOrderReqModel;
import com.ixvoro.android.nearby.model.request.GetMailOrderPriceReqModel;
import com.ixvoro.android.nearby.model.request.MailOrderPrintReqModel;
import com.ixvoro.android.nearby.model.request.PrintCallbackReqModel;
import com.ixvoro.android.nearby.model.request.ProCityAreaModel;
import com.ixvoro.android.nearby.model.response.AddressAnalyzeResModel;
import com.ixvoro.android.nearby.model.response.ListMailOrdersResModel;
import com.ixvoro.android.nearby.model.response.MailOrderPrintResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothSppTool;
import com.ixvoro.android.nearby.ui.post.BasePrintActivity;
import com.ixvoro.android.nearby.ui.post.edit.GoodsTypeEnum;
import com.ixvoro.android.nearby.ui.post.edit.OrderTemplateEnum;
import com.ixvoro.android.nearby.ui.post.edit.OrderTypeEnum;
import com.ixvoro.android.nearby.widget.SingleChoiceDialogEx;
import com.ixvoro.android.nearby.widget.VoiceRecordDialog;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;
import com.bigkoo.pickerview.OptionsPickerView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * Acts as the NewOrderView, so the presenter answers through the on... callbacks below; initView
 * needs binding and presenter to be set already by initBinding and initPresenter.
 */
public class PostNewOrderActivity extends BasePrintActivity<ActivityNewPostOrderBinding> implements NewOrderView {

    private ActivityNewPostOrderBinding binding;
    private NewOrderPresenter presenter;
    private SiteInfo siteInfo; //当前网点数据
    /**
     * Region parts are kept apart from the area TextViews because the price and order requests
     * need them separately; null or empty means no region is chosen, and both validateForm and the
     * price stream check for that.
     */
    private String senderProvince, senderCity, senderCounty, consigneeProvince, consigneeCity, consigneeCounty;
    private OptionsPickerView addressPicker;
    /**
     * onActivityResult maps only value 2 to "s"; any other value, including the initial 0, parses
     * the picked image as sender data ("j").
     */
    private int pictureType = 0; // 1：寄件人图片，2：收件人图片

    /**
     * The picker callback writes sender fields for 0 and consignee fields for 1, and ignores any
     * other value, including the initial -1.
     */
    private int areaType = -1; // 0：寄件人，1：收件人
    /**
     * Stays null until syncServiceSiteAddressSuccess; while null, tapping either area row starts a
     * load instead of opening the picker.
     */
    private List<ProCityAreaModel> proCityAreas;
    /**
     * Keeps repeated area taps from firing several syncServiceSiteAddress requests while one is in
     * flight; both the success and the failure callbacks clear it.
     */
    private boolean areaLoading;
    private SingleChoiceDialogEx<OrderTypeEnum> orderTypeDialog;
    private SingleChoiceDialogEx<GoodsTypeEnum> goodsTypeDialog;
    /**
     * Set by the template dialog in printWithCheck before submitOrder(true); printMailOrder reads
     * its code, so the print path depends on this choice having been made.
     */
    private OrderTemplateEnum orderTemplate;

    /**
     * Request code for the sender verification screen; a RESULT_OK reply marks the sender as
     * verified in onActivityResult.
     */
    private static final int REPLACE_SEND_REQUEST_CODE = 10010;
    private Disposable priceDisposable; //价格计算的Rx事件，用于在onDestroy里面取消监听
    /**
     * The senderWay and receiverWay fields record how each side was filled ("手动输入" is manual
     * input); every input path overwrites them, and onCreateResult uploads them with the order log
     * event.
     */
    private String senderWay = "手动输入";
    private String receiverWay = "手动输入";
    /**
     * Becomes true only through setReplaceSendState(true), after verification or a passing ID
     * check; any edit to the sender name or phone sets it back to false.
     */
    private boolean replaceSend;
    /**
     * Built lazily on the first failed sender check in validateForm and reused after that.
     */
    private AlertDialog idInfoDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8002 && resultCode == RESULT_OK) {
            printWithCheck();
        }
        if (requestCode == 17 && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                // The content URI is resolved to a file path; the side it belongs to comes from
                // pictureType, which the image button set just before picking.
                String url = UriUtils.getPath(this, data.getData());
                File file = new File(url);
                String orderType;
                if (pictureType == 2) {
                    orderType = "s";
                } else {
                    orderType = "j";
                }
                presenter.parseImage(orderType, file);
            }
        }
        if (REPLACE_SEND_REQUEST_CODE == requestCode && resultCode == RESULT_OK) {
            setReplaceSendState(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing the price subscription stops debounced emissions from reaching the views and
        // presenter after the activity is gone.
        super.onDestroy();
        if (priceDisposable != null) {
            priceDisposable.dispose();
        }
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    @Override
    public void initView() {
        // The site is read once; only its region is prefilled here, while its name, phone and
        // address are copied only when sendBySelf is tapped.
        siteInfo = SiteManager.getInstance().getSiteInfo();
        senderProvince = siteInfo.province;
        senderCity = siteInfo.city;
        senderCounty = siteInfo.county;
        binding.senderArea.setText(joinAddress(senderProvince, senderCity, senderCounty));
        // fillSenderFromSite sets the name and phone, which fires the text watchers below and
        // resets replaceSend; the sender then matches the site, so validateForm needs no
        // verification.
        binding.sendBySelf.setOnClickListener(v -> {
            fillSenderFromSite(siteInfo);
            senderWay = "本人代寄";
        });

        // Losing focus on the name or the phone field asks the server whether the sender has ID
        // info on record, unless the sender is the site itself.
        binding.senderName.setOnFocusChangeListener((v, hasFocus) -> {
            checkIdInfo(hasFocus);
        });

        // Any change to the sender name invalidates an earlier verification, because it applied to
        // the old identity.
        binding.senderName.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence s) {
                replaceSend = false;
                setReplaceSendState(replaceSend);
            }
        });

        binding.senderPhone.setOnFocusChangeListener((v, hasFocus) -> {
            checkIdInfo(hasFocus);
        });

        binding.senderPhone.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence s) {
                replaceSend = false;
                setReplaceSendState(replaceSend);
            }
        });

        binding.senderVerify.setOnClickListener(v -> openSenderVerify());

        // Nulls the sender region parts so validateForm rejects the form until a region is picked
        // again; clearing the area text also feeds the price stream, but onNext then returns early
        // because senderProvince is empty.
        binding.senderClear.setOnClickListener(v -> {
            binding.senderVerify.setVisibility(View.GONE);
            binding.senderName.setText("");
            binding.senderPhone.setText("");
            senderProvince = null;
            senderCity = null;
            senderCounty = null;
            binding.senderArea.setText("");
            binding.senderAddress.setText("");
        });

        binding.consigneeClear.setOnClickListener(v -> {
            binding.consigneeName.setText("");
            binding.consigneePhone.setText("");
            consigneeProvince = null;
            consigneeCity = null;
            consigneeCounty = null;
            binding.consigneeArea.setText("");
            binding.consigneeAddress.setText("");
        });

        // options1, options2 and options3 index the province, city and county levels of
        // proCityAreas, the same tree given to setPicker; for example, (0, 1, 2) selects the first
        // province's second city's third county.
        OptionsPickerView.Builder optionsPickerBuilder = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            // Guards against a selection arriving before any region data has loaded.
            if (proCityAreas == null || proCityAreas.isEmpty()) {
                return;
            }
            if (areaType == 0) {
                senderProvince = proCityAreas.get(options1).getTitle();
                senderCity = proCityAreas.get(options1).getItems().get(options2).getTitle();
                senderCounty = proCityAreas.get(options1).getItems().get(options2).getItems().get(options3).getTitle();
                binding.senderArea.setText(senderProvince + senderCity + senderCounty);
            } else if (areaType == 1) {
                consigneeProvince = proCityAreas.get(options1).getTitle();
                consigneeCity = proCityAreas.get(options1).getItems().get(options2).getTitle();
                consigneeCounty = proCityAreas.get(options1).getItems().get(options2).getItems().get(options3).getTitle();
                binding.consigneeArea.setText(consigneeProvince + consigneeCity + consigneeCounty);
            }
        });
        optionsPickerBuilder.setContentTextSize(25);
        optionsPickerBuilder.setLineSpacingMultiplier(2.0f);
        addressPicker = optionsPickerBuilder.build();

        // Each choice stores its desc as the text and its code as the tag; submitOrder reads the
        // tag, so a type must be chosen before submitting.
        orderTypeDialog = new SingleChoiceDialogEx<OrderTypeEnum>(this);
        orderTypeDialog.setItemsWithCallback(Arrays.asList(OrderTypeEnum.values()), item -> {
            if (item == null) {
                return;
            }
            binding.orderType.setText(item.desc);
            binding.orderType.setTag(item.getCode());
            // For freight orders the price row is shown with the label "到付金额" (collect-on-delivery
            // amount); for other types it is shown only when the site config priceTemplet is "1".
            // submitOrder sends price and weight only while that row is visible, so this choice
            // also decides whether they are sent.
            if (OrderTypeEnum.freight.code.equals(item.code)) {
                binding.freightLayout.setVisibility(View.VISIBLE);
                binding.freightDivider.setVisibility(View.VISIBLE);
                binding.priceLabel.setText("到付金额(￥)");
                binding.priceLayout.setVisibility(View.VISIBLE);
            } else {
                binding.priceLabel.setText("预估金额(￥)");
                String priceTemplet = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("priceTemplet");
                if (TextUtils.equals("1", priceTemplet)) {
                    binding.priceLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.priceLayout.setVisibility(View.GONE);
                }
            }
        }).setTitle("请选择寄件类型");

        // Same text/tag pattern as the order type dialog; submitOrder reads goodsType's tag as the
        // goods type code.
        goodsTypeDialog = new SingleChoiceDialogEx<GoodsTypeEnum>(this);
        goodsTypeDialog.setItemsWithCallback(Arrays.asList(GoodsTypeEnum.values()), item -> {
            if (item == null) {
                return;
            }
            binding.goodsType.setText(item.desc);
            binding.goodsType.setTag(item.getCode());
        }).setTitle("请选择物品类型");

        // throttleFirst drops taps that come within 500 ms of the last accepted one, so a double
        // tap opens only one dialog. Without the record permission, checkRecordPermission requests
        // it and no dialog opens; the paste preview is hidden in either case.
        RxView.clicks(binding.senderVoice).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (checkRecordPermission(PostNewOrderActivity.this)) {
                    new VoiceRecordDialog(PostNewOrderActivity.this) {

                        // Holds the finished recognition segments; partial text is shown after
                        // them but not stored, so each later final result replaces it.
                        StringBuilder textBuilder = new StringBuilder();

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onRecognizePartial(String s) {
                            ((VoiceRecordBinding) binding).firstTextView.setText(textBuilder.toString() + s);
                        }

                        // On close, whatever text is on screen, even a trailing partial result, is
                        // sent for parsing as sender data; an empty transcript sends nothing and
                        // leaves senderWay unchanged.
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            super.onDismiss(dialog);
                            if (TextUtils.isEmpty(((VoiceRecordBinding) binding).firstTextView.getText().toString())) {
                                return;
                            }
                            AddressAnalyzeReqModel requestModel = new AddressAnalyzeReqModel();
                            requestModel.strAddress = ((VoiceRecordBinding) binding).firstTextView.getText().toString();
                            presenter.parseText("j", requestModel);
                            senderWay = "语音识别";
                        }

                        // Recognition is restarted with this dialog as the listener before the
                        // error hint is shown.
                        @Override
                        public void onRecognizeError(int reason, String message) {
                            super.onRecognizeError(reason, message);
                            IvrManager.getInstance().startRecognize(this);
                            ((VoiceRecordBinding) binding).secondTextView.setText("识别出错，取消重试");
                        }

                        // Each final segment is appended with a trailing space, so the segments
                        // "first" and "second" display as "first second ".
                        @Override
                        public void onRecognizeResult(int type, String text) {
                            textBuilder.append(text).append(" ");
                            ((VoiceRecordBinding) binding).firstTextView.setText(textBuilder.toString());
                        }
                    }.show();
                }
                binding.senderPasteLayout.setVisibility(View.GONE);
            }
        });

        // Mirrors the sender voice handler, but parses the transcript as consignee data ("s") and
        // records receiverWay.
        RxView.clicks(binding.consigneeVoice).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (checkRecordPermission(PostNewOrderActivity.this)) {
                    new VoiceRecordDialog(PostNewOrderActivity.this) {

                        StringBuilder textBuilder = new StringBuilder();

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onRecognizePartial(String s) {
                            ((VoiceRecordBinding) binding).firstTextView.setText(textBuilder.toString() + s);
                        }

                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            super.onDismiss(dialog);
                            if (TextUtils.isEmpty(((VoiceRecordBinding) binding).firstTextView.getText().toString())) {
                                return;
                            }
                            AddressAnalyzeReqModel requestModel = new AddressAnalyzeReqModel();
                            requestModel.strAddress = ((VoiceRecordBinding) binding).firstTextView.getText().toString();
                            presenter.parseText("s", requestModel);
                            receiverWay = "语音识别";
                        }

                        @Override
                        public void onRecognizeError(int reason, String message) {
                            super.onRecognizeError(reason, message);
                            IvrManager.getInstance().startRecognize(this);
                            ((VoiceRecordBinding) binding).secondTextView.setText("识别出错，取消重试");
                        }

                        @Override
                        public void onRecognizeResult(int type, String text) {
                            textBuilder.append(text).append(" ");
                            ((VoiceRecordBinding) binding).firstTextView.setText(textBuilder.toString());
                        }
                    }.show();
                }
                binding.consigneePasteLayout.setVisibility(View.GONE);
            }
        });

        // pictureType must be set before picking because onActivityResult uses it to pick the
        // parse side; senderWay is recorded even if the picker is cancelled.
        binding.senderImage.setOnClickListener(v -> {
            pictureType = 1;
            PhotoUtils.pickImage(PostNewOrderActivity.this);
            binding.senderPasteLayout.setVisibility(View.GONE); // 隐藏掉 粘贴板
            senderWay = "图片识别";
        });

        // Consignee version of the image pick; pictureType 2 makes onActivityResult parse the
        // image as "s".
        binding.consigneeImage.setOnClickListener(v -> {
            pictureType = 2;
            binding.consigneePasteLayout.setVisibility(View.GONE); // 隐藏掉 粘贴板
            PhotoUtils.pickImage(PostNewOrderActivity.this);
            receiverWay = "图片识别";
        });

        // The clipboard text is shown in the paste preview and sent as-is for sender parsing;
        // unlike the voice path, there is no check for empty text here.
        binding.senderPaste.setOnClickListener(v -> {
            String clipboardText = TextUtil.getClipboardText();
            binding.senderPasteLayout.setVisibility(View.VISIBLE);
            binding.senderPasteText.setText(clipboardText);
            AddressAnalyzeReqModel requestModel = new AddressAnalyzeReqModel();
            requestModel.strAddress = clipboardText;
            presenter.parseText("j", requestModel);
            senderWay = "智能粘贴";
        });

        // Consignee version of smart paste, parsed with "s".
        binding.consigneePaste.setOnClickListener(v -> {
            String clipboardText = TextUtil.getClipboardText();
            binding.consigneePasteLayout.setVisibility(View.VISIBLE);
            binding.consigneePasteText.setText(clipboardText);
            AddressAnalyzeReqModel requestModel = new AddressAnalyzeReqModel();
            requestModel.strAddress = clipboardText;
            presenter.parseText("s", requestModel);
            receiverWay = "智能粘贴";
        });

        // Both checks keep a second copy from opening and keep the dialog from being shown on a
        // finishing activity.
        binding.goodsTypeLayout.setOnClickListener(v -> {
            if (!goodsTypeDialog.isShowing() && !isFinishing()) {
                goodsTypeDialog.show();
            }
        });

        binding.orderTypeLayout.setOnClickListener(v -> {
            if (!orderTypeDialog.isShowing() && !isFinishing()) {
                orderTypeDialog.show();
            }
        });

        // areaType is set before anything else, so a picker opened later by
        // syncServiceSiteAddressSuccess still writes to the side that was tapped last. If a load
        // is already running, the tap only updates areaType.
        binding.senderAreaLayout.setOnClickListener(view -> {
            areaType = 0;
            if (proCityAreas == null) {
                if (!areaLoading) {
                    areaLoading = true;
                    presenter.syncServiceSiteAddress();
                }
            } else {
                if (!addressPicker.isShowing() && !isFinishing()) {
                    addressPicker.show();
                }
            }
        });

        binding.consigneeAreaLayout.setOnClickListener(view -> {
            areaType = 1;
            if (proCityAreas == null) {
                if (!areaLoading) {
                    areaLoading = true;
                    presenter.syncServiceSiteAddress();
                }
            } else {
                if (!addressPicker.isShowing() && !isFinishing()) {
                    addressPicker.show();
                }
            }
        });

        // The weight buttons join the stream as tagged emissions; the map step below compares each
        // emission with "cmd-add" and "cmd-minus" to tell clicks from region text.
        ViewClickObservable btnAdd = new ViewClickObservable(binding.weightAdd, "cmd-add");
        ViewClickObservable btnMinus = new ViewClickObservable(binding.weightMinus, "cmd-minus");
        List<Observable<? extends CharSequence>> observables = new ArrayList<>();
        observables.add(btnAdd);
        observables.add(btnMinus);
        // Region text changes are included so a new price is requested whenever either side's
        // region changes; RxTextView.textChanges also emits the current text when subscribed.
        observables.add(com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.senderArea));
        observables.add(com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.consigneeArea));
        // The map step applies the weight change and then turns every event into the same token,
        // so the debounce only marks that something changed. A typed weight is not part of this
        // stream.
        Observable.merge(observables).map(new Function<CharSequence, String>() {
            @Override
            public String apply(CharSequence charSequence) throws Exception {
                if (TextUtils.equals(charSequence, "cmd-add")) {
                    int w = TextUtil.parseInt(binding.goodsWeight.getText().toString()) + 1;
                    if (w >= 0) {
                        binding.goodsWeight.setText(String.valueOf(w));
                    }
                }
                if (TextUtils.equals(charSequence, "cmd-minus")) {
                    // A step below zero is ignored; for example, weight "0" minus 1 gives -1, and
                    // the text stays "0".
                    int w = TextUtil.parseInt(binding.goodsWeight.getText().toString()) - 1;
                    if (w >= 0) {
                        binding.goodsWeight.setText(String.valueOf(w));
                    }
                }
                return "getMailOrderPrice";
            }
        }).debounce(500, TimeUnit.MILLISECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so onDestroy can dispose the subscription.
                priceDisposable = d;
            }

            @Override
            public void onNext(Object o) {
                // No request is made until both provinces are known and the rounded weight is
                // non-zero.
                if (TextUtils.isEmpty(consigneeProvince) || TextUtils.isEmpty(senderProvince)) {
                    return;
                }
                double weight = TextUtil.parseRoundedDouble(binding.goodsWeight.getText().toString());
                if (weight == 0d) {
                    return;
                }
                // Only the two provinces and the weight are sent; onGetMailOrderPrice later
                // compares these same three values with the current form.
                GetMailOrderPriceReqModel req = new GetMailOrderPriceReqModel();
                req.consigneeProvince = consigneeProvince;
                req.goodsWeight = TextUtil.parseRoundedDouble(binding.goodsWeight.getText().toString());
                req.senderProvince = senderProvince;
                presenter.getMailOrderPrice(req);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // The minus button shows one image while the weight is above zero and another at zero or
        // when the text can't be parsed.
        binding.goodsWeight.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence s) {
                int w = TextUtil.parseInt(s.toString());
                if (w > 0) {
                    binding.weightMinus.setImageResource(2131231277);
                } else {
                    binding.weightMinus.setImageResource(2131231276);
                }
            }
        });

        // An inserted chunk is accepted only if it is all digits; otherwise the whole chunk is
        // dropped, so pasting "1.5" inserts nothing and the weight stays a whole number.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (ValidateUtil.isDigitsOnly(source.toString())) {
                    return source;
                } else {
                    return "";
                }
            }
        };

        // The new filter is appended so that filters already on the field are kept.
        InputFilter[] filters = binding.goodsWeight.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[newFilters.length - 1] = inputFilter;
        binding.goodsWeight.setFilters(newFilters);

        // The first entry of each enum is the initial selection.
        if (goodsTypeDialog != null) {
            goodsTypeDialog.selectItem(0);
        }
        if (orderTypeDialog != null) {
            orderTypeDialog.selectItem(0);
        }
        binding.goodsWeight.setText("1");
        // throttleFirst of one second keeps rapid taps from creating duplicate orders.
        RxView.clicks(binding.submit).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (!validateForm())  return;
            submitOrder(false);
        });
        // Printing runs the same validation inside printWithCheck before it touches Bluetooth.
        binding.print.setOnClickListener(v -> printWithCheck());
    }

    /**
     * Checks run in a fixed order, and only the first failure is shown as a toast. The sender name
     * and phone are trimmed first; the other fields are checked as typed.
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(binding.senderName.getText().toString().trim())) {
            ToastUtil.showShort("寄件人姓名" + "不能为空");
            return false;
        } else if (TextUtils.isEmpty(binding.senderPhone.getText().toString().trim())) {
            ToastUtil.showShort("寄件人电话" + "不能为空");
            return false;
        } else if (!isSameAsSite() && !replaceSend) {
            if (idInfoDialog == null) {
                idInfoDialog = new AlertDialog.Builder(this)
                        .setMessage(getResources().getString(2131755195))
                        .setPositiveButton(getResources().getString(2131755106), (dialog, which) -> openSenderVerify())
                        .setNegativeButton(getResources().getString(2131755199), (dialog, which) -> fillSenderFromSite(siteInfo))
                        .create();
            }
            if (!idInfoDialog.isShowing()) {
                idInfoDialog.show();
            }
            return false;
        } else if (TextUtils.isEmpty(senderProvince)) {
            ToastUtil.showShort("寄件人" + "省市区不能为空");
            return false;
        } else if (TextUtils.isEmpty(binding.senderAddress.getText().toString())) {
            ToastUtil.showShort("寄件人" + "地址不能为空");
            return false;
        } else if (TextUtils.isEmpty(binding.consigneeName.getText().toString())) {
            ToastUtil.showShort("收件人" + "姓名不能为空");
            return false;
        } else if (TextUtils.isEmpty(binding.consigneePhone.getText().toString())) {
            ToastUtil.showShort("收件人" + "电话不能为空");
            return false;
        } else if (TextUtils.isEmpty(consigneeProvince)) {
            ToastUtil.showShort("收件人" + "省市区不能为空");
            return false;
        } else if (TextUtils.isEmpty(binding.consigneeAddress.getText().toString())) {
            ToastUtil.showShort("收件人" + "地址不能为空");
            return false;
        } else if (TextUtils.isEmpty(binding.goodsType.getText().toString())) {
            ToastUtil.showShort("物品类型不能为空");
            return false;
        } else if (TextUtils.isEmpty(binding.orderType.getText().toString())) {
            ToastUtil.showShort("订单类型不能为空");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each gate returns early on failure: form validation, the base class Bluetooth permission
     * check, the runtime BLUETOOTH permission with request code 292, then a configured printer
     * address. After a permission prompt the user must press print again, because
     * onRequestPermissionsResult only shows a toast.
     */
    private void printWithCheck() {
        if (!validateForm()) {
            return;
        }
        if (!hasBTPermission()) {
            return;
        }
        if (!PermissionUtil.checkAndRequestPermissions(this, 292, new String[]{Manifest.permission.BLUETOOTH})) {
            return;
        }
        //没有连接蓝牙，需要配置
        if (!checkBluetoothAddress()) {
            new AlertDialog.Builder(this)
                    .setMessage("打印机未设置")
                    .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Router.build("/post/order/manager/PrinterManagerActivity").navigate();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
            return;
        }
        //开始选择打印样式，但是不管是否打印成功，都应该插入一条运单数据
        new AlertDialog.Builder(this).setTitle("请选择打印模板")
                .setSingleChoiceItems(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, OrderTemplateEnum.values()), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        orderTemplate = OrderTemplateEnum.values()[which];
                        submitOrder(true);
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Needs a non-empty trimmed name and phone, which are passed to the verification screen; a
     * RESULT_OK reply comes back through onActivityResult under REPLACE_SEND_REQUEST_CODE.
     */
    private void openSenderVerify() {
        String n = binding.senderName.getText().toString().trim();
        String p = binding.senderPhone.getText().toString().trim();
        if (TextUtils.isEmpty(n)) {
            ToastUtil.showShort("姓名不可为空，请填写");
            return;
        }
        if (TextUtils.isEmpty(p)) {
            ToastUtil.showShort("电话不可为空，请填写");
            return;
        }
        RouteBuilder builder = Router.build("/post/senderVerify/SenderRealVerifyActivity");
        builder.withString("sender_name", n);
        builder.withString("sender_mobile", p);
        builder.navigateForResult(this, REPLACE_SEND_REQUEST_CODE);
    }

    /**
     * Runs only on focus loss, when the sender is not the site and both name and phone are
     * non-empty; the answer arrives in onCheckIdInfoSuccess.
     */
    private void checkIdInfo(boolean hasFocus) {
        if (!hasFocus && !isSameAsSite()) {
            String name = binding.senderName.getText().toString().trim();
            String mobile = binding.senderPhone.getText().toString().trim();
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile)) {
                CheckHasIdInfoReqModel req = new CheckHasIdInfoReqModel();
                req.name = name;
                req.mobile = mobile;
                presenter.checkIdInfo(req);
            }
        }

    }
    /**
     * Compares the trimmed sender name and phone with the site's. A match also hides the verify
     * button as a side effect, and that happens on each call from validateForm, checkIdInfo and
     * submitOrder.
     */
    private boolean isSameAsSite() {
        if (siteInfo == null) {
            return false;
        } else if (TextUtils.equals(siteInfo.name, binding.senderName.getText().toString().trim()) &&
                TextUtils.equals(siteInfo.mobile, binding.senderPhone.getText().toString().trim())
        ) {
            //将替寄的视图隐藏
            binding.senderVerify.setVisibility(View.GONE);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The type codes come from the view tags set by the selection dialogs. Price and weight are
     * included only while the price row is visible: the price as a rounded double, the weight as
     * the raw text.
     */
    private void submitOrder(boolean isPrint) {
        CreateMailOrderReqModel req = new CreateMailOrderReqModel();
        req.consigneeName = binding.consigneeName.getText().toString();
        req.consigneePhone = binding.consigneePhone.getText().toString();
        req.consigneeProvince = consigneeProvince;
        req.consigneeCity = consigneeCity;
        req.consigneeCounty = consigneeCounty;
        req.consigneeAddress = binding.consigneeAddress.getText().toString();
        req.replaceSend = isSameAsSite();
        req.senderName = binding.senderName.getText().toString().trim();
        req.senderPhone = binding.senderPhone.getText().toString().trim();
        req.senderProvince = senderProvince;
        req.senderCity = senderCity;
        req.senderCounty = senderCounty;
        req.senderAddress = binding.senderAddress.getText().toString();
        req.goodsTypeName = binding.goodsType.getText().toString();
        req.goodsTypeCode = binding.goodsType.getTag().toString();
        req.orderTypeName = binding.orderType.getText().toString();
        req.orderTypeCode = binding.orderType.getTag().toString();
        req.goodsRemark = binding.goodsRemark.getText().toString();
        if (binding.priceLayout.getVisibility() == View.VISIBLE) { //如果价格布局可见，传价格和重量值
            req.actualPrice = TextUtil.parseRoundedDouble(binding.price.getText().toString());
            req.goodsWeight = binding.goodsWeight.getText().toString();
        }
        presenter.createMailOrder(isPrint, req);
    }

    /**
     * orderTemplate must already be set by the template dialog; the presenter's reply arrives in
     * onPrintResult.
     */
    private void printMailOrder(ListMailOrdersResModel.MailOrderVo mailOrder) {
        MailOrderPrintReqModel req = new MailOrderPrintReqModel();
        req.templetType = orderTemplate.code;
        req.mailOrderDetail = mailOrder;
        presenter.printMailOrder(req);
    }

    /**
     * Null or empty site values become empty text, and the region is rebuilt with joinAddress,
     * which skips blank parts. Setting the name and phone fires their watchers, which reset
     * replaceSend.
     */
    private void fillSenderFromSite(SiteInfo siteInfo) {
        //将替寄的视图隐藏
        binding.senderVerify.setVisibility(View.GONE);
        binding.senderName.setText(TextUtils.isEmpty(siteInfo.name) ? "" : siteInfo.name);
        binding.senderPhone.setText(TextUtils.isEmpty(siteInfo.mobile) ? "" : siteInfo.mobile);
        senderProvince = siteInfo.province;
        senderCity = siteInfo.city;
        senderCounty = siteInfo.county;
        binding.senderArea.setText(joinAddress(senderProvince, senderCity, senderCounty));
        binding.senderAddress.setText(TextUtils.isEmpty(siteInfo.address) ? "" : siteInfo.address);
    }

    /**
     * Below API 23, permissions are granted at install time, so the result is true. Otherwise a
     * missing permission triggers a request with code 19 and returns false; this class's
     * onRequestPermissionsResult acts only on 292, so the user taps the voice button again after
     * granting.
     */
    private boolean checkRecordPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //6.0才用动态权限
            if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 19);
                return false;
            }
        }
        return true;
    }

    @SuppressLint("SetTextI18n")
    private void fillAddress(String orderType, AddressAnalyzeResModel data) {
        String province = data.province == null ? "" : data.province;
        String city = data.city == null ? "" : data.city;
        String county = data.county == null ? "" : data.county;
        String address = province + city + county;
        if (TextUtils.equals(orderType, "j")) {
            if (data.name != null) {
                binding.senderName.setText(data.name);
            }
            if (data.mobile != null) {
                binding.senderPhone.setText(data.mobile);
            }
            if (!TextUtils.isEmpty(province)) {
                senderProvince = province;
            }
            if (!TextUtils.isEmpty(city)) {
                senderCity = city;
            }
            if (!TextUtils.isEmpty(county)) {
                senderCounty = county;
            }
            if (!TextUtils.isEmpty(address)) {
                binding.senderArea.setText(address);
            }
            if (data.address != null) {
                binding.senderAddress.setText(data.address);
            }

        }
        if (TextUtils.equals(orderType, "s")) {
            if (data.name != null) {
                binding.consigneeName.setText(data.name);
            }
            if (data.mobile != null) {
                binding.consigneePhone.setText(data.mobile);
            }
            if (!TextUtils.isEmpty(province)) {
                consigneeProvince = province;
            }
            if (!TextUtils.isEmpty(city)) {
                consigneeCity = city;
            }
            if (!TextUtils.isEmpty(county)) {
                consigneeCounty = county;
            }
            if (!TextUtils.isEmpty(address)) {
                binding.consigneeArea.setText(address);
            }
            if (data.address != null) {
                binding.consigneeAddress.setText(data.address);
            }
        }
    }

    //发送打印成功的callback至服务端
    private void requestPrintCallback(ListMailOrdersResModel.MailOrderVo mailOrderVo) {
        // Sends a one-item list with the order id, bill code and operationTime, which
        // onPrintResult set to the print time.
        List<PrintCallbackReqModel> callbackReqModels = new ArrayList<>();
        PrintCallbackReqModel printCallbackReqModel = new PrintCallbackReqModel();
        printCallbackReqModel.mailOrderId = mailOrderVo.mailOrderId;
        printCallbackReqModel.billCode = mailOrderVo.billCode;
        printCallbackReqModel.operationTime = mailOrderVo.operationTime;
        callbackReqModels.add(printCallbackReqModel);
        presenter.sendPrintCallbacks(callbackReqModels);
    }

    /**
     * Stores the flag and updates the verify button: once passed, it shows the passed text and
     * colour and is disabled; otherwise it is enabled for another verification.
     */
    private void setReplaceSendState(boolean idInfoPass) {
        replaceSend = idInfoPass;
        if (idInfoPass) {
            binding.senderVerify.setText(getResources().getString(2131755196));
            binding.senderVerify.setTextColor(getResources().getColor(2131099688));
            binding.senderVerify.setEnabled(false);
        } else {
            binding.senderVerify.setText(getResources().getString(2131755197));
            binding.senderVerify.setTextColor(getResources().getColor(2131099693));
            binding.senderVerify.setEnabled(true);
        }
    }

    /**
     * The order is turned into a map with formatted times for the print template and sent with the
     * page size and template text; the presenter reports completion through onBluePrintResult.
     */
    private void printOrder(String nWidth, String nHeight, String printTemplate, ListMailOrdersResModel.MailOrderVo mailOrder) {
        HashMap<String, Object> formatMailOrder = ObjectMapHelper.toMapWithFormattedTime(mailOrder);
        presenter.printBlueWayBill(mailOrder, nWidth, nHeight, printTemplate, formatMailOrder);
    }

    // 拼接省市区，跳过空值
    private String joinAddress(String province, String city, String county) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(province)) {
            builder.append(province);
        }
        if (!TextUtils.isEmpty(city)) {
            builder.append(city);
        }
        if (!TextUtils.isEmpty(county)) {
            builder.append(county);
        }
        return builder.toString();
    }

    @Override
    public void syncServiceSiteAddressFail() {
        // Clearing the flag lets the next area tap retry the load.
        areaLoading = false;
    }

    @Override
    public void syncServiceSiteAddressSuccess(List<ProCityAreaModel> data) {
        List<List<ProCityAreaModel.ItemsBeanX>> options2Items = new ArrayList<>();
        List<List<List<ProCityAreaModel.ItemsBeanX.ItemsBean>>> options3Items = new ArrayList<>();
        // 各省的市列表，以及各市的区列表
        for (ProCityAreaModel pro : data) {
            options2Items.add(pro.getItems());
            List<List<ProCityAreaModel.ItemsBeanX.ItemsBean>> options2Item = new ArrayList<>();
            for (ProCityAreaModel.ItemsBeanX city : pro.getItems()) {
                options2Item.add(city.getItems());
            }
            options3Items.add(options2Item);
        }
        addressPicker.setPicker(data, options2Items, options3Items);
        if (!addressPicker.isShowing() && !isFinishing()) {
            addressPicker.show();
        }
        proCityAreas = data;
        areaLoading = false;
    }

    @Override
    public void onCheckIdInfoSuccess(Boolean pass) {
        if (pass == null) {
            return;
        }
        binding.senderVerify.setVisibility(View.VISIBLE);
        setReplaceSendState(pass);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return true;
    }

    @Override
    public void onCreateResult(boolean isPrint, ListMailOrdersResModel.MailOrderVo mailOrderVo) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("recordPosterWay", senderWay);
        hashMap.put("recordReceiverWay", receiverWay);
        LogUploader.logTypedEvent(hashMap, "post_order");
        if (mailOrderVo != null) {
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            if (isPrint) {
                printMailOrder(mailOrderVo);
            } else {
                finish();
            }
        } else {
            ToastUtil.showShort("订单创建失败，请重试");
        }
    }

    @Override
    public void onGetMailOrderPrice(GetMailOrderPriceReqModel req, Double price) {
        if (price != null && TextUtils.equals(req.senderProvince, senderProvince)
                && TextUtils.equals(req.consigneeProvince, consigneeProvince)
                && req.goodsWeight == TextUtil.parseRoundedDouble(binding.goodsWeight.getText().toString()).doubleValue()) {
            binding.price.setText(String.valueOf(price));
        }
    }

    @Override
    public void onBluePrintResult(ListMailOrdersResModel.MailOrderVo mailOrder) {
        requestPrintCallback(mailOrder);
    }

    @Override
    public void onPrintResult(MailOrderPrintResModel mailOrderPrintResModel) {
        if (mailOrderPrintResModel != null && mailOrderPrintResModel.mailOrderDetail != null) {
            mailOrderPrintResModel.mailOrderDetail.printTime = DateTime.now().getMillis();
            mailOrderPrintResModel.mailOrderDetail.operationTime = mailOrderPrintResModel.mailOrderDetail.printTime;
            printOrder(mailOrderPrintResModel.width, mailOrderPrintResModel.height, mailOrderPrintResModel.printMsg, mailOrderPrintResModel.mailOrderDetail);
        } else {
            ToastUtil.showShort("数据出错，请重试");
            LoadingDialog.dismiss();
        }
    }

    @Override
    public void onPrintNotice() {
        ToastUtil.showShort("打印完成");
        finish();
    }

    @Override
    public void onParseImg(String orderType, AddressAnalyzeResModel data) {
        ToastUtil.showShort("解析完成");
        fillAddress(orderType, data);
    }

    @Override
    public void onParseTxt(String orderType, AddressAnalyzeResModel data) {
        ToastUtil.showShort("解析完成");
        fillAddress(orderType, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 292) {
            if (!PermissionUtil.isAllGranted(grantResults)) {
                ToastUtil.showShort("打印需要开启蓝牙权限");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public String getActivityTitle() {
        return "新建寄件订单";
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * The device, state, scan and error callbacks do nothing on this screen.
     */
    @Override
    public void onBluetoothDeviceChange(List<BluetoothDevice> devices) {

    }

    @Override
    public void onBluetoothStateChange(BluetoothSppTool.Status status) {

    }

    @Override
    public void onScanSuccess(String address) {

    }

    @Override
    public void onScanSuccess(String[] data) {

    }

    @Override
    public void onError(String errorMsg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_post_order;
    }

    @Override
    public void initBinding(ActivityNewPostOrderBinding viewBinding) {
        binding = viewBinding;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new NewOrderPresenter(this);
    }
}

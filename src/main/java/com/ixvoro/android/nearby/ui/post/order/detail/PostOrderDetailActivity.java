/*
 * Shows one mail order in full and lets the operator print it over Bluetooth, reprint it, reject
 * it, edit it, call the people on it, view its tracking trace and verify its coupon. The order
 * arrives as a serializable intent extra and is held in mailOrderVo. refresh() redraws every view
 * from that object and rewires the buttons for its status. Each presenter callback (print, reject,
 * trace, coupon detail, verify) replaces or patches mailOrderVo and redraws. Changes are posted on
 * EventBus as a MailOrderHolder carrying the list position, and MailOrderHolder and CodeHolder
 * events from elsewhere are observed until onDestroy disposes them.
 */
package com.ixvoro.android.nearby.ui.post.order.detail;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.CodeHolder;
import com.ixvoro.android.nearby.bean.MailOrderHolder;
import com.ixvoro.android.nearby.databinding.ActivityOrderDetailBinding;
import com.ixvoro.android.nearby.databinding.EmptyViewBinding;
import com.ixvoro.android.nearby.helper.ObjectMapHelper;
import com.ixvoro.android.nearby.model.request.CouponDetailReqModel;
import com.ixvoro.android.nearby.model.request.CouponVerifyReqModel;
import com.ixvoro.android.nearby.model.request.MailOrderPrintReqModel;
import com.ixvoro.android.nearby.model.request.PostOrderReqModel;
import com.ixvoro.android.nearby.model.request.PrintCallbackReqModel;
import com.ixvoro.android.nearby.model.request.RejectOrderReqModel;
import com.ixvoro.android.nearby.model.response.CouponDetailResModel;
import com.ixvoro.android.nearby.model.response.ListMailOrdersResModel;
import com.ixvoro.android.nearby.model.response.MailOrderPrintResModel;
import com.ixvoro.android.nearby.model.response.PostOrderTraceResModel;
import com.ixvoro.android.nearby.model.response.RejectOrderReasonResModel;
import com.ixvoro.android.nearby.model.response.RejectOrderResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothSppTool;
import com.ixvoro.android.nearby.ui.post.BasePrintActivity;
import com.ixvoro.android.nearby.ui.post.edit.OrderTemplateEnum;
import com.ixvoro.android.nearby.ui.post.edit.OrderTypeEnum;
import com.ixvoro.android.nearby.ui.post.order.fragment.MailOrderPresenter;
import com.ixvoro.android.nearby.ui.post.order.fragment.MailOrderView;
import com.ixvoro.android.nearby.widget.PositionChoiceDialog;
import com.ixvoro.android.nearby.widget.SelectDialog;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class PostOrderDetailActivity extends BasePrintActivity implements MailOrderView {
    /**
     * Tells the server whether a reprint keeps the original bill code; only the reprint dialog
     * sets it. The same value goes into the print request and the later print callback report, so
     * both describe the same choice.
     */
    public boolean isOriginalPrint;
    public MailOrderPresenter presenter;
    public ActivityOrderDetailBinding binding;
    public SelectDialog selectDialog;
    /**
     * Current state of the order shown. Nearly every method reads it without a null check, so it
     * must be set in onCreate before anything renders.
     */
    public ListMailOrdersResModel.MailOrderVo mailOrderVo;
    /**
     * Index of this order in the calling list, or -1 when the caller gave none. It is sent back in
     * every MailOrderHolder so listeners can locate the changed row.
     */
    public int position = -1;
    /**
     * Created only in the "print" branch of refresh. That branch is also the only place loadTrace
     * is called, so setTrace can assume the adapter exists.
     */
    private TraceAdapter traceAdapter;
    /**
     * Last coupon detail loaded from the server, or null when none has loaded or the load failed;
     * the verify click does nothing while it is null.
     */
    private CouponDetailResModel couponDetail;
    /**
     * Collects the EventBus subscriptions made in onCreate so onDestroy can end them together.
     */
    private CompositeDisposable disposables;

    @Override
    public int getLayoutId() {
        return 2131492957;
    }

    @Override
    public String getActivityTitle() {
        return "订单详情";
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    /**
     * Left empty: this screen shows a single order and ignores list load results from the shared
     * presenter view interface.
     */
    @Override
    public void onLoadResult(ListMailOrdersResModel model) {
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityOrderDetailBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new MailOrderPresenter(this);
    }

    /**
     * Fills the template spinner and picks its initial item, draws the order once and wires the
     * coupon verify button. The spinner is built from OrderTemplateEnum.values(), so a spinner
     * position equals an enum ordinal; printOrder depends on that.
     */
    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    public void initView() {
        final ArrayAdapter<OrderTemplateEnum> adapter =
                new ArrayAdapter<>(PostOrderDetailActivity.this, 2131493347, OrderTemplateEnum.values());
        adapter.setDropDownViewResource(2131493346);
        binding.spinnerTemplate.setAdapter(adapter);

        // This local shadows the position field and is only a spinner index. It is not the list
        // position used in events.
        int position = getIntent().getIntExtra("spanner-position", -1);
        if (position != -1) {
            binding.spinnerTemplate.setSelection(position);
        } else {
            // With no index from the caller, the template saved in preferences as JSON wins. If
            // nothing is saved or it fails to parse, templateEnum is null and the order type
            // decides.
            OrderTemplateEnum templateEnum =
                    JsonUtil.fromJson(SpConfig.getInstance().getOrderPrintTemplate(),
                            OrderTemplateEnum.class);
            if (templateEnum != null) {
                binding.spinnerTemplate.setSelection(templateEnum.ordinal());
            } else {
                // Fallback by order type: "freight" selects the freight template and "normal" the
                // normal one. Any other code leaves the spinner at its default selection.
                if (TextUtils.equals(mailOrderVo.orderTypeCode, "freight"))
                    binding.spinnerTemplate.setSelection(OrderTemplateEnum.freight.ordinal());
                if (TextUtils.equals(mailOrderVo.orderTypeCode, "normal"))
                    binding.spinnerTemplate.setSelection(OrderTemplateEnum.normal.ordinal());
            }
        }

        // First draw of the order, done after the spinner is set up.
        refresh();

        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap sends one verify request.
        RxView.clicks(binding.btnVerifyCoupon).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // With no coupon code on the order, the button opens the scan screen and
                    // passes the order instead of verifying. A code that later arrives as a
                    // CodeHolder event is written into the order in onCreate.
                    if (TextUtils.isEmpty(mailOrderVo.couponCode)) {
                        RouteBuilder builder = Router.build("/post/DiscountCouponScanActivity");
                        builder.withSerializable("data", mailOrderVo);
                        builder.navigation();
                        return;
                    }
                    // A code exists but its detail has not loaded, or the load failed;
                    // verification waits until setCouponDetail stores a non-null detail.
                    if (couponDetail == null) {
                        return;
                    }
                    // The verify request names the coupon, the courier doing the verification and
                    // the order as the logistics id; the answer comes back through verifyResult.
                    CouponVerifyReqModel couponVerifyReqModel = new CouponVerifyReqModel();
                    couponVerifyReqModel.couponCode = mailOrderVo.couponCode;
                    couponVerifyReqModel.verifyManId = mailOrderVo.mailCourierQ9Id;
                    couponVerifyReqModel.txLogisticId = mailOrderVo.mailOrderId;
                    presenter.verifyCoupon(couponVerifyReqModel);
                });
    }


    /**
     * Left empty: this screen shows no notice before printing.
     */
    @Override
    public void onPrintNotice() {
    }

    /**
     * Runs once the server has prepared a print job: it takes over the returned order, redraws the
     * screen, then sends the job to the Bluetooth printer.
     */
    @Override
    public void onPrintResult(MailOrderPrintResModel model) {
        // The status is tested before mailOrderVo is replaced, so only a first print from
        // "unprint" is broadcast here. A reprint of an already printed order is not posted.
        if (TextUtils.equals(mailOrderVo.mailOrderStatusCode, "unprint")) {
            EventBus.getInstance().post(new MailOrderHolder(model.mailOrderDetail, position));
        }
        mailOrderVo = model.mailOrderDetail;
        // The print time is stamped locally with the current device time in epoch milliseconds.
        // operationTime copies it, and the print callback report sends that value later.
        mailOrderVo.printTime = DateTime.now().getMillis();
        mailOrderVo.operationTime = mailOrderVo.printTime;
        refresh();
        // The width, height and message come from the server response, while the order data used
        // for the template is the freshly returned detail.
        printWithTemplate(model.width, model.height, model.printMsg, model.mailOrderDetail);
    }

    @Override
    public void onModifyComplete(ListMailOrdersResModel.MailOrderVo mailOrderVo, int position, boolean useQ9Font, int minSize) {

    }

    @Override
    public void onScanSuccess(String s) {

    }

    @Override
    public void onScanSuccess(String[] strings) {

    }

    /**
     * Reads the order and list position from the intent and subscribes to order and code events,
     * all before super.onCreate. initView and refresh dereference mailOrderVo, so the extras must
     * be read first.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        disposables = new CompositeDisposable();
        // The extra must hold a ListMailOrdersResModel.MailOrderVo, or the cast fails. A missing
        // extra leaves the field null, and the first draw then fails.
        mailOrderVo = (ListMailOrdersResModel.MailOrderVo) getIntent().getSerializableExtra("model");
        position = getIntent().getIntExtra("position", -1);

        // Any MailOrderHolder on the bus replaces the shown order and redraws. The event's
        // position is not compared with this screen's position.
        EventBus.getInstance().observe(MailOrderHolder.class)
                .subscribe(new Observer<MailOrderHolder>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(MailOrderHolder mailOrderHolder) {
                        mailOrderVo = mailOrderHolder.mailOrder;
                        refresh();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // A CodeHolder supplies a coupon code for this order. The code is stored, the coupon
        // status code is set to "1", the change is broadcast and the coupon area is reloaded.
        EventBus.getInstance().observe(CodeHolder.class).subscribe(new Observer<CodeHolder>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(CodeHolder codeHolder) {
                mailOrderVo.couponCode = codeHolder.code;
                // Sets the coupon status code to "1" as soon as a code is attached, before the
                // server has confirmed anything.
                mailOrderVo.couponStatsCode = "1";
                EventBus.getInstance().post(new MailOrderHolder(mailOrderVo, position));
                updateCouponView();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });
        // Called last so that the fields above are set before the base class builds the screen.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing ends both EventBus subscriptions, so no event can redraw views after the
        // activity is gone.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * The Bluetooth printer reported completion for this order; that result is passed on to the
     * server as a print callback.
     */
    @Override
    public void onBluePrintResult(ListMailOrdersResModel.MailOrderVo od) {
        reportPrintCallback(od);
    }

    @Override
    public void onBluetoothStateChange(BluetoothSppTool.Status status) {

    }

    @Override
    public void onBluetoothDeviceChange(List<BluetoothDevice> bleDevices) {
    }

    /**
     * Left empty: presenter errors cause no change on this screen.
     */
    @Override
    public void onError(String error) {

    }

    /**
     * Redraws the whole screen from mailOrderVo and rebinds the click listeners for the current
     * status. It runs on first show and after every print, reject or incoming order event, so
     * listeners are replaced on each call.
     */
    @SuppressLint("SetTextI18n")
    public void refresh() {
        // A null order id shows as just the label instead of the text "null".
        binding.tvOrderId.setText("订单编号：" + (mailOrderVo.mailOrderId == null ? "" : mailOrderVo.mailOrderId));
        binding.tvSenderCity.setText(mailOrderVo.senderCity);
        binding.tvSenderName.setText(mailOrderVo.senderName);

        binding.tvConsigneeCity.setText(mailOrderVo.consigneeCity);
        binding.tvConsigneeName.setText(mailOrderVo.consigneeName);
        binding.tvStatusName.setText(mailOrderVo.statusName);

        // Normal orders hide the type tag and freight amount, while freight orders show the "到付"
        // tag and the amount to collect.
        if (TextUtils.equals(OrderTypeEnum.normal.code, mailOrderVo.orderTypeCode)) {
            binding.tvOrderType.setVisibility(View.GONE);
            binding.layoutFreightMoney.setVisibility(View.GONE);
        } else if (TextUtils.equals(OrderTypeEnum.freight.code, mailOrderVo.orderTypeCode)) {
            binding.tvOrderType.setText("到付");
            binding.tvOrderType.setVisibility(View.VISIBLE);
            binding.layoutFreightMoney.setVisibility(View.VISIBLE);
            binding.tvMoneyLabel.setText("到付金额：");
            binding.tvMoney.setText(mailOrderVo.money);
        } else {
            // For any other type code, only the tag text is cleared, and the freight layout keeps
            // whatever visibility it had before.
            binding.tvOrderType.setText(null);
        }
        // Only "unprint", "print" and "reject" change the buttons. A null or unknown status skips
        // the switch and keeps the previous bindings.
        if (mailOrderVo.mailOrderStatusCode != null)
            switch (mailOrderVo.mailOrderStatusCode) {
                case "unprint":
                    binding.tvStatusTag.setText("未打印");
                    // The first print uses whatever isOriginalPrint currently holds. It starts as
                    // false, and only the reprint dialog changes it.
                    binding.btnPrint.setOnClickListener(v -> printOrder(mailOrderVo));
                    binding.btnReject.setOnClickListener(v -> {
                        RejectOrderReqModel model = new RejectOrderReqModel();
                        model.mailOrderId = mailOrderVo.mailOrderId;
                        rejectOrder(model);
                    });
                    // Once a bill code exists, the reject button is hidden even though the order
                    // is still unprinted.
                    if (!TextUtils.isEmpty(mailOrderVo.billCode)) {
                        binding.btnReject.setVisibility(View.GONE);
                    }
                    binding.tvStatusTag.setBackgroundResource(2131230894);
                    // Editing opens the edit screen with the order and list position; the edited
                    // order comes back to this screen as a MailOrderHolder event.
                    binding.btnEdit.setOnClickListener(v -> {
                        RouteBuilder builder = Router.build("/post/PostEditActivity");
                        builder.withSerializable("data", mailOrderVo);
                        builder.withInt("position", position);
                        builder.navigation();
                    });
                    break;
                // A printed order gets a reprint button instead of print, loses reject and edit,
                // and shows its print time and tracking trace.
                case "print":
                    binding.tvStatusTag.setText("已打印");
                    binding.btnPrint.setText("重新打印");
                    binding.btnPrint.setOnClickListener(v -> {
                        // The reprint dialog is built once and reused on later clicks. Its
                        // listener reads mailOrderVo when clicked, so it always prints the current
                        // order.
                        if (selectDialog == null) {
                            selectDialog = new SelectDialog(this)
                                    .setItems(Arrays.asList(new String[]{"原运单号打印", "新运单号打印", "取消"}))
                                    .setListener((dialog, which) -> {
                                        // Item 0 reprints with the original bill code and item 1
                                        // with a new one. Item 2, "取消", falls to default and only
                                        // closes the dialog.
                                        switch (which) {
                                            case 0:
                                                isOriginalPrint = true;
                                                printOrder(mailOrderVo);
                                                break;
                                            case 1:
                                                isOriginalPrint = false;
                                                printOrder(mailOrderVo);
                                                break;
                                            default:
                                                break;
                                        }
                                        selectDialog.dismiss();
                                    });
                        }
                        selectDialog.show();
                    });
                    binding.btnReject.setVisibility(View.GONE);
                    binding.btnEdit.setVisibility(View.GONE);
                    binding.tvStatusTag.setBackgroundResource(2131230895);

                    binding.layoutPrintTime.setVisibility(View.VISIBLE);
                    if (mailOrderVo.printTime != 0L)
                        binding.tvPrintTime.setText(new DateTime(mailOrderVo.printTime).toString
                                ("YYYY-MM-dd HH:mm:ss"));

                    // Unlike the guarded line above, this one always writes the time. A zero
                    // printTime is therefore shown as the epoch instant in the device time zone.
                    binding.tvPrintTime.setText(new DateTime(mailOrderVo.printTime).toString
                            ("YYYY-MM-dd HH:mm:ss"));

                    // The adapter is kept across redraws, so trace items loaded earlier stay
                    // visible until setTrace replaces them.
                    if (traceAdapter == null) {
                        traceAdapter = new TraceAdapter();
                    }
                    binding.rvTrace.setVisibility(View.VISIBLE);
                    binding.rvTrace.setLayoutManager(new LinearLayoutManager(this));
                    binding.rvTrace.setAdapter(traceAdapter);
                    // The empty view appears when no trace items are set, with a "暂无物流信息" message.
                    traceAdapter.setEmptyView(2131493088, bind -> {
                        EmptyViewBinding sbind = (EmptyViewBinding) bind;
                        sbind.emptyTextView.setText("暂无物流信息");
                    });
                    binding.tvTraceToggle.setOnClickListener(v -> {
                        // Exactly two visible items is treated as the collapsed state, so the
                        // click expands the list. Otherwise it collapses it and swaps the label
                        // and arrow drawable. setTrace shows this toggle only when there are more
                        // than two traces.
                        if (traceAdapter.getItems().size() == 2) {
                            traceAdapter.showAllTraces();
                            binding.tvTraceToggle.setText("点击收起");
                            binding.tvTraceToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(2131231349), null);
                        } else {
                            traceAdapter.showCollapsedTraces();
                            binding.tvTraceToggle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(2131231348), null);
                            binding.tvTraceToggle.setText("展开全部");
                        }
                    });

                    // 添加物流追踪参数
                    PostOrderReqModel postOrderReqModel = new PostOrderReqModel(mailOrderVo.billCode);

                    // 查询物流追踪
                    presenter.loadTrace(postOrderReqModel);
                    if (mailOrderVo.printTime != 0L)
                        binding.tvPrintTime.setText(new DateTime(mailOrderVo.printTime).toString
                                ("YYYY-MM-dd HH:mm:ss"));

                    break;
                // A rejected order loses every bottom action and shows the rejection time and
                // reason.
                case "reject":
                    binding.layoutBottomActions.setVisibility(View.GONE);
                    binding.tvStatusTag.setText("已拒单");
                    binding.tvStatusTag.setBackgroundResource(2131230878);
                    binding.layoutRejectTime.setVisibility(View.VISIBLE);
                    if (mailOrderVo.rejectTime != 0L)
                        binding.tvRejectTime.setText(new DateTime(mailOrderVo.rejectTime).toString
                                ("YYYY-MM-dd HH:mm:ss"));
                    binding.layoutRejectReason.setVisibility(View.VISIBLE);
                    // As in the print branch, this write is unconditional, so a zero rejectTime is
                    // shown as the epoch instant.
                    binding.tvRejectTime.setText(new DateTime(mailOrderVo.rejectTime).toString
                            ("YYYY-MM-dd HH:mm:ss"));
                    binding.tvRejectReason.setText(mailOrderVo.rejectReason);
                    break;

            }
        // Only null counts as having no bill code here; an empty string still shows the copy
        // button and the "运单编号：" label.
        if (mailOrderVo.billCode == null) {
            binding.tvBillCode.setText("暂无快递单号");
            binding.btnCopyBillCode.setVisibility(View.GONE);
        } else {
            binding.btnCopyBillCode.setVisibility(View.VISIBLE);
            binding.tvBillCode.setText("运单编号：" + mailOrderVo.billCode);
            binding.btnCopyBillCode.setOnClickListener(v -> {
                TextUtil.copyToClipboard(mailOrderVo.billCode);
                ToastUtil.showShort("已复制");
            });
        }
        // The order time is always formatted, so a zero value shows the epoch instant.
        binding.tvOrderTime.setText(new DateTime(mailOrderVo.mailOrderTime).toString("YYYY-MM-dd HH:mm:ss"));
        String senderName = mailOrderVo.senderName == null ? "" : mailOrderVo.senderName;
        String senderPhone = mailOrderVo.senderPhone == null ? "" : mailOrderVo.senderPhone;
        String senderPhonePlus = senderName + " " + senderPhone;
        // The text is the name, a space, then the phone. Only the phone part is underlined: with a
        // two-character name, the span covers index 3 to the end. A null name becomes "" and the
        // span starts at 1.
        SpannableString senderPhoneSpan = new SpannableString(senderPhonePlus);
        // The URLSpan only draws the underline; its onClick is empty. Dialing is handled by the
        // click listener on the whole TextView below.
        senderPhoneSpan.setSpan(new URLSpan("") {
            @Override
            public void onClick(View widget) {
            }

            //这一段对textPaint进行修改，使textView的字体加下划线（若没有下划线则不必写如下代码）
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        }, senderName.length() + 1, senderPhonePlus.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvSenderPhone.setText(senderPhoneSpan);
        // The dialer receives the raw sender phone field, not the null-safe copy used for display.
        binding.tvSenderPhone.setOnClickListener(v -> dialPhone(mailOrderVo.senderPhone));

        // Province, city, county and street are joined without separators. Java string
        // concatenation turns a null part into the text "null".
        binding.tvSenderAddress.setText(mailOrderVo.senderProvince + mailOrderVo.senderCity + mailOrderVo.senderCounty + mailOrderVo.senderAddress);

        String consigneeName = mailOrderVo.consigneeName == null ? "" : mailOrderVo.consigneeName;
        String consigneePhone = mailOrderVo.consigneePhone == null ? "" : mailOrderVo.consigneePhone;
        String consigneePhonePlus = consigneeName + " " + consigneePhone;
        SpannableString consigneePhoneSpan = new SpannableString(consigneePhonePlus);
        consigneePhoneSpan.setSpan(new URLSpan("") {
            @Override
            public void onClick(View widget) {
            }

            //这一段对textPaint进行修改，使textView的字体加下划线（若没有下划线则不必写如下代码）
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        }, consigneeName.length() + 1, consigneePhonePlus.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.tvConsigneePhone.setText(consigneePhoneSpan);
        binding.tvConsigneePhone.setOnClickListener(v -> dialPhone(mailOrderVo.consigneePhone));

        String courierName = mailOrderVo.courierName == null ? "" : mailOrderVo.courierName;
        String courierMobile = mailOrderVo.courierMobile == null ? "" : mailOrderVo.courierMobile;

        // The courier row is hidden only when both name and mobile are empty. With a name but no
        // mobile, the plain name is shown and nothing is clickable.
        if (TextUtils.isEmpty(courierName) && TextUtils.isEmpty(courierMobile)) {
            binding.layoutCourier.setVisibility(View.GONE);
        } else {
            // With a mobile number, the same underline span is used as for the sender and
            // consignee, and a click opens the dialer.
            if (!TextUtils.isEmpty(courierMobile)) {
                String courierPhonePlus = courierName + " " + courierMobile;
                SpannableString courierSpan = new SpannableString(courierPhonePlus);
                courierSpan.setSpan(new URLSpan("") {
                    @Override
                    public void onClick(View widget) {
                    }

                    //这一段对textPaint进行修改，使textView的字体加下划线（若没有下划线则不必写如下代码）
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                    }
                }, courierName.length() + 1, courierPhonePlus.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvCourier.setText(courierSpan);
                binding.tvCourier.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(courierMobile))
                        dialPhone(courierMobile);
                });

            } else {
                binding.tvCourier.setText(courierName);
            }

        }
        // Built the same way as the sender address, with no separators, and a null part shows as
        // "null".
        binding.tvConsigneeAddress.setText(mailOrderVo.consigneeProvince + mailOrderVo.consigneeCity + mailOrderVo.consigneeCounty + mailOrderVo.consigneeAddress);
        binding.tvGoodsType.setText(mailOrderVo.goodsTypeName);
        binding.tvGoodsRemark.setText(mailOrderVo.goodsRemark);

        // The coupon area is redrawn last. When the order has a coupon code, this triggers a new
        // detail request on every refresh.
        updateCouponView();
    }

    /**
     * Decides what the coupon area shows. Orders where isSendBest() is false, and rejected orders,
     * hide it. An order with a code requests its detail, which is drawn later in setCouponDetail.
     * An order without a code shows the "not used at order time" note and the verify button, which
     * then leads to the scan screen.
     */
    private void updateCouponView() {
        if (!mailOrderVo.isSendBest() || TextUtils.equals(mailOrderVo.mailOrderStatusCode, "reject")) {
            binding.layoutCoupon.setVisibility(View.GONE);
            return;
        }
        binding.layoutCoupon.setVisibility(View.VISIBLE);

        // The request is asynchronous, so the area keeps its previous content until
        // setCouponDetail runs.
        if (!TextUtils.isEmpty(mailOrderVo.couponCode)) {
            queryCouponDetail();
        } else {
            binding.tvCouponTitle.setText("优惠券核销");
            binding.tvCouponTitle.setOnClickListener(null);
            binding.tvCouponCode.setText("注：下单时未使用优惠券");
            binding.tvCouponTitle.setVisibility(View.VISIBLE);
            binding.tvCouponCode.setVisibility(View.VISIBLE);
            binding.btnVerifyCoupon.setVisibility(View.VISIBLE);
            updateVerifyButton();

            binding.tvCouponPrice.setVisibility(View.GONE);
            binding.tvCouponName.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the loaded coupon detail and stores it for the verify click. A null result shows a
     * retry prompt whose tap re-queries the detail and hides every other coupon view.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void setCouponDetail(CouponDetailResModel data) {
        couponDetail = data;
        if (data == null) {
            binding.tvCouponTitle.setVisibility(View.VISIBLE);
            binding.tvCouponTitle.setText("优惠券获取失败，请点击文本重新获取");
            binding.tvCouponTitle.setOnClickListener(v -> queryCouponDetail());
            binding.tvCouponCode.setVisibility(View.GONE);
            binding.tvCouponPrice.setVisibility(View.GONE);
            binding.tvCouponName.setVisibility(View.GONE);
            binding.btnVerifyCoupon.setVisibility(View.GONE);

            return;
        }

        binding.tvCouponTitle.setOnClickListener(null);
        // A couponStatus of 1 is shown as already verified and the verify button is hidden; any
        // other value shows the verify button.
        if (data.couponStatus == 1) {
            binding.btnVerifyCoupon.setVisibility(View.GONE);
            binding.tvCouponTitle.setText("优惠券核销（已核销）");
            // The local code is synced to "1" and broadcast only when it differs, so repeated
            // loads of a verified coupon do not post the same change again.
            if (!TextUtils.equals("1", mailOrderVo.couponStatsCode)) {
                mailOrderVo.couponStatsCode = "1";
                EventBus.getInstance().post(new MailOrderHolder(mailOrderVo, position));
            }
        } else {
            binding.btnVerifyCoupon.setVisibility(View.VISIBLE);
            updateVerifyButton();
            binding.tvCouponTitle.setText("优惠券核销");
        }
        binding.tvCouponTitle.setVisibility(View.VISIBLE);
        binding.tvCouponCode.setVisibility(View.VISIBLE);
        binding.tvCouponPrice.setVisibility(View.VISIBLE);
        binding.tvCouponName.setVisibility(View.VISIBLE);

        binding.tvCouponCode.setText("券码：" + data.couponCode);
        binding.tvCouponPrice.setText("¥" + data.discountValue);
        binding.tvCouponName.setText(data.couponName);
    }

    /**
     * Enables or disables the verify button from the order's statusCode. This is a different field
     * from mailOrderStatusCode used in refresh.
     */
    private void updateVerifyButton() {
        // A status of "continue" or "sign" disables the button and swaps in the disabled text
        // color and background. Any other status, including null, enables it.
        if (TextUtils.equals(mailOrderVo.statusCode, "continue") || TextUtils.equals(mailOrderVo.statusCode, "sign")) {
            binding.btnVerifyCoupon.setEnabled(false);
            binding.btnVerifyCoupon.setTextColor(getResources().getColor(2131099698));
            binding.btnVerifyCoupon.setBackground(getResources().getDrawable(2131230840));
        } else {
            binding.btnVerifyCoupon.setEnabled(true);
            binding.btnVerifyCoupon.setTextColor(getResources().getColor(2131099693));
            binding.btnVerifyCoupon.setBackground(getResources().getDrawable(2131230839));
        }
    }

    /**
     * 打电话
     */
    public void dialPhone(String number) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Builds a print request after two checks: a printer must be configured, and Bluetooth must
     * pass isBtAvailable. On success the request goes to the presenter, and the result arrives in
     * onPrintResult.
     */
    private void printOrder(ListMailOrdersResModel.MailOrderVo mailOrderDetail) {
        // Without a configured printer address, a dialog offers to open printer settings, and no
        // request is sent.
        if (!checkBluetoothAddress()) {
            new AlertDialog.Builder(this)
                    .setMessage("未连接打印机，请先连接到打印机")
                    .setPositiveButton("去设置", (di, i) ->
                            Router.build("/post/order/manager/PrinterManagerActivity").navigation())
                    .setNegativeButton("取消", (di, i) -> di.dismiss())
                    .show();
            return;
        }

        // 蓝牙有效性检查
        if (!isBtAvailable()) {
            return;
        }

        MailOrderPrintReqModel reqModel = new MailOrderPrintReqModel();
        // The spinner index maps straight to an enum because the adapter was built from the same
        // values() array. For example, the second item selected gives values()[1].code as the
        // template type.
        reqModel.templetType = OrderTemplateEnum.values()[binding.spinnerTemplate.getSelectedItemPosition()].code;
        reqModel.mailOrderDetail = mailOrderDetail;
        reqModel.isOriginalPrint = this.isOriginalPrint;
        presenter.printMailOrder(reqModel);
    }

    /**
     * Asks for the detail of the order's current coupon, keyed by coupon code, order id and
     * courier id; the answer, or null, arrives in setCouponDetail.
     */
    private void queryCouponDetail() {
        CouponDetailReqModel couponDetailReqModel = new CouponDetailReqModel();
        couponDetailReqModel.txLogisticId = mailOrderVo.mailOrderId;
        couponDetailReqModel.couponCode = mailOrderVo.couponCode;
        couponDetailReqModel.verifyManId = mailOrderVo.mailCourierQ9Id;
        presenter.loadCouponDetail(couponDetailReqModel);
    }

    /**
     * Rejection takes two steps: first the reasons for this reject type are loaded, then
     * setRejectReasonList lets the user pick one before the actual reject call.
     */
    private void rejectOrder(RejectOrderReqModel model) {
        String type = "MAIL_SERVICE_SITE_REJECT";
        presenter.loadRejectReasons(model, type);
    }

    /**
     * The server's result replaces the shown order and is broadcast with the list position. The
     * parameter name shadows the field, hence the explicit this.
     */
    @Override
    public void onRejectResult(final RejectOrderResModel mailOrderVo) {
        this.mailOrderVo = mailOrderVo;
        refresh();
        EventBus.getInstance().post(new MailOrderHolder(mailOrderVo, position));
    }

    /**
     * Reports one finished print as a single-item list. It carries the order id, bill code,
     * operation time and the isOriginalPrint choice made for this print.
     */
    private void reportPrintCallback(ListMailOrdersResModel.MailOrderVo mailOrderVo) {
        List<PrintCallbackReqModel> reqModels = new ArrayList<>();
        PrintCallbackReqModel printCallbackReqModel = new PrintCallbackReqModel();
        printCallbackReqModel.mailOrderId = mailOrderVo.mailOrderId;
        printCallbackReqModel.isOriginalPrint = this.isOriginalPrint;
        printCallbackReqModel.billCode = mailOrderVo.billCode;
        printCallbackReqModel.operationTime = mailOrderVo.operationTime;
        reqModels.add(printCallbackReqModel);
        presenter.notifyPrintCallbacks(reqModels);
    }

    /**
     * Shows the reasons in a dialog that cannot be dismissed, so the user must choose one. The
     * chosen reason's code is written into the request that started the flow, and the order is
     * then rejected.
     */
    @Override
    public void setRejectReasonList(RejectOrderReqModel requestModel,
                                    final List<RejectOrderReasonResModel> rejectReasonList) {
        new PositionChoiceDialog(this)
                .setTitleText("请选择拒单原因")
                .setDismissible(false)
                .setItems(rejectReasonList)
                .setSelectionListener(position -> {
                    // The lambda's position is the index of the chosen reason, not the field; it
                    // selects from the same list given to the dialog.
                    requestModel.rejectReason = rejectReasonList.get(position).code;
                    presenter.rejectOrder(requestModel);
                })
                .show();
    }

    /**
     * Fills the trace list from the tracking response. A null response or null list clears the
     * items and hides the toggle, which is shown only for more than two traces. Because loadTrace
     * is called only from the "print" branch, traceAdapter already exists here.
     */
    @Override
    public void setTrace(PostOrderTraceResModel response) {
        if (response != null) {
            if (response.traceDtoList != null) {
                traceAdapter.setTraces(response.traceDtoList);
                if (response.traceDtoList.size() > 2) {
                    binding.tvTraceToggle.setVisibility(View.VISIBLE);
                } else {
                    binding.tvTraceToggle.setVisibility(View.GONE);
                }
            } else {
                traceAdapter.setTraces((List<PostOrderTraceResModel.TraceInfo>) null);
                binding.tvTraceToggle.setVisibility(View.GONE);
            }
        } else {
            traceAdapter.setTraces((List<PostOrderTraceResModel.TraceInfo>) null);
            binding.tvTraceToggle.setVisibility(View.GONE);
        }
        // Every new trace result starts collapsed, whatever state the toggle was in before.
        traceAdapter.showCollapsedTraces();
    }

    /**
     * Only a successful verification changes anything; false gives no feedback here. On success
     * the coupon area is reloaded, which re-queries the detail because the code is set, and the
     * verified status is recorded and broadcast.
     */
    @Override
    public void verifyResult(boolean result) {
        if (result) {
            updateCouponView();
            ToastUtil.showShort("核销成功");
            mailOrderVo.couponStatsCode = "1";
            EventBus.getInstance().post(new MailOrderHolder(mailOrderVo, position));
        }
    }

    /**
     * Hands the server's print layout to the presenter for Bluetooth printing, along with a map
     * built from the order with its times formatted. onBluePrintResult is called when the printer
     * reports the order done.
     */
    private void printWithTemplate(String width,
                                   String height,
                                   String printMsg,
                                   ListMailOrdersResModel.MailOrderVo mailOrderDetail) {
        presenter.printBlueWaybill(mailOrderDetail, width, height, printMsg,
                ObjectMapHelper.toMapWithFormattedTime(mailOrderDetail));
    }
}

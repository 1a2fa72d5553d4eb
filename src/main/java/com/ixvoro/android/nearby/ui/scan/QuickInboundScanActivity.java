/*
 * Collects waybill codes one at a time, looks up each receiver through ReceiverPresenter, saves an
 * InBoundOrder for each hit and adds it to the top of the list. Codes come in through ondecode
 * (camera), onScanResult (PDA scanner) or the manual dialog, and all of them end in onBillCode.
 * The requesting flag allows only one lookup at a time; the reply comes back in setReceiverInfo or
 * setReceiverError. When a saved order has no phone, phonelessOrder holds it and the camera
 * switches to the OCR decoder until onReceiverPhone fills the phone in. In custom shelf mode,
 * numbers advance from startCode, and the next one is written back to SpConfig when leaving.
 */
package com.ixvoro.android.nearby.ui.scan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixvoro.android.bscan.core.scan.DecodeCallback;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.AlertSoundPlayer;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.PermissionUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ValidateUtil;
import com.ixvoro.android.nearby.helper.IvrThrottle;
import com.ixvoro.android.nearby.pda.BarcodeScanner;
import com.ixvoro.android.nearby.pda.ScannerFactory;
import com.ixvoro.android.nearby.ui.base.BaseShelfChangeActivity;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.scanner.core.decode.BarcodeResult;
import com.ixvoro.android.scanner.core.decode.DecodeConfig;
import com.ixvoro.android.scanner.core.decode.ScanDecoder;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityQuickInboundBinding;
import com.ixvoro.android.nearby.model.request.BillReceiverReqModel;
import com.ixvoro.android.nearby.model.response.BillReceiverResModel;
import com.ixvoro.android.nearby.model.response.HadOhterExpressResModel;
import com.ixvoro.android.nearby.model.response.QueryLabelByPhoneResModel;
import com.ixvoro.android.nearby.model.response.WaybillReceiverResponseModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.number.FrameData;
import com.ixvoro.android.number.NumberUtils;
import com.ixvoro.android.number.OcrDecoder;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速入库：连续录入运单号，查询收件人并列出货架编号，顶部显示已录入件数。
 * Reached through route /inbound/quick/intell from InBoundBillCreateActivity with the bill's
 * extras (shelf, code, sendWay, templateID, deliveryCourierCode, delayTimeSendMsg). Waybills come
 * from the camera (ScanPreview), a PDA's scanner or typed input; each one found is saved as a
 * pending InBoundOrder, as on InboundScanActivity, and uploaded from the inbound list. A waybill
 * whose receiver has no phone turns the camera to reading the phone number, as there.
 */
public class QuickInboundScanActivity extends AppCompatActivity implements BaseView, ReceiverView,
        DecodeCallback, BarcodeScanner.ScanResultListener {

    private ActivityQuickInboundBinding binding;
    private ReceiverPresenter<ReceiverView> presenter;
    /** Rows shown in the list, newest first. */
    private final List<String> rows = new ArrayList<>();
    /** Waybills already looked up on this screen; a repeat is refused. */
    private final List<String> scannedCodes = new ArrayList<>();
    /**
     * True while a receiver lookup is in flight; onBillCode ignores codes until setReceiverInfo or
     * setReceiverError clears it.
     */
    private boolean requesting;
    /** The bill being scanned in, saved by InBoundBillCreateActivity. */
    private InBoundBill inBoundBill;
    private String shelfName;
    /** Shelf numbering from the start code when the site numbers shelves itself (custom or sum). */
    private boolean customShelfMode;
    /**
     * The next custom shelf number; it is incremented only after an order is saved.
     */
    private int startCode;
    /**
     * Length of the start code text, handed to fillWith together with startCode.
     */
    private int codeLength;
    private BarcodeScanner pdaScanner;
    /**
     * True on devices ScannerFactory recognises, or when the inbound bar-gun setting is on; the
     * PDA scanner then replaces the camera for waybills.
     */
    private boolean barGunMode;
    /**
     * Barcode decoder for waybills; ocrDecoder takes its place only while a phone is awaited.
     */
    private ScanDecoder barcodeDecoder;
    private OcrDecoder ocrDecoder;
    /** The order saved without a receiver's phone; the next phone number the camera reads is its. */
    private InBoundOrder phonelessOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pdaScanner = ScannerFactory.getInstance(this);
        barGunMode = ScannerFactory.isKnownDevice() || SpConfig.getInstance().isInboundBarGunMode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pdaScanner != null && barGunMode) {
            pdaScanner.getScanController().start(this);
            // The camera is closed because the PDA scanner delivers waybills in this mode.
            binding.scanPreview.closeCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pdaScanner != null) {
            // Stopped on every pause and started again in onResume, so the scanner only delivers
            // while the screen is in front.
            pdaScanner.getScanController().destroy();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the activity, so decode results still in progress no longer reach it.
        binding.scanPreview.setCallback(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // With nothing saved there is nothing to list, so back simply closes the screen.
        if (scannedCodes.isEmpty()) {
            super.onBackPressed();
            return;
        }
        if (customShelfMode) {
            // Stores the number after the last one used: starting at 7 with three orders saved,
            // startCode is 10 and fillWith(codeLength, 10) is saved.
            SpConfig.getInstance().setShelfCode(BaseShelfChangeActivity.fillWith(codeLength, startCode));
        }
        RouteBuilder routeBuilder = Router.build("/inbound/InBoundListActivity");
        // The inbound list receives how many waybills were saved here; this screen finishes as it
        // opens.
        routeBuilder.putInt("success", scannedCodes.size());
        routeBuilder.navigateAndFinish();
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityQuickInboundBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new ReceiverPresenter<>(this);
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Minimal adapter over rows: each row is a bare TextView showing rowText.
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        binding.keyboardInputView.setOnClickListener(v -> showManualInputDialog());
        inBoundBill = SpConfig.getInstance().getInBoundBillDraft();
        // Missing extras become "" so the request and the length below never see null.
        shelfName = getIntent().getStringExtra(InboundScanActivity.KEY_SHELF) == null ? "" : getIntent().getStringExtra(InboundScanActivity.KEY_SHELF);
        String startShelfCode = getIntent().getStringExtra(InboundScanActivity.KEY_CODE) == null ? "" : getIntent().getStringExtra(InboundScanActivity.KEY_CODE);
        codeLength = startShelfCode.length();
        startCode = TextUtil.parseInt(startShelfCode);
        String shelfNumType = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType");
        // Custom numbering needs a start code other than -1 and a site shelfNumType of custom or
        // sum.
        customShelfMode = startCode != -1 && (TextUtils.equals(shelfNumType, "custom") || TextUtils.equals(shelfNumType, "sum"));

        DecodeConfig ocrConfig = new DecodeConfig();
        // OCR band is half the barcode band's height and centred in it. On a 1080-pixel-wide
        // screen the barcode band is 540 high from 72dp, and the OCR band is 270 high starting 135
        // below it, so both centres lie 270 below 72dp.
        ocrConfig.top = DensityUtils.dpToPx(this, 72) + getResources().getDisplayMetrics().widthPixels / 8;
        ocrConfig.width = getResources().getDisplayMetrics().widthPixels;
        ocrConfig.height = getResources().getDisplayMetrics().widthPixels / 4;
        ocrDecoder = new OcrDecoder(ocrConfig, this);
        DecodeConfig config = new DecodeConfig();
        config.top = DensityUtils.dpToPx(this, 72);
        config.width = getResources().getDisplayMetrics().widthPixels;
        config.height = getResources().getDisplayMetrics().widthPixels / 2;
        barcodeDecoder = new ScanDecoder(this, config);
        binding.scanPreview.setDecoder(barcodeDecoder);
        binding.scanPreview.setCallback(this);
        // The camera starts only when permission is already granted.
        if (PermissionUtil.checkCameraPermission(this, 0)) {
            binding.scanPreview.toggle();
        }
        updateRecord();
    }

    private void showManualInputDialog() {
        EditText input = new EditText(this);
        input.setSingleLine(true);
        new AlertDialog.Builder(this)
                .setTitle("手动输入运单号")
                .setView(input)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (TextUtils.isEmpty(input.getText().toString().trim())) {
                        ToastUtil.show("单号不能为空");
                        return;
                    }
                    // While a phone number is awaited, typed waybills are refused.
                    if (phonelessOrder != null) {
                        ToastUtil.show("请扫描手机号");
                        return;
                    }
                    onBillCode(input.getText().toString().trim());
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public boolean ondecode(List<BarcodeResult> results) {
        for (BarcodeResult result : results) {
            // Only OCR frames that read as a full phone number are taken; a text containing "*"
            // (masked) is skipped.
            if (result.data instanceof FrameData && NumberUtils.isPhoneNumber(((FrameData) result.data).getText())
                    && !((FrameData) result.data).getText().contains("*")) {
                String phone = ((FrameData) result.data).getText();
                runOnUiThread(() -> onReceiverPhone(phone));
            }
            // QR codes are ignored; any other barcode is treated as a waybill. Both kinds are
            // handled on the UI thread.
            if (result.data instanceof Result && ((Result) result.data).getBarcodeFormat() != BarcodeFormat.QR_CODE) {
                String text = ((Result) result.data).getText();
                runOnUiThread(() -> onBillCode(text));
            }
        }
        // Always false, whatever was found.
        return false;
    }

    @Override
    public void onScanResult(String barcode) {
        // PDA waybills are refused while a phone number is awaited.
        if (phonelessOrder != null) {
            ToastUtil.show("请扫描手机号");
            return;
        }
        onBillCode(barcode);
    }

    /** The phone read for the order saved without one: stored with it, then waybills are scanned again. */
    private void onReceiverPhone(String phone) {
        InBoundOrder order = phonelessOrder;
        // Ignored when no order awaits a phone, when the digits are part of its own bill code (the
        // waybill read as a phone), or when they don't match the order's masked
        // checkReceiverPhone.
        if (order == null || order.billCode.contains(phone) || !TextUtil.matchesMasked(phone, order.checkReceiverPhone)) {
            return;
        }
        phonelessOrder = null;
        order.receiverPhone = phone;
        InBoundOrderRepository.save(order);
        // scannedCodes is oldest-first and rows is newest-first. With three codes, where the
        // pending one is at index 2, the row is 3 - 1 - 2 = 0, the top.
        int row = scannedCodes.size() - 1 - scannedCodes.indexOf(order.billCode);
        rows.set(row, rowText(order));
        binding.recyclerView.getAdapter().notifyItemChanged(row);
        AlertSoundPlayer.playSuccess(this);
        // Back to the PDA scanner for waybills, so the camera that was opened for the phone is
        // closed again.
        if (barGunMode) {
            binding.scanPreview.closeCamera();
        }
        binding.scanPreview.setDecoder(barcodeDecoder);
    }

    private static String rowText(InBoundOrder order) {
        // The row reads as bill code, shelf and custom code, then the phone on a second line.
        return order.billCode + "  " + order.shelfNumber + "-" + order.customCode + "\n" + order.receiverPhone;
    }

    /** Looks up the receiver of a scanned or typed waybill that passes the company's rules. */
    public void onBillCode(String billCode) {
        // onBillCode itself does not check phonelessOrder; the manual dialog and onScanResult do.
        if (TextUtils.isEmpty(billCode) || requesting) {
            return;
        }
        // A code repeated on this screen, or already saved as a pending order, is refused with the
        // error sound.
        if (scannedCodes.contains(billCode) || InBoundOrderRepository.findByBillCode(billCode) != null) {
            AlertSoundPlayer.playError(this);
            ToastUtil.showShort("运单号重复扫描");
            return;
        }
        // Codes must be 8 to 30 characters long; bills of company BESTEXP must also pass
        // ValidateUtil.isBillCodeValid.
        if (billCode.length() < 8 || billCode.length() > 30
                || (TextUtils.equals(inBoundBill.companyCode, "BESTEXP") && !ValidateUtil.isBillCodeValid(billCode))) {
            AlertSoundPlayer.playError(this);
            ToastUtil.showShort("单号不符合规则");
            return;
        }
        BillReceiverReqModel request = new BillReceiverReqModel();
        request.billCode = billCode;
        request.expressCompanyCode = inBoundBill.companyCode;
        request.shelfName = shelfName;
        requesting = true;
        presenter.queryReceiver(request);
    }

    private void updateRecord() {
        binding.recordTextTv.setText("已录入 " + scannedCodes.size() + " 件");
    }

    @Override
    public void setReceiverInfo(BillReceiverResModel model) {
        requesting = false;
        // Built from the reply, the bill draft and this screen's intent extras.
        InBoundOrder order = newOrder(model, inBoundBill, getIntent());
        if (customShelfMode) {
            order.customCode = BaseShelfChangeActivity.fillWith(codeLength, startCode);
        }
        // On a failed save the code is not recorded and startCode does not move, so the same shelf
        // number is used for the next order.
        if (!InBoundOrderRepository.save(order)) {
            AlertSoundPlayer.playError(this);
            return;
        }
        if (customShelfMode) {
            startCode++;
        }
        AlertSoundPlayer.playSuccess(this);
        scannedCodes.add(order.billCode);
        // Added at the top, matching the newest-first order that onReceiverPhone relies on.
        rows.add(0, rowText(order));
        binding.recyclerView.getAdapter().notifyItemInserted(0);
        updateRecord();
        // A missing phone pauses waybill scanning: the camera opens even in bar-gun mode and reads
        // phone numbers with OCR.
        if (TextUtils.isEmpty(order.receiverPhone)) {
            phonelessOrder = order;
            binding.scanPreview.openCamera();
            binding.scanPreview.setDecoder(ocrDecoder);
            IvrThrottle.triggerIvr("请扫描手机号");
            ToastUtil.show("请扫描手机号");
        }
    }

    /**
     * The pending order of a waybill whose receiver was found, as InboundScanActivity makes it:
     * the bill's code and the notice settings of the screen's extras.
     */
    public static InBoundOrder newOrder(BillReceiverResModel model, InBoundBill bill, Intent extras) {
        // Reads no activity state; it only copies the reply, the bill and the given extras.
        InBoundOrder order = new InBoundOrder();
        order.inBoundBillCode = bill.inBoundBillCode;
        order.billCode = model.billCode;
        // A blank company code becomes "OTHERS", and the name is then left empty as well.
        order.expressCompanyCode = TextUtils.isEmpty(model.expressCompanyCode) ? "OTHERS" : model.expressCompanyCode;
        order.expressCompanyName = TextUtils.isEmpty(model.expressCompanyCode) ? "" : model.expressCompanyName;
        // Null receiver and shelf fields become "" so rowText and the saved order never hold null.
        order.receiverName = model.receiverName == null ? "" : model.receiverName;
        order.receiverPhone = model.receiverPhone == null ? "" : model.receiverPhone;
        order.shelfNumber = model.shelfName == null ? "" : model.shelfName;
        order.customCode = model.shelfNum == null ? "" : model.shelfNum;
        order.billTypeCode = model.billTypeCode;
        order.billTypeName = model.billTypeName;
        order.sendWay = extras.getStringExtra(InboundScanActivity.key_SEND_WAY);
        order.smsTemplateId = extras.getStringExtra(InboundScanActivity.key_TEMPLATE_ID);
        order.checkReceiverPhone = model.checkReceiverPhone;
        order.deliveryCourierCode = extras.getStringExtra(InboundScanActivity.KEY_DELIVERY_COURIER_CODE);
        order.delayTimeSendMsg = extras.getStringExtra(InboundScanActivity.KEY_DELAY);
        order.localScanTime = System.currentTimeMillis() + "";
        order.shouldCallVoice = model.canVoice ? "1" : "0";
        order.cancelSign = model.cancelSign;
        order.reject = model.reject;
        // Marked "1" when the parcel was rejected or its signature cancelled, and "0" otherwise.
        order.againInStorage = order.reject || order.cancelSign ? "1" : "0";
        return order;
    }

    @Override
    public void setReceiverError(String billCode) {
        // Clears the in-flight flag; the code is not recorded, so it can be scanned again.
        requesting = false;
        ToastUtil.showShort("未查询到收件人信息：" + billCode);
    }

    /**
     * This and the other ReceiverView callbacks with empty bodies are not used on this screen.
     */
    @Override
    public void setQueryLabelResult(List<QueryLabelByPhoneResModel> list) {
    }

    @Override
    public void setExpressCompanyResult(List<ExpressCompanyEntity> list) {
    }

    @Override
    public void setMatchResult(List<WaybillReceiverResponseModel> list) {
    }

    @Override
    public void queryOtherExpressByPhoneResult(List<HadOhterExpressResModel> list, String receiverPhone) {
    }

    @Override
    public void onFixShelfNum(Boolean status) {
        // Only an explicit TRUE shows the message; false and null stay silent.
        if (Boolean.TRUE.equals(status)) {
            ToastUtil.show("编号修改成功");
        }
    }

    @Override
    public void setShelfInfo(boolean showSelect, List<String> tagShelves) {
    }

    @Override
    public void setShelfInfo(List<String> tagShelves) {
    }

    @Override
    public void onSetStartCode(String startCode) {
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String getActivityTitle() {
        return "快速入库";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_inbound;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }
}

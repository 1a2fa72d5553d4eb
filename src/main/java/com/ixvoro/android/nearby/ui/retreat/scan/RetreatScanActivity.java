/*
 * Screen for printing labels for returned and missorted parcels. A bill code from onScanResult,
 * onScanSuccess, ondecode or the add-bill dialog goes through requestBill to the presenter.
 * setBillInfo then puts the single returned bill in the list and sets the spinner to the back or
 * wrong mode. Binding that row switches the camera to OCR to read a phone number, and switches
 * back to barcode decoding once an 11-digit mobile appears. The print button checks the post
 * service, printer address and Bluetooth, asks for a template, and print() sends the request,
 * which requestPrintSuccess, printResult and printCallback carry through to clearing the list. The
 * requesting and dialogShowing flags block new lookups while one is pending or a dialog is open.
 */
package com.ixvoro.android.nearby.ui.retreat.scan;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.bscan.core.scan.ScanLine;
import com.ixvoro.android.bscan.core.scan.ScanPreview;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.AlertSoundPlayer;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.util.ValidateUtil;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.ActivityRetreatScanBinding;
import com.ixvoro.android.nearby.databinding.LayoutRetreatOrMissortScanItemBinding;
import com.ixvoro.android.nearby.databinding.ViewAddBillBinding;
import com.ixvoro.android.nearby.helper.ObjectMapHelper;
import com.ixvoro.android.nearby.ivr.IvrManager;
import com.ixvoro.android.nearby.model.request.RetreatOrMissortPrintCallbackReqModel;
import com.ixvoro.android.nearby.model.request.RetreatOrMissortPrintReqModel;
import com.ixvoro.android.nearby.model.request.WaitRetreatSingleReqModel;
import com.ixvoro.android.nearby.model.response.RetreatOrMissortPrintResModel;
import com.ixvoro.android.nearby.model.response.RetreatOrMissortScanResModel;
import com.ixvoro.android.nearby.ui.base.BaseScanActivity;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothSppTool;
import com.ixvoro.android.nearby.ui.retreat.ScanOrderTempleEnum;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.BillAddDialog;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.number.CvBarcodeDecoder;
import com.ixvoro.android.number.FrameData;
import com.ixvoro.android.number.OcrDecoder;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.scanner.core.decode.ScanDecoder;
import com.ixvoro.android.scanner.core.decode.DecodeConfig;
import com.ixvoro.android.scanner.core.decode.BarcodeResult;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

public class RetreatScanActivity extends BaseScanActivity implements BaseView, RetreatScanView {

    private ActivityRetreatScanBinding binding;
    private RetreatScanPresenter presenter;

    /**
     * Label chosen in the template dialog, set just before print() runs; print() matches it
     * against the two label strings, and any other value leaves templeType unset.
     */
    private String selectedTemplate;

    /**
     * Set once the enable-Bluetooth request has been started, so later checks don't launch the
     * prompt again; nothing in this class sets it back to false.
     */
    public boolean hasReqBT;

    /**
     * Row binding from the most recent bindItem call. Because the list holds at most one bill,
     * this is the row for item 0, and isContactFilled, print and ondecode read the typed name and
     * phone from it.
     */
    private LayoutRetreatOrMissortScanItemBinding itemBinding;
    /**
     * True from the moment a lookup is sent until setBillInfo runs; while true, requestBill drops
     * every incoming code.
     */
    private boolean requesting;
    /**
     * True while the post-service alert or the add-bill dialog is open, so scans arriving
     * meanwhile don't start a lookup.
     */
    private boolean dialogShowing;

    /**
     * Created on the first print tap and reused after that, so the template list is built only
     * once.
     */
    private SingleChoiceDialog choiceDialog;

    /**
     * Holds at most one bill: requestBill only loads when the list is empty, and setBillInfo
     * clears the list before adding the result.
     */
    private BindingAdapter<LayoutRetreatOrMissortScanItemBinding, RetreatOrMissortScanResModel> adapter = new BindingAdapter<LayoutRetreatOrMissortScanItemBinding, RetreatOrMissortScanResModel>(R.layout.layout_retreat_or_missort_scan_item) {
        @SuppressLint("CheckResult")
        @Override
        public void bindItem(LayoutRetreatOrMissortScanItemBinding binding, int position) {
            // Kept so code outside the adapter can read what the user typed into this row.
            itemBinding = binding;
            RetreatOrMissortScanResModel item = getItem(position);
            binding.a.setImageResource(AppConstants.getCourierIconRes(item.expressCompanyCode));
            binding.f.setText(item.expressCompanyName);
            binding.e.setText(item.billCode);

            // The spinner position indexes ScanOrderTempleEnum.values() directly, because initView
            // fills the spinner from values() in the same order. Back mode shows the sender and
            // wrong mode shows the receiver.
            if (TextUtils.equals("APP_BACK", ScanOrderTempleEnum.values()[RetreatScanActivity.this.binding.h.getSelectedItemPosition()].code)) {
                binding.h.setText(item.sendMan);
                binding.i.setText(item.sendManMobile);
                binding.c.setText(getAddress(item.sendProvince, item.sendCity, item.sendCounty, item.sendAddress));
                // Field c gets the joined region and street from getAddress, while d gets only the
                // street part.
                binding.d.setText(item.sendAddress);
            } else if (TextUtils.equals("APP_WRONG", ScanOrderTempleEnum.values()[RetreatScanActivity.this.binding.h.getSelectedItemPosition()].code)) {
                binding.h.setText(item.acceptMan);
                binding.i.setText(item.acceptManMobile);
                binding.c.setText(getAddress(item.acceptProvince, item.acceptCity, item.acceptCounty, item.acceptAddress));
                binding.d.setText(item.acceptAddress);
            }

            // Clearing the phone also restarts OCR, so the user can rescan a misread number.
            binding.b.setOnClickListener(o -> {
                binding.i.setText("");
                speak("请扫描手机号");
                setOcrMode();
            });

            // Discarding the bill empties the list, which lets requestBill accept a new code
            // again, and returns the camera to barcode decoding.
            binding.g.setOnClickListener(o -> {
                RetreatScanActivity.this.binding.l.setVisibility(View.GONE);
                adapter.clear();
                setScanMode();
            });

            // A row bound with no phone starts OCR on its own, so the user is prompted by voice
            // without any tap.
            if (TextUtils.isEmpty(binding.i.getText())) {
                speak("请扫描手机号");
                binding.i.requestFocus();
                setOcrMode();
            }

            // Rows are rebound on every notify call. The previous watcher is kept in the view tag
            // and removed here, so only one watcher stays on the phone field. Without this, each
            // rebind would stack another watcher and multiply the beeps and mode switches.
            Object oldWatcher = binding.i.getTag();
            if (oldWatcher instanceof SequenceTextWatcher) {
                binding.i.removeTextChangedListener((SequenceTextWatcher) oldWatcher);
            }
            SequenceTextWatcher mobileWatcher = new SequenceTextWatcher() {
                @Override
                protected void onInputChanged(CharSequence charSequence) {
                    String mobile = binding.i.getText().toString();
                    // The clear button appears only while the phone field has text.
                    if (TextUtils.isEmpty(mobile)) {
                        binding.b.setVisibility(View.GONE);
                    } else {
                        binding.b.setVisibility(View.VISIBLE);
                    }
                    // A value of length 11 that starts with '1' counts as a complete mobile: a
                    // 10-character value or one starting with '2' does nothing. On a match it
                    // beeps and goes back to barcode scanning.
                    if (!TextUtils.isEmpty(mobile) && mobile.startsWith("1") && mobile.length() == 11) {
                        AlertSoundPlayer.playBeep(RetreatScanActivity.this);
                        setScanMode();
                    }
                }
            };
            binding.i.setTag(mobileWatcher);
            binding.i.addTextChangedListener(mobileWatcher);

        }
    };

    /**
     * Common entry point for every source of bill codes. It drops the code while a lookup is
     * pending or a dialog is open.
     */
    private void requestBill(String mBillCode) {
        if (requesting || dialogShowing) {
            return;
        }

        // Only one bill is handled at a time; further codes are ignored until the list is cleared
        // by discard or by a successful print.
        if (!adapter.isEmpty()) {
            return;
        }

        AlertSoundPlayer.playBeep(this);
        // Set before the call so a second frame decoded in the meantime can't send a duplicate
        // lookup; setBillInfo clears it.
        requesting = true;
        presenter.loadBillInfo(new WaitRetreatSingleReqModel(mBillCode));
    }

    /**
     * Stops any speech in progress first, so a new prompt replaces the old one instead of queueing
     * behind it.
     */
    private void speak(String mContent) {
        if (!TextUtils.isEmpty(mContent)) {
            IvrManager.getInstance().stopSynthesize();
            IvrManager.getInstance().startSynthesize(mContent, null);
        }
    }

    private void speakSpelled(String mContent) {
        //逐字朗读内容
        if (TextUtils.isEmpty(mContent)) {
            return;
        }
        // Appends a space after each character, so "138" becomes "1 3 8 " and the synthesizer
        // reads each digit separately.
        StringBuilder s = new StringBuilder();
        for (char c : mContent.toCharArray()) {
            s.append(c).append(" ");
        }
        speak(s.toString());
    }

    /**
     * Returns true only when mailOrderType is one of the two recognised values and
     * mailOrderServiceEnable is set. In every other case it shows an alert offering the matching
     * setup screen and returns false, and the alert's dismiss listener clears dialogShowing.
     */
    private boolean checkPostService() {

        // 是否开通过寄件服务
        if (TextUtils.equals(SiteManager.getInstance().getSiteInfo().mailOrderType, "LING")) {
            // 寄件服务已开启
            if (SiteManager.getInstance().getSiteInfo().mailOrderServiceEnable) {
                return true;
            } else {
                // Set before the dialog shows, so requestBill ignores scans while the user
                // decides.
                dialogShowing = true;
                // 寄件服务已关停 提示去开启
                new AlertDialog.Builder(this)
                        .setMessage("已关停星火寄件服务,是否去开启寄件服务？")
                        .setPositiveButton("去开启", (dialog, which) -> Router.build("/post/service/PostServiceActivity").navigate())
                        .setNegativeButton("取消", null)
                        .setOnDismissListener(dialog -> dialogShowing = false)
                        .show();
            }
        } else if (TextUtils.equals(SiteManager.getInstance().getSiteInfo().mailOrderType, "SP")) {
            if (SiteManager.getInstance().getSiteInfo().mailOrderServiceEnable) {
                return true;
            } else {
                dialogShowing = true;
                // 寄件服务已关停 提示去开启
                new AlertDialog.Builder(this)
                        .setMessage("已关停SP寄件服务,是否去开启寄件服务？")
                        .setPositiveButton("去开启", (dialog, which) -> Router.build("/post/service/PostServiceActivity").navigate())
                        .setNegativeButton("取消", null)
                        .setOnDismissListener(dialog -> dialogShowing = false)
                        .show();
            }
        } else {
            // 未开通寄件服务 提示去开通
            dialogShowing = true;
            new AlertDialog.Builder(this)
                    .setMessage("未开通寄件服务,是否去开通寄件服务？")
                    .setPositiveButton("去开通", (dialog, which) -> Router.build("/post/SelectPostTypeActivity").navigate())
                    .setNegativeButton("取消", null)
                    .setOnDismissListener(dialog -> dialogShowing = false)
                    .show();
        }
        // Reached from each branch that showed a dialog.
        return false;
    }

    // 判断联系人信息是否填写完整
    private boolean isContactFilled() {

        // Both the name and the phone in the bound row must be non-empty. This reads itemBinding,
        // so a row must already have been bound.
        return !TextUtils.isEmpty(itemBinding.h.getText().toString()) && !TextUtils.isEmpty(itemBinding.i.getText().toString());
    }

    /**
     * Builds the print request from item 0, the spinner mode and selectedTemplate, then hands it
     * to the presenter.
     */
    private void print() {
        RetreatOrMissortScanResModel item = adapter.getItem(0);
        if (item == null) {
            return;
        }

        RetreatOrMissortPrintReqModel reqModel = new RetreatOrMissortPrintReqModel();
        // templeType depends on mode and template. Back mode uses the record id with the single or
        // double template. Wrong mode with the single template picks a separate template when
        // item.mismatch is set.
        if (TextUtils.equals("APP_BACK", ScanOrderTempleEnum.values()[binding.h.getSelectedItemPosition()].code)) {
            reqModel.recordId = item.recordId;
            reqModel.type = "back";
            if (TextUtils.equals(selectedTemplate, "一联单（76x130）")) {
                reqModel.templeType = "APP_BACK_SINGLE";
            } else if (TextUtils.equals(selectedTemplate, "二联单（100x180）")) {
                reqModel.templeType = "APP_BACK";
            }

        } else if (TextUtils.equals("APP_WRONG", ScanOrderTempleEnum.values()[binding.h.getSelectedItemPosition()].code)) {
            reqModel.type = "wrong";
            if (TextUtils.equals(selectedTemplate, "一联单（76x130）")) {
                if (item.mismatch) {
                    reqModel.templeType = "APP_MISMATCH_WRONG_SINGLE";
                } else {
                    reqModel.templeType = "APP_WRONG_SINGLE";
                }
            } else if (TextUtils.equals(selectedTemplate, "二联单（100x180）")) {
                reqModel.templeType = "APP_WRONG";
            }
        }

        reqModel.billCode = item.billCode;
        reqModel.expressCompanyCode = item.expressCompanyCode;
        reqModel.expressCompanyName = item.expressCompanyName;

        // The typed contact goes to the side the row displays, the sender for back and the
        // receiver for wrong; the other side is copied unchanged from the looked-up bill.
        if (TextUtils.equals("APP_BACK", ScanOrderTempleEnum.values()[binding.h.getSelectedItemPosition()].code)) {
            reqModel.sendMan = itemBinding.h.getText().toString();
            reqModel.sendManMobile = itemBinding.i.getText().toString();
            reqModel.sendAddress = item.sendAddress;
            reqModel.acceptMan = item.acceptMan;
            reqModel.acceptManMobile = item.acceptManMobile;
            reqModel.acceptAddress = item.acceptAddress;

        } else if (TextUtils.equals("APP_WRONG", ScanOrderTempleEnum.values()[binding.h.getSelectedItemPosition()].code)) {
            reqModel.sendMan = item.sendMan;
            reqModel.sendManMobile = item.sendManMobile;
            reqModel.sendAddress = item.sendAddress;
            reqModel.acceptMan = itemBinding.h.getText().toString();
            reqModel.acceptManMobile = itemBinding.i.getText().toString();
            reqModel.acceptAddress = item.acceptAddress;
        }

        // The check comes after the request is built but before it is sent, so an incomplete form
        // sends nothing and keeps the item for another try.
        if (!isContactFilled()) {
            ToastUtil.showShort("信息不完整，请填写完整信息后再点击打印");
            return;
        }

        presenter.requestPrint(reqModel);
    }

    /**
     * Manual bill entry. onBind hides two of the dialog's views and sets dialogShowing, so scans
     * are ignored while the user types.
     */
    private void showAddBillDialog() {
        new BillAddDialog(this, new BillAddDialog.ActionListener() {
            @Override
            public void onBind(ViewAddBillBinding binding) {
                binding.g.setVisibility(View.GONE);
                binding.b.setVisibility(View.GONE);
                dialogShowing = true;
            }

            @Override
            public void onBindWithDialog(ViewAddBillBinding binding, BillAddDialog dialog) {
                String billCode = binding.a.getText().toString();
                // Invalid input keeps the dialog open. The validator has already vibrated and
                // spoken the rule warning.
                if (!isMatchRuleWithExpress(billCode, "BESTEXP")) {
                    return;
                }
                dialog.dismiss();
                // dialogShowing must be cleared before requestBill, which would otherwise return
                // early and drop the typed code.
                dialogShowing = false;

                requestBill(billCode);
            }
        }).setDismissHandler(dialog -> dialogShowing = false).show();
    }

    private void showInvalidBillRule() {
        speak("单号不符合规则");
    }

    /**
     * Joins the non-empty parts: province and city each get a trailing space, while county and
     * street are appended directly. For example, ("P","C","D","S") gives "P C DS", and nulls or
     * empties are skipped.
     */
    public String getAddress(String sendProvince, String sendCity, String sendCounty, String sendAddress) {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(sendProvince)) {
            builder.append(sendProvince).append(" ");
        }
        if (!TextUtils.isEmpty(sendCity)) {
            builder.append(sendCity).append(" ");
        }
        if (!TextUtils.isEmpty(sendCounty)) {
            builder.append(sendCounty);
        }
        if (!TextUtils.isEmpty(sendAddress)) {
            builder.append(sendAddress);
        }
        return builder.toString();
    }

    /**
     * Barcode decode band: starts 92dp from the top, spans the full screen width and is 150dp
     * tall, so it covers 92–242dp. A new decoder is built on each call.
     */
    @Override
    public ScanDecoder getBDDecoder() {
        DecodeConfig rect = new DecodeConfig();
        rect.top = DensityUtils.dip2px(this, 92.0F);
        rect.width = getResources().getDisplayMetrics().widthPixels;
        rect.height = DensityUtils.dip2px(this, 150.0F);
        return new ScanDecoder(this, rect);
    }

    @Override
    public String getActivityTitle() {
        return "退件/错分件打印";
    }

    @Override
    public ScanPreview getCameraView() {
        return binding.b;
    }

    @Override
    public CvBarcodeDecoder getBarCodeDecoder() {
        // No separate CvBarcodeDecoder. setScanMode installs the ScanDecoder instead.
        return null;
    }

    @Override
    public ScanLine getCaptureLine() {
        return binding.g;
    }

    /**
     * OCR band from 122dp to 212dp. It is narrower than the barcode band and sits inside it, so a
     * phone number is read from a smaller strip.
     */
    @Override
    public OcrDecoder getOcrDecoder() {
        DecodeConfig rect = new DecodeConfig();
        rect.top = DensityUtils.dip2px(this, 122.0F);
        rect.width = getResources().getDisplayMetrics().widthPixels;
        rect.height = DensityUtils.dip2px(this, 90.0F);
        return new OcrDecoder(rect, this);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public boolean isPreviewImage() {
        // Because this returns false, ondecode always hides the preview image.
        return false;
    }

    /**
     * A null adapter means the device has no Bluetooth. A disabled adapter triggers the system
     * enable prompt with request code 8002, at most once per activity instance; both cases return
     * false.
     */
    public boolean hasBTPermission() {
        BluetoothAdapter adapter = BluetoothSppTool.getInstance().getAdapter();
        if (adapter == null) {
            ToastUtil.showShort("蓝牙不可用");
            return false;
        }

        if (!adapter.isEnabled()) {
            if (!hasReqBT) {
                this.hasReqBT = true;
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 8002);
            }
            return false;
        }

        return true;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityRetreatScanBinding) binding;
    }

    @Override
    public void initPresenter() {
        this.presenter = new RetreatScanPresenter(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // Each click on view e toggles the flashlight through the base class.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.e).subscribe(o -> toggleFlashlight());

        binding.a.setLayoutManager(new LinearLayoutManager(this));
        binding.a.setAdapter(adapter);

        // The spinner is filled from values(), so each position equals the enum ordinal that the
        // mode checks elsewhere index by.
        ArrayAdapter<ScanOrderTempleEnum> eas = new ArrayAdapter<>(this, R.layout.layout_airport_cue_spinner_item, ScanOrderTempleEnum.values());
        eas.setDropDownViewResource(R.layout.layout_airport_cue_spinner_dropdown_item);
        binding.h.setAdapter(eas);

        binding.h.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Rebinding item 0 swaps the shown contact between sender and receiver to match
                // the new mode.
                adapter.notifyItemChanged(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.f.setOnClickListener(view -> Router.build("/post/order/manager/PrinterManagerActivity").navigate());
        // Checks run in order and each failure stops the tap: a bill must be present, the post
        // service must be enabled, a valid printer MAC must be saved, and Bluetooth must be
        // usable. Only then is the template dialog shown.
        binding.j.setOnClickListener(view -> {
            if (adapter.getItems() != null && adapter.getItems().size() > 0) {
                if (!checkPostService()) {
                    return;
                }
                if (!BluetoothAdapter.checkBluetoothAddress(SpConfig.getInstance().getBluetoothPrinterMacAddress())) {
                    new AlertDialog.Builder(RetreatScanActivity.this)
                            .setMessage("未连接打印机，请先连接到打印机")
                            .setPositiveButton("去设置", new PrinterManagerDialogListener(RetreatScanActivity.this))
                            .setNegativeButton("取消", new CancelDialogListener(RetreatScanActivity.this))
                            .show();
                    return;
                }
                if (!isAvailable()) {
                    ToastUtil.showShort("蓝牙不可用");
                    return;
                }
                {
                    if (choiceDialog == null) {
                        List<String> types = new ArrayList<>();
                        types.add("一联单（76x130）");
                        types.add("二联单（100x180）");

                        choiceDialog = new SingleChoiceDialog(this)
                                .setItems(types)
                                .setCallback(o -> {
                                    // The chosen label is stored before print() because print()
                                    // reads selectedTemplate to pick the template type.
                                    selectedTemplate = (String) o;
                                    print();
                                });
                    }
                    // Stops a second tap from showing the same dialog twice.
                    if (!choiceDialog.isShowing()) {
                        choiceDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Besides returning the result, this can show a toast or start the enable prompt through
     * hasBTPermission, including when onResume calls it.
     */
    public boolean isAvailable() {
        return hasBTPermission() && BluetoothAdapter.checkBluetoothAddress(SpConfig.getInstance().getBluetoothPrinterMacAddress());
    }

    /**
     * Accepts lengths from 8 to 30 inclusive: 7 characters fail and 30 pass. Each failure vibrates
     * and speaks the rule warning.
     */
    public boolean isMatchRuleOnlyBarcode(String billCode) {
        if (TextUtils.isEmpty(billCode)) {
            AlertSoundPlayer.vibrate(this);
            showInvalidBillRule();
            return false;
        } else if (billCode.length() < 8 || billCode.length() > 30) {
            AlertSoundPlayer.vibrate(this);
            showInvalidBillRule();
            return false;
        }
        return true;
    }

    /**
     * Every code gets the length check. Only expressCode "BESTEXP" adds the ValidateUtil format
     * check.
     */
    public boolean isMatchRuleWithExpress(String billCode, String expressCode) {
        if (!isMatchRuleOnlyBarcode(billCode)) {
            return false;
        } else if ((TextUtils.equals(expressCode, "BESTEXP")) && !ValidateUtil.isBillCodeValid(billCode)) {
            AlertSoundPlayer.vibrate(this);
            showInvalidBillRule();
            return false;
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_retreat_scan;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_retreat_scan, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.retreat_add_bill_icon:
                showAddBillDialog();
                return true;
            case R.id.retreat_print_record:
                Router.build("/retreat/PrintRecordActivity").navigate();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The printer status is refreshed on every resume, so returning from the printer manager
     * screen updates the icon and the connected text.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isAvailable()) {
            binding.d.setImageResource(R.mipmap.printer_yes);
            binding.k.setText("已连接");
            binding.k.setTextColor(getResources().getColor(R.color.color2EBF55));
        } else {
            binding.d.setImageResource(R.mipmap.printer_no);
            binding.k.setText("未连接");
            binding.k.setTextColor(getResources().getColor(R.color.colorCA3426));
        }
    }


    /**
     * Both scan callbacks go through requestBill, so the same lookup and dialog gating applies to
     * them.
     */
    @Override
    public void onScanResult(String barcode) {
        requestBill(barcode);
    }

    @Override
    public void onScanSuccess(String content) {
        // 需退件和错分件单号识别
        requestBill(content);
    }

    /**
     * Handles each decoded frame. A barcode Result starts a bill lookup. OCR FrameData text fills
     * the phone, but only when exactly one bill is listed and the row's phone field is empty. It
     * always returns false.
     */
    @Override
    public boolean ondecode(List<BarcodeResult> results) {
        for (BarcodeResult frame : results) {
            Object content = frame.data;
            if (isPreviewImage()) {
                binding.c.setVisibility(View.VISIBLE);
                binding.c.setImageBitmap(frame.bitmap);
            } else {
                binding.c.setVisibility(View.GONE);
            }

            if (content == null) {
                continue;
            }

            if (content instanceof Result) {
                Result result = (Result) content;
                if (!TextUtils.isEmpty(result.getText())) {
                    requestBill(result.getText());
                }
            }
            // OCR识别手机号
            if (content instanceof FrameData) {
                FrameData frame1 = (FrameData) content;
                if (!TextUtils.isEmpty(frame1.getText())) {
                    String phoneNumber = frame1.getText();
                    // With no bill listed there is no row to fill, so OCR text is ignored.
                    if (adapter.getItems().size() == 1) {
                        // 手机号自动填空
                        RetreatOrMissortScanResModel t = adapter.getItem(0);
                        if (TextUtils.isEmpty(itemBinding.i.getText())) {
                            if (TextUtils.equals("APP_BACK", ScanOrderTempleEnum.values()[binding.h.getSelectedItemPosition()].code)) {
                                // The typed name is copied into the model along with the phone,
                                // because the notify call below rebinds the row from the model and
                                // would otherwise overwrite the name.
                                t.sendMan = itemBinding.h.getText().toString();
                                t.sendManMobile = phoneNumber;
                            } else if (TextUtils.equals("APP_WRONG", ScanOrderTempleEnum.values()[binding.h.getSelectedItemPosition()].code)) {
                                t.acceptMan = itemBinding.h.getText().toString();
                                t.acceptManMobile = phoneNumber;
                            }
                            AlertSoundPlayer.playBeep(this);
                            speakSpelled(phoneNumber);
                            // Rebinding writes the new phone into the row from the model.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only a true result clears the bill and returns to barcode scanning; false leaves everything
     * as it is so the user can print again.
     */
    @Override
    public void printCallback(boolean result) {
        if (result) {
            adapter.clear();
            setScanMode();
            binding.l.setVisibility(View.GONE);
            ToastUtil.showShort("打印成功");
        }
    }

    /**
     * Echoes the record id, bill code and type from the print response back to the presenter as
     * the print callback report.
     */
    @Override
    public void printResult(RetreatOrMissortPrintResModel resModel) {
        // 上报打印回调
        RetreatOrMissortPrintCallbackReqModel callbackReqModel = new RetreatOrMissortPrintCallbackReqModel();
        callbackReqModel.recordId = resModel.recordId;
        callbackReqModel.billCode = resModel.billCode;
        callbackReqModel.type = resModel.type;

        presenter.reportPrintCallback(callbackReqModel);
    }

    @Override
    public void requestPrintSuccess(RetreatOrMissortPrintResModel resModel) {
        // The response is also passed as a field map with formatted times, alongside its printMsg.
        presenter.printWayBill(resModel, resModel.printMsg, ObjectMapHelper.toMapWithFormattedTime(resModel));
    }

    /**
     * Clears requesting first, even for a null result, so the next scan can start a lookup. A bill
     * whose code matches the one already shown is ignored, which keeps the typed contact.
     */
    @Override
    public void setBillInfo(RetreatOrMissortScanResModel t) {
        requesting = false;
        if (t == null) {
            return;
        }

        if (adapter.getItems().size() == 1 && adapter.getItems().get(0) != null && TextUtils.equals(adapter.getItems().get(0).billCode, t.billCode)) {
            return;
        }

        // Type "back" selects spinner position 0; any other type selects position 1. Label l shows
        // which kind of bill was found.
        if (TextUtils.equals(t.type, "back")) {
            binding.h.setSelection(0);
            binding.l.setVisibility(View.VISIBLE);
            binding.l.setText("需退件");
        } else {
            binding.h.setSelection(1);
            binding.l.setVisibility(View.VISIBLE);
            binding.l.setText("错分件");
        }

        adapter.clear();
        adapter.addItems(false, t);
    }

    /**
     * OCR needs the camera, so it opens even in bar-gun mode; the status field then shows that
     * phone recognition is running.
     */
    public void setOcrMode() {
        binding.b.openCamera();
        binding.b.setDecoder(getOcrDecoder());
        binding.i.setText("手机号识别中");
        binding.i.setTextColor(getResources().getColor(R.color.color00a9ec));
    }

    /**
     * isBarGunMode comes from BaseScanActivity. In both branches the barcode decoder below
     * replaces any OCR decoder.
     */
    public void setScanMode() {
        if (isBarGunMode) {
            // 打开二维码、条形码解码器，关闭摄像头
            binding.b.closeCamera();
        } else {
            // 打开二维码、条形码解码器，开启摄像头
            binding.b.openCamera();
        }
        binding.b.setDecoder(getBDDecoder());
        binding.i.setText("条码扫描中");
        binding.i.setTextColor(getResources().getColor(R.color.color2eb8fd));
    }
}

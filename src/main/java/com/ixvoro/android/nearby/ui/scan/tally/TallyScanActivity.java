/*
 * Runs a parcel tally screen. Waybill codes come from the camera decoder, a PDA scan gun, a
 * Bluetooth scanner or manual entry, pass the shelf-name, duplicate and length checks in
 * submitBillCode, and are resolved by TallyGoodsPresenter into TallyGoodsEntity rows that are
 * saved to the local greenDAO table and listed newest first. When a saved parcel has no phone, the
 * camera switches to OCR so the receiver phone can be read and attached to row 0, followed by a
 * label lookup and a check for other unfinished parcels. The busy and waitingBill flags keep one
 * bill in flight at a time, and editPosition and currentEntity tell the label callback which row
 * to update. Confirming exit submits all rows.
 */
package com.ixvoro.android.nearby.ui.scan.tally;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.bscan.core.scan.DecodeCallback;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.base.greendao.entity.TallyGoodsEntity;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.AlertSoundPlayer;
import com.ixvoro.android.nearby.base.util.CommonUtil;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.PermissionUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityTallyScanBinding;
import com.ixvoro.android.nearby.databinding.ManualDialogBinding;
import com.ixvoro.android.nearby.databinding.TallyItemLayoutBinding;
import com.ixvoro.android.nearby.helper.IvrThrottle;
import com.ixvoro.android.nearby.helper.SnackbarHelper;
import com.ixvoro.android.nearby.ivr.IvrManager;
import com.ixvoro.android.nearby.ivr.asr.EngineHelper;
import com.ixvoro.android.nearby.ivr.asr.RecognizeListener;
import com.ixvoro.android.nearby.model.request.BillReceiverReqModel;
import com.ixvoro.android.nearby.model.request.CheckHadOtherExpressByPhoneReqModel;
import com.ixvoro.android.nearby.model.request.QueryLabelByPhoneReqModel;
import com.ixvoro.android.nearby.model.request.TallyBillMsgReqModel;
import com.ixvoro.android.nearby.model.request.WaybillReceiverRequestModel;
import com.ixvoro.android.nearby.model.response.BillReceiverResModel;
import com.ixvoro.android.nearby.model.response.HadOhterExpressResModel;
import com.ixvoro.android.nearby.model.response.QueryLabelByPhoneResModel;
import com.ixvoro.android.nearby.model.response.WaybillReceiverResponseModel;
import com.ixvoro.android.nearby.pda.BarcodeScanner;
import com.ixvoro.android.nearby.pda.ScannerFactory;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.base.BaseShelfChangeActivity;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfHelper;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothListener;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothSppTool;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.ManualDialog;
import com.ixvoro.android.nearby.widget.ReceiverSingleDialog;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;
import com.ixvoro.android.number.FrameData;
import com.ixvoro.android.number.NumberUtils;
import com.ixvoro.android.number.OcrDecoder;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.scanner.core.decode.DecodeConfig;
import com.ixvoro.android.scanner.core.decode.BarcodeResult;
import com.ixvoro.android.scanner.core.decode.ScanDecoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

@SuppressLint("")
public class TallyScanActivity extends AppCompatActivity implements BaseView, TallyGoodsView, BarcodeScanner.ScanResultListener,
        Runnable, BluetoothListener, DecodeCallback, RecognizeListener {
    public static final int REQUEST_ENABLE_BT = 8002;
    public static final String KEY_SHELF = "shelf";
    public static final String KEY_CODE = "code";
    public static final String key_SEND_WAY = "sendWay";
    public static final String key_TEMPLATE_ID = "templateID";
    public static final String key_TYPE = "type";

    protected BindingAdapter<TallyItemLayoutBinding, TallyGoodsEntity> adapter;
    /**
     * When true, a saved parcel without a phone switches the scanner to phone OCR; this class
     * never reassigns it.
     */
    protected boolean ocrEnabled = true;
    /**
     * Set while a bill lookup, label query or delete dialog is pending; scan input is dropped, or
     * answered with an alert, while it is true.
     */
    protected boolean busy;
    //开始编号位置
    int startNum;
    //编号长度
    int codeLength;

    TallyGoodsPresenter presenter;
    String shelfName;
    /**
     * True only when a start code was given and the site numbering is custom or sum; new rows then
     * get numbers built from startNum and codeLength.
     */
    private boolean customShelfNum;
    private ScanDecoder barcodeDecoder;
    private OcrDecoder ocrDecoder;
    private ActivityTallyScanBinding binding;
    private BarcodeScanner pdaScanner;
    /**
     * When true the camera stays closed and codes come from the PDA scanner; the value is kept in
     * SpConfig.
     */
    private boolean barGunMode;
    private boolean showPicture = false;
    private BluetoothSppTool sppTool;
    private boolean sppConnected;
    private boolean bluetoothEnableRequested;
    /**
     * Counts consecutive failed Bluetooth connections; retries from the state handler stop at the
     * third failure and the count resets on connect.
     */
    private int reconnectCount = 0;

    /**
     * Row that the next label result writes into; set by the row watchers, updateWithOcr and
     * modifyPhoneManually.
     */
    TallyGoodsEntity currentEntity;
    private SingleChoiceDialog shelfDialog;

    /**
     * True from sending a bill lookup until onGetWayBillMsg runs, which blocks a second submit.
     */
    private boolean waitingBill;

    //本次新到录入的手机号
    private String lastPhone;

    //编辑手机号的游标
    int editPosition = -1;
    //手机号是否正在修改
    private boolean ocrPending;

    /**
     * Site setting read in initView and compared against fixed names such as receiverPhoneSuffix,
     * custom and sum across the tally classes to decide how shelf numbers are produced and whether
     * they can be edited.
     */
    String shelfNumType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pdaScanner = ScannerFactory.getInstance(this);
        SpConfig spConfig=SpConfig.getInstance();
        // Known PDA devices start in scan-gun mode; other devices use the saved preference.
        if(ScannerFactory.isKnownDevice()|| spConfig.isInboundBarGunMode()){
            barGunMode=true;
        }
        // Restores rows left in the local table, reversing the query order.
        loadList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131558439, menu);
        MenuItem manualItem = menu.findItem(2131297034);
        MenuItem bluetoothItem = menu.findItem(2131297031);
        // Manual-entry clicks are throttled to one per 300 ms, so a double tap opens one dialog.
        com.jakewharton.rxbinding2.view.RxMenuItem.clicks(manualItem).throttleFirst(300L, TimeUnit.MILLISECONDS)
                .subscribe(event -> showManualInputDialog());
        menu.findItem(2131297036).setVisible(pdaScanner != null);
        com.jakewharton.rxbinding2.view.RxMenuItem.clicks(bluetoothItem).subscribe(event -> Router.build("/bluetooth/BTDeviceListActivity").navigate());
        // The scan-gun item flips and saves barGunMode. Turning it on while the barcode decoder is
        // active starts the PDA scanner and closes the camera; every other case reopens the
        // camera.
        com.jakewharton.rxbinding2.view.RxMenuItem.clicks(menu.findItem(2131297036)).subscribe(event -> {
            barGunMode = !barGunMode;
            SpConfig spConfig=SpConfig.getInstance();
            spConfig.setInboundBarGunMode(barGunMode);
            if (binding.scanView.getDecoder() instanceof ScanDecoder&&pdaScanner!=null&&barGunMode) {
                toggleBarGunMode();
            } else {
                binding.scanView.openCamera();
            }
            switchBarGunMode(menu);
        });
        switchBarGunMode(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBluetoothDeviceChange(List<BluetoothDevice> devices) {

    }

    @Override
    public void onBluetoothStateChange(BluetoothSppTool.Status status) {
        // State callbacks may arrive off the UI thread, so views are touched through
        // runOnUiThread.
        runOnUiThread(() -> {
            switch (status) {
                case CONNECTED:
                    binding.bluetoothStatusText.setText("");
                    reconnectCount = 0;
                    sppConnected = true;
                    // A connected Bluetooth scanner replaces the camera.
                    binding.scanView.closeCamera();
                    break;
                case CONNECTING:
                    binding.bluetoothStatusText.setText("正在连接来扫");
                    break;
                case NONE:
                    binding.bluetoothStatusText.setText("来扫连接失败");
                    reconnectCount++;
                    sppConnected = false;
                    binding.scanView.openCamera();

                    // Each failure reopens the camera and retries; after the third consecutive
                    // failure this handler stops retrying until a connection resets the count.
                    if (reconnectCount < 3) {
                        connectBluetoothDevice();
                    }
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both run on every resume because onPause destroys the PDA scan controller.
        connectBluetoothDevice();
        toggleBarGunMode();
    }

    private void connectBluetoothDevice() {
        SpConfig spConfig=SpConfig.getInstance();
        String address = spConfig.getBluetoothMacAddress();
        sppTool = BluetoothSppTool.getInstance();
        // Nothing happens without the SPP tool or a valid saved address.
        if (sppTool == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return;
        }

        sppTool.addListener(this);
        BluetoothAdapter adapter = sppTool.getAdapter();
        if (adapter == null) {
            ToastUtil.showShort("");
            return;
        }
        if (!adapter.isEnabled()) {
            // The enable request is shown at most once per activity instance.
            if (!bluetoothEnableRequested) {
                bluetoothEnableRequested = true;
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            }
            return;
        }

        // Skips connecting while a connection is active or in progress, so repeated resumes do not
        // start duplicates.
        if (sppTool.getStatus() == BluetoothSppTool.Status.CONNECTED || sppTool.getStatus() == BluetoothSppTool.Status.CONNECTING) {
            return;
        }

        BluetoothDevice device = adapter.getRemoteDevice(address);
        sppTool.connect(device);
    }

    @Override
    protected void onDestroy() {
        // Detaches the scan callback and stops the SPP tool before the views go away.
        binding.scanView.setCallback(null);
        if (sppTool != null) {
            sppTool.removeListener(this);
            sppTool.stop();
        }
        super.onDestroy();
    }

    @Override
    public void initBinding(ViewDataBinding viewBinding) {
        binding = ((ActivityTallyScanBinding) viewBinding);
    }

    @Override
    public void initPresenter() {
        presenter = new TallyGoodsPresenter(this);
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Back-button taps are throttled to one per 2 s, so exit dialogs do not stack.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.backButton).throttleFirst(2000L, TimeUnit.MILLISECONDS)
                .subscribe((event) -> confirmExit());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(ensureAdapter());
        binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dp2px(this, 2f)));

        binding.scanView.setCallback(this);//设置回调
        binding.viewfinderView.setLineAnimate(false);

        //条形码/二维码无需截图
        binding.pictureView.setVisibility(showPicture ? View.VISIBLE : View.GONE);
        binding.scanView.setNeedPicture(showPicture);
        binding.scanView.setEnableFocusArea(true);

        // The camera starts only with permission; request code 0 starts it from
        // onRequestPermissionsResult once permission is granted.
        if (PermissionUtil.checkCameraPermission(this, 0)) {
            binding.scanView.toggle();
        }

        binding.flashButton.setOnClickListener(v -> toggleFlash());

        // A missing shelf or code extra becomes an empty string. The code sets the number width
        // and the starting number, e.g. "0012" gives codeLength 4 and, if it parses as 12,
        // startNum 12.
        shelfName = getIntent().getStringExtra(KEY_SHELF) == null ? "" : getIntent().getStringExtra(KEY_SHELF);
        String code = getIntent().getStringExtra(KEY_CODE)==null? "" : getIntent().getStringExtra(KEY_CODE);
        codeLength = code.length();
        startNum = TextUtil.parseInt(code);

        shelfNumType = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType");
        // Custom shelf numbering needs both a start code that parses and custom or sum numbering.
        if (startNum != -1 && (TextUtils.equals(shelfNumType, "custom") || TextUtils.equals(shelfNumType, "sum"))) {
            customShelfNum = true;
        }
        binding.shelfNameText.setText(TextUtils.isEmpty(shelfName)?"":shelfName+"");
        binding.modeText.setVisibility(View.VISIBLE);
        updateCount();

        // The OCR window starts one eighth of the screen width below the 56 dp bar and is a
        // quarter of the width tall; the barcode window starts at the bar and is half the width
        // tall. On a 1080 px wide screen that is a 270 px OCR strip and a 540 px barcode strip.
        DecodeConfig conf = new DecodeConfig();
        conf.top=DensityUtils.dp2px(this,56f)+getResources().getDisplayMetrics().widthPixels/8;
        conf.width=getResources().getDisplayMetrics().widthPixels;
        conf.height=getResources().getDisplayMetrics().widthPixels/4;
        ocrDecoder = new OcrDecoder(conf, this);

        DecodeConfig scanConf = new DecodeConfig();
        scanConf.top=DensityUtils.dp2px(this,56f);
        scanConf.width=getResources().getDisplayMetrics().widthPixels;
        scanConf.height=getResources().getDisplayMetrics().widthPixels/2;
        barcodeDecoder = new ScanDecoder(this, scanConf);
        binding.scanView.setDecoder(barcodeDecoder);
        shelfDialog = new SingleChoiceDialog(this).setSelectedIndex(0).setTitle("");
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.shelfNameText).throttleFirst(200L, TimeUnit.MICROSECONDS).subscribe(event -> presenter.loadShelfListWithLoading(true));

        // The first shelf-list load runs without a loading indicator; tapping the shelf name
        // reloads it with one.
        presenter.loadShelfListWithLoading(false);
    }

    protected void confirmExit() {
        // With no rows the screen just closes. Otherwise the next custom shelf number is saved
        // first, so a later session continues the sequence, and confirming submits all rows.
        if (adapter == null || adapter.isEmpty()) {
            finish();
            return;
        }

        //有自定义货架号，先保存起来
        if (customShelfNum) {
            SpConfig.getInstance().setTallyShelfCode(BaseShelfChangeActivity.fillWith(codeLength, startNum));
        }

        new AlertDialog.Builder(this)
                .setMessage("")
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // isFastClick stops a double tap from submitting the list twice.
                        if (CommonUtil.isFastClick()) {
                            return;
                        }
                        presenter.submitTallyGoods(adapter.getItems());
                    }
                })
                .setNegativeButton("", null)
                .show();
    }


    public boolean isContainsStar(String stryyyy) {
        if (null == stryyyy) {
            return false;
        } else
            return stryyyy.contains("*");
    }

    /**
     * Accepts codes of 8 to 30 characters. An empty or out-of-range code vibrates, shows and
     * speaks an invalid-rule tip and returns false; for example, 7 characters fail and 12 pass.
     */
    public boolean isMatchRule(String content){
        if (TextUtils.isEmpty(content)) {
            AlertSoundPlayer.vibrate(this);
            showInvalidRuleTip();
            return false;
        }

        if (content.length() < 8 || content.length() > 30) {
            AlertSoundPlayer.vibrate(this);
            showInvalidRuleTip();
            return false;
        }
        return true;
    }

    /**
     * Returns the last four characters, or an empty string for null, empty or shorter input;
     * "0123456789" gives "6789".
     */
    public String phoneSuffix(String phone) {
        if(TextUtils.isEmpty(phone)){
            return "";
        } else if(phone.length()<4){
            return "";
        } else{
            return phone.substring(phone.length()-4, phone.length());
        }
    }

    public boolean isOcrMode() {
        return binding.scanView.getDecoder() instanceof OcrDecoder;
    }


    /**
     * Creates the adapter once and reuses it afterwards.
     */
    protected BindingAdapter<TallyItemLayoutBinding, TallyGoodsEntity> ensureAdapter() {
        if (adapter == null) {
            adapter = new TallyItemAdapter(this, 2131493361);
        }
        return adapter;
    }

    protected void updateCount() {
        if (adapter != null) {
            int count = adapter.getItems().size();
            // Counts every row in the list, including rows restored from the local table.
            String content = String.format("已扫描 <font color='#5090ED'>%s</font> 件", count);
            binding.countText.setText(TextUtil.fromHtmlCompat(content));
        }
    }

    /**
     * Failure path: vibrates and clears busy so scanning resumes.
     */
    protected void resetScanState() {
        AlertSoundPlayer.vibrate(this);
        busy = false;
    }

    /**
     * Success path: beeps, refreshes the count and clears busy.
     */
    protected void finishSaveState() {
        AlertSoundPlayer.playBeep(this);
        updateCount();
        busy = false;
    }

    @Override
    public void run() {
        // Clears the last result text and restarts the camera preview, unless a bill is being
        // processed.
        if (binding != null) {
            if (!busy) {
                binding.scanResultText.setText(null);
                binding.scanView.startShotPreview();
            }
        }
    }

    protected void deleteDataManual(int pos) {
        TallyGoodsEntity entity = adapter.getItem(pos);
        if (entity == null) {
            return;
        }
        //有自定义货架号
        if (pos == 0 && customShelfNum) {
            startNum--;
        }
        deleteFromDb(entity);
        adapter.removeItem(pos);
        // Removing row 0 ends any pending OCR for it by returning to barcode mode.
        if (pos == 0) {
            setScanMode();
        }
        updateCount();
        // Clears the busy flag that confirmDelete set.
        busy = false;
    }

    final void showMessage(String msg) {
        IvrThrottle.triggerIvr(msg);
    }

    private void toggleFlash() {
        try {
            if (binding.scanView.getCamera() != null) {
                Camera.Parameters parameters = binding.scanView.getCamera().getParameters();
                // Switches between off and torch; any other flash mode is left as it is.
                if (Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                }
                binding.scanView.getCamera().setParameters(parameters);
                ToastUtil.showShort(Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode()) ? "" : "");
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void onSoftEvent(boolean isShown, View contentView) {
        // Hides the bottom bar while the keyboard is up and shows it again 100 ms after the
        // keyboard closes.
        int visibility = isShown ? View.GONE : View.VISIBLE;
        if (visibility == View.VISIBLE) {
            binding.bottomLayout.postDelayed(() ->
                            binding.bottomLayout.setVisibility(View.VISIBLE)
                    , 100);
        } else {
            binding.bottomLayout.setVisibility(visibility);
        }
    }

    @Override
    public boolean ondecode(List<BarcodeResult> sources) {
        // Frames are ignored while a bill is being processed.
        if (busy) {
            return false;
        }

        for (BarcodeResult source : sources) {
            if (showPicture) {
                binding.pictureView.setImageBitmap(source.bitmap);
            }

            if (source.data != null) {
                // FrameData results come from text recognition; zxing Results are barcodes.
                if (source.data instanceof FrameData) {
                    FrameData data = (FrameData) source.data;
                    if (TextUtils.isEmpty(data.getText())) {
                        continue;
                    }

                    binding.scanResultText.setText(data.getText());
                    binding.scanResultText.postDelayed(() -> binding.scanResultText.setText(null), 500);

                    // A recognized phone is accepted only when no earlier OCR phone is still being
                    // resolved.
                    if (NumberUtils.isPhoneNumber(data.getText()) && !ocrPending) {
                        String ocrPhone = data.getText();
                        TallyGoodsEntity tally = adapter.getItem(0);
                        // 识别结果属于单号时不处理
                        if (tally != null && tally.billCode.contains(ocrPhone)) {
                            return false;
                        }
                        // 手机号不符不处理
                        if (tally != null && !matchReceiverPhone(ocrPhone, tally.checkReceiverPhone)) {
                            return false;
                        }

                        // The digits are announced one by one. A phone containing * is sent to the
                        // server to find candidate receivers, while a plain phone is applied to
                        // row 0 at once; either way scanning returns to barcode mode.
                        showSplitCode(ocrPhone);
                        ocrPending = true;
                        if (isContainsStar(ocrPhone)) {
                            WaybillReceiverRequestModel model = new WaybillReceiverRequestModel();
                            model.receiverPhone = ocrPhone;
                            lastPhone = ocrPhone;
                            presenter.matchReceiver(model);
                        } else {
                            updateWithOcr(ocrPhone, "");
                        }

                        setScanMode();
                    }
                }
                if (source.data instanceof Result) {

                    Result data = (Result) source.data;
                    if (TextUtils.isEmpty(data.getText())) {
                        continue;
                    }

                    binding.scanResultText.setText(data.getText());
                    binding.scanResultText.postDelayed(() -> binding.scanResultText.setText(null), 500);

                    //二维码不处理
                    if (data.getBarcodeFormat() == BarcodeFormat.QR_CODE) {
                        return false;
                    }

                    submitBillCode(data.getText());
                }
            }
        }
        return false;
    }

    @Override
    public void onSetStartCode(String startCode) {
        // A start code from the server replaces the next custom shelf number.
        startNum = TextUtil.parseInt(startCode);
    }

    @Override
    public void onFixShelfNum(Boolean isChanged) {
        if (isChanged) ToastUtil.showShort("编号修改成功");
    }

    //===========================手动输入单号=======================================

    private void showManualInputDialog() {
        new ManualDialog(this) {
            @Override
            public void bindContent(ManualDialogBinding binding) {
                super.bindContent(binding);
                binding.messageText.setOnClickListener((v) -> {
                    if (TextUtils.isEmpty(binding.inputEditText.getText().toString())) {
                        ToastUtil.showShort("单号不能为空");
                        return;
                    }
                    TallyScanActivity.this.submitBillCode(binding.inputEditText.getText().toString());
                    binding.inputEditText.setText(null);
                    dismiss();
                });
                binding.titleText.setOnClickListener((v) -> dismiss());
            }
        }.show();
    }

    //---------------------------条码提交---------------------------
    protected void submitBillCode(String code) {
        // The order matters: busy and waitingBill drop input during a lookup, shelf codes are used
        // up before the duplicate and length checks, and only then is busy set and the request
        // sent.
        if (busy) {
            return;
        }
        if (waitingBill) {
            return;
        }


        // 快递单号是否匹配货架号
        if (matchShelfName(code)) {
            return;
        }

        // 单号重复提交则中止
        if (isDuplicateBill(code)) {
            return;
        }

        // 检查单号是否符合规则
        if (!isMatchRule(code)) {
            return;
        }

        busy = true;

        // The reply arrives in onGetWayBillMsg, which clears both flags.
        BillReceiverReqModel model = new TallyBillMsgReqModel();
        model.billCode = code;
        model.shelfName = shelfName;


        waitingBill = true;
        presenter.fetchBillReceiver(model);
    }

    /**
     * Treats a scanned code as a shelf switch when, with one leading [ and one trailing ] removed,
     * it equals a name in the shelf dialog; e.g. "[A1]" selects shelf A1. Returning true stops
     * submitBillCode there.
     */
    private boolean matchShelfName(String code) {
        if (!TextUtils.isEmpty(code)) {
            int length = code.length();
            int start = code.startsWith("[") ? 1 : 0;
            int end = code.endsWith("]") ? length - 1 : length;

            //[]里的文字为货架名称
            List<String> shelfNames = (List<String>) shelfDialog.getItems();
            String shelfName = code.substring(start, end);
            if (shelfNames != null) {
                if (shelfNames.contains(shelfName)) {
                    this.shelfName = shelfName;

                    ToastUtil.showShort("" + this.shelfName + "");
                    showMessage("" + this.shelfName + "");
                    binding.shelfNameText.setText(TextUtils.isEmpty(this.shelfName)?"":this.shelfName+"");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Compares against every row in the list, including rows restored from the local table.
     */
    private boolean isDuplicateBill(@NonNull String code) {
        List<TallyGoodsEntity> datas = ensureAdapter().getItems();
        for (TallyGoodsEntity data : datas) {
            if (code.equals(data.billCode)) {
                AlertSoundPlayer.vibrate(this);
                showEmptyBillTip();
                return true;
            }
        }
        return false;
    }

    public void queryLabelWithPhone(String receiverPhone) {
        // Busy stays set until setQueryLabelResult reaches finishSaveState.
        busy = true;
        QueryLabelByPhoneReqModel model = new QueryLabelByPhoneReqModel();
        model.receiverPhone = receiverPhone;
        presenter.queryLabel(model);
    }

    private void showEmptyBillTip() {
        tip("");
    }

    private void showInvalidRuleTip() {
        tip("单号不符合规则");
        showMessage("单号不符合规则");
    }

    private void tip(String msg) {
        binding.scanResultText.setText(msg);
        binding.scanResultText.postDelayed(() -> binding.scanResultText.setText(null), 500);
    }

    private void showSplitCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        //逐字加空格后播报
        StringBuilder builder = new StringBuilder();
        // For example "123" is announced as "1 2 3 ", with a trailing space.
        char[] chars = code.toCharArray();
        for (char ch : chars) {
            builder.append(ch);
            builder.append(" ");
        }
        showMessage(builder.toString());
    }

    @Override
    public void setExpressCompanyResult(List<ExpressCompanyEntity> data) {
        TallyGoodsViewHelper.showTallyList(this, data);
    }

    @Override
    public void setShelfInfo(List<String> data) {
        ShelfHelper.showShelfInfo(this, data);
    }

    @Override
    public void setShelfInfo(boolean show, List<String> shelfNames) {
        // The hint row opens the shelf scan screen with request code 2182, and onActivityResult
        // applies the name it returns; picking a list item sets shelfName directly.
        shelfDialog.setHintWithIcon(null, -1, (SingleChoiceDialog.HintListener) () -> {
            RouteBuilder builder = Router.build("/manage/GoodsEditShelfScanActivity");
            builder.withList("data", (ArrayList) shelfDialog.getItems());
            builder.withBoolean("isGetShelfName", true);
            builder.navigateForResult(this, 2182);
        }).setItemsWithCallback(shelfNames, item -> {
            shelfName = item.toString();
            binding.shelfNameText.setText(TextUtils.isEmpty(shelfName)?"":shelfName+"");
        });
        if (show) {
            shelfDialog.show();
        }
    }

    //---------------------------手机号识别---------------------------
    @Override
    public void setMatchResult(List<WaybillReceiverResponseModel> models) {
        // With no candidates the recognized phone in lastPhone is used; one candidate is applied
        // directly; several open a chooser and the chosen one is applied.
        String ocrName = "";
        if (models == null || models.size() == 0) {
            updateWithOcr(lastPhone, "");
        } else if (models.size() == 1) {
            updateWithOcr(models.get(0).receiverPhone, models.get(0).receiverName != null ? models.get(0).receiverName : ocrName);
        } else {
            new ReceiverSingleDialog(this)
                    .setReceivers(models)
                    .setListener((dialog, which) -> {
                        updateWithOcr(models.get(which).receiverPhone,
                                models.get(which).receiverName == null ? "" : models.get(which).receiverName);
                        dialog.dismiss();
                    }).show();
        }
    }

    @Override
    public void setQueryLabelResult(List<QueryLabelByPhoneResModel> labels) {
        // Beeps, refreshes the count and clears busy before the entity is updated.
        finishSaveState();
        String noVoice = "";
        if (labels != null && !labels.isEmpty()) {
            String labelName = labels.get(0).labelName;
            String receiverName = labels.get(0).receiverName;
            // Only the first entry of the label list is used.
            currentEntity.receiverType = labels.get(0).receiverType;
            currentEntity.shouldCallVoice = labels.get(0).canVoice ? "1" : noVoice;
            if (!TextUtils.isEmpty(receiverName)) {
                currentEntity.receiverName = receiverName;
            }
            if (!TextUtils.isEmpty(labelName)) {
                currentEntity.label = labelName;
                showMessage(currentEntity.billCode + "-" + labelName);
            }
        } else {
            // An empty result clears the label and receiver type on the current row.
            TallyGoodsEntity entity = currentEntity;
            entity.label = null;
            entity.receiverType = null;
            entity.shouldCallVoice = "0";
        }
        // The updated row is written to the table before the list entry is replaced.
        if (!saveInDb(currentEntity)) {
            ToastUtil.showShort("");
            resetScanState();
            return;
        }
        // An editPosition of -1 means no row has been chosen for editing, so only the table is
        // updated.
        if (editPosition != -1) {
            adapter.setItem(editPosition, currentEntity);
        }
        // Clearing ocrPending lets ondecode accept the next recognized phone.
        ocrPending = false;
    }

    public void updateWithOcr(String receiverPhone, String receiverName) {
        // Applies only to row 0, the newest scan; with an empty list nothing happens.
        TallyGoodsEntity entry = adapter.getItem(0);
        if (entry == null) {
            return;
        }
        entry.receiverPhone = receiverPhone;
        entry.receiverName = receiverName;
        //手机号带*时提示异常
        if (isContainsStar(receiverPhone)) {
            showMessage("手机号码异常 无法正常入库");
        }
        // Row 0 becomes the edit target so the label result lands there; queryLabelWithPhone sets
        // busy.
        editPosition = 0;
        currentEntity = entry;
        queryLabelWithPhone(receiverPhone);
        //拦截件无需校验是否有未完结件并提醒
        if (!TextUtils.equals(entry.billTypeCode, "intercept")) {
            checkOtherExpressByPhone(receiverPhone);
        }

    }

    private boolean matchReceiverPhone(String ocrReceiverPhone, String checkReceiverPhone) {
        return TextUtil.matchesMasked(ocrReceiverPhone, checkReceiverPhone);
    }

    public void modifyPhoneManually(TallyGoodsEntity entry, int position) {
        TallyGoodsEntity curEntry = adapter.getItem(position);
        // Acts only when the row at position still holds this same entity instance, so a watcher
        // from an outdated bind does nothing.
        if (curEntry != null && curEntry == entry) {
            // Reuses the bill-code length check, which vibrates and shows a tip when it fails.
            if (!isMatchRule(entry.billCode)) {
                return;
            }

            editPosition = position;
            currentEntity = curEntry;
            QueryLabelByPhoneReqModel model = new QueryLabelByPhoneReqModel();
            model.receiverPhone = entry.receiverPhone;

            presenter.queryLabel(model);

            //拦截件无需校验是否有未完结件并提醒
            if (!TextUtils.equals(curEntry.billTypeCode, "intercept")) {
                checkOtherExpressByPhone(entry.receiverPhone);
            }
        }
    }

    @Override
    public void onGetWayBillMsg(BillReceiverResModel billReceiverResModel) {
        // Both flags are cleared first, so a null reply also reopens scanning.
        waitingBill = false;
        busy = false;
        if (billReceiverResModel != null) {
            TallyGoodsEntity entry = new TallyGoodsEntity();
            entry.billCode = billReceiverResModel.billCode;
            // A missing courier code becomes OTHERS with an empty name. Null name, phone and shelf
            // fields become empty strings, so binding code can read their length.
            entry.expressCompanyCode = TextUtils.isEmpty(billReceiverResModel.expressCompanyCode) ? "OTHERS" : billReceiverResModel.expressCompanyCode;
            entry.expressCompanyName = TextUtils.isEmpty(billReceiverResModel.expressCompanyCode) ? "" : billReceiverResModel.expressCompanyName;
            entry.receiverName = billReceiverResModel.receiverName == null ? "" : billReceiverResModel.receiverName;
            entry.receiverPhone = billReceiverResModel.receiverPhone == null ? "" : billReceiverResModel.receiverPhone;
            entry.shelfName = billReceiverResModel.shelfName == null?"":billReceiverResModel.shelfName;
            entry.shelfNum = billReceiverResModel.shelfNum == null?"":billReceiverResModel.shelfNum;
            entry.billTypeCode = billReceiverResModel.billTypeCode;
            entry.billTypeName = billReceiverResModel.billTypeName;
            entry.caiNiaoType = billReceiverResModel.caiNiaoType;
            entry.statusCode = billReceiverResModel.statusCode;
            entry.statusName = billReceiverResModel.statusName;
            //如果通过短信模板界面发送的,入库保存对应的发送方式,短信模板id
            if(null!=getIntent().getStringExtra(key_SEND_WAY)){
                entry. modifySendWay=true;
                entry.sendWay=getIntent().getStringExtra(key_SEND_WAY);
                entry.smsTemplateId=getIntent().getStringExtra(key_TEMPLATE_ID);
            }
            entry.checkReceiverPhone = billReceiverResModel.checkReceiverPhone;
            entry.scanTime = billReceiverResModel.scanTime == null ? null : billReceiverResModel.scanTime.toString();
            // Device clock in milliseconds, stored as text.
            entry.localScanTime = System.currentTimeMillis() + "";
            entry.appTabType = billReceiverResModel.appTabType;
            entry.receiverType = billReceiverResModel.receiverType;

            entry.problemReason = billReceiverResModel.problemCause;
            entry.problemType = billReceiverResModel.problemType;

            if (null != billReceiverResModel.labels && billReceiverResModel.labels.size() != 0) {
                entry.label = billReceiverResModel.labels.get(0);
            }
            entry.shouldCallVoice = billReceiverResModel.canVoice ? "1" : "0";

            saveScannedGoods(entry);
            // Intercepted BESTEXP parcels get a return action in place of the pending-parcel
            // check. All other parcels, including intercepts from other couriers, are checked by
            // phone.
            if (TextUtils.equals(entry.billTypeCode, "intercept") &&
                    TextUtils.equals(entry.expressCompanyCode, "BESTEXP")) {
                SnackbarHelper.showSnackbar(binding.getRoot(), "此件为拦截件，请进行退件操作", "", (v) -> {
                    RouteBuilder builder = Router.build("/retreat/WaitRetreatListActivity");
                    builder.withString("bill_code", entry.billCode);
                    builder.navigate();
                });
            } else {
                checkOtherExpressByPhone(billReceiverResModel.receiverPhone);
            }
        }
    }


    private void checkOtherExpressByPhone(String phone) {
        //手机号非法不查询
        if (TextUtils.isEmpty(phone) || !NumberUtils.isPhoneNumber(phone)) {
            return;
        }
        //手机号码异常则不查询未完结件
        if (isContainsStar(phone)) {
            return;
        }

        CheckHadOtherExpressByPhoneReqModel tempModel = new CheckHadOtherExpressByPhoneReqModel();
        tempModel.receiverPhone = phone;
        presenter.checkOtherExpress(tempModel);
    }

    /**
     * 未派件提示
     */
    @Override
    public void queryOtherExpressByPhoneResult(List<HadOhterExpressResModel> response, String receiverPhone) {
        // A non-empty list shows a snackbar with the number of pending parcels for that phone.
        if (null != response) {
            if (response.size() > 0) {
                SnackbarHelper.showPendingPackages(response.size(), binding.getRoot(), receiverPhone,3);
            }
        }
    }

    @Override
    public void onPostTallyGoodsFinish(int successCount, int failCount) {
        // The list is cleared either way. With failures it is reloaded from the table; on full
        // success the user is sent to the notify screen.
        adapter.clear();
        if (failCount > 0) {
            ToastUtil.showShort(String.format(Locale.getDefault(), "有%d条快递完成理货，%d条快递理货失败",
                    successCount, failCount));
            loadList();
        } else {
            ToastUtil.showShort(String.format(Locale.getDefault(), "有%d条快递完成理货", successCount));
            Router.build("/toprocess/WaitToNotifyActivity").navigate();
        }
    }

    public void setScanMode() {
        // The camera stays closed when a scan gun or Bluetooth scanner supplies codes, but the
        // barcode decoder is installed in every case.
        if (barGunMode || sppConnected) {
            binding.scanView.closeCamera();
        } else {
            binding.scanView.openCamera();
        }
        binding.scanView.setDecoder(barcodeDecoder);
        binding.modeText.setText("");
        binding.modeText.setTextColor(getResources().getColor(2131099902));
    }

    public void setOcrMode() {
        // OCR needs the camera, so it opens even in scan-gun mode.
        binding.scanView.openCamera();
        binding.scanView.setDecoder(ocrDecoder);
        binding.modeText.setText("手机号识别中");
        binding.modeText.setTextColor(getResources().getColor(2131099801));
    }

    @Override
    public void setReceiverInfo(BillReceiverResModel result) {
        TallyGoodsViewHelper.showBillReceiver(this, result);
    }

    @Override
    public void setReceiverError(String msg) {
        TallyGoodsViewHelper.showMessage(this, msg);
    }

    //单号和手机号完成入库
    private void saveScannedGoods(TallyGoodsEntity entry) {
        // Checks the length, assigns the custom shelf number, writes to the table, moves startNum
        // on only after the write succeeds, adds the row at the top, then switches to OCR if the
        // phone is missing. For example, codeLength 3 and startNum 8 number this row with
        // fillWith(3, 8) and leave startNum at 9.
        if (!isMatchRule(entry.billCode)) {
            resetScanState();
            return;
        }

        if (customShelfNum) {
            entry.shelfNum = BaseShelfChangeActivity.fillWith(codeLength, startNum);
        }

        boolean success = saveInDb(entry);

        if (!success) {
            ToastUtil.showShort("");
            resetScanState();
            return;
        }

        if (customShelfNum) {
            startNum++;
        }

        // Inserting at 0 keeps the newest parcel as row 0, which OCR and updateWithOcr target.
        adapter.addItem(0, entry);

        if (ocrEnabled && TextUtils.isEmpty(entry.receiverPhone)) setOcrMode();
        if (ocrEnabled && TextUtils.isEmpty(entry.receiverPhone)) showMessage("请扫描手机号");

        finishSaveState();
    }

    /**
     * insertOrReplace overwrites a stored row with the same key; any exception is caught and
     * reported as false.
     */
    public boolean saveInDb(TallyGoodsEntity entry) {
        boolean success = false;
        try {
            DaoSessionProvider.getDaoSession().getTallyGoodsEntityDao().insertOrReplace(entry);
            success = true;
        } catch (Exception ex) {
        }
        return success;
    }

    private void loadList(Runnable... afterLoad) {
        // The query runs on the io scheduler and the list is replaced on the main thread; the
        // optional runnables run after that update.
        Observable.fromCallable(() -> {
            List<TallyGoodsEntity> entries = DaoSessionProvider.getDaoSession().getTallyGoodsEntityDao().queryBuilder().list();
            Collections.reverse(entries);
            return entries;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entries -> {
                    adapter.replaceItems(false, entries);
                    updateCount();
                    if (afterLoad != null) {
                        for (Runnable action : afterLoad) {
                            action.run();
                        }
                    }
                });
    }

    protected void confirmDelete(TallyGoodsEntity entity, int pos) {
        // Busy blocks scanning while the dialog is open. The negative button and cancel clear it,
        // and deleteDataManual clears it after deleting.
        busy = true;
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage("是否需要删除单号：" + entity.billCode + "?")
                .setPositiveButton("", (dialog, which) -> {
                    if (CommonUtil.isFastClick()) {
                        return;
                    }
                    deleteDataManual(pos);
                })
                .setNegativeButton("", (dialog, which) -> busy = false)
                .setOnCancelListener(dialog -> busy = false)
                .show();
    }

    private void deleteFromDb(TallyGoodsEntity entity) {
        if (entity == null) {
            return;
        }
        try {
            // A failure is shown as a toast, but the caller still removes the row from the list.
            DaoSessionProvider.getDaoSession().getTallyGoodsEntityDao().delete(entity);
        } catch (Exception ex) {
            ToastUtil.showShort(ex.getMessage());
        }
    }

    @Override
    public void onRecognizePartial(String partialResult) {
        EngineHelper.setListenerWithText(this, partialResult);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Code 19 is the audio permission for voice recognition, and 0 is the camera request made
        // in initView.
        if (requestCode == 19) {
            if (PermissionUtil.isAllGranted(grantResults)) {
                // 开始语音识别
                IvrManager.getInstance().startRecognize((RecognizeListener) this);
            } else {
                ToastUtil.showShort("语音识别需要开启录制音频的权限");
            }
        }
        if (requestCode == 0) {
            if (PermissionUtil.isAllGranted(grantResults)) {
                binding.scanView.toggle();
            } else {
                ToastUtil.showShort("已拒绝授权相机功能,无法扫描单号");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2182 is the shelf scan screen launched from the shelf dialog; the name it returns
        // replaces the current shelf.
        if (requestCode == 2182 && resultCode == RESULT_OK && data != null) {
            if (shelfDialog != null && shelfDialog.isShowing()) {
                shelfDialog.dismiss();
            }
            shelfName = data.getStringExtra("shelf_name");
            binding.shelfNameText.setText(TextUtils.isEmpty(shelfName)?"":shelfName+"");
        }
    }

    @Override
    public void onExit() {
        EngineHelper.setListener(this);
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The scan controller is destroyed here and restarted by toggleBarGunMode in onResume.
        if (null != pdaScanner) {
            pdaScanner.getScanController().destroy();
        }
    }

    @Override
    public void onScanSuccess(String[] datas) {
    }

    @Override
    public void onScanResult(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // PDA codes are refused with an alert while busy and with a toast while the OCR decoder is
        // active, so the scan gun cannot add a bill while row 0 waits for its phone.
        if (busy) {
            AlertSoundPlayer.playAlert(this);
            return;
        }
        if (ocrEnabled && binding.scanView.getDecoder() instanceof OcrDecoder) {
            ToastUtil.showShort("");
            return;
        }
        submitBillCode(data);
    }

    @Override
    public void onScanSuccess(final String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // This variant moves to the UI thread before running the same checks.
        runOnUiThread(() -> {
            if (busy) {
                AlertSoundPlayer.playAlert(TallyScanActivity.this);
                return;
            }
            if (ocrEnabled && binding.scanView.getDecoder() instanceof OcrDecoder) {
                ToastUtil.showShort("");
                return;
            }
            submitBillCode(data);

        });
    }

    @Override
    public void onVolumeChange(int volume) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (barGunMode && ScannerFactory.isScanKeyCode(keyCode)) {
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        initMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Only swaps the menu item's title and icon to match barGunMode.
     */
    public void switchBarGunMode(Menu menu) {
        if (barGunMode) {
            menu.findItem(2131297036).setTitle("");
            menu.findItem(2131297036).setIcon(2131231140);
        } else {
            menu.findItem(2131297036).setTitle("");
            menu.findItem(2131297036).setIcon(2131231175);
        }
    }

    public void toggleBarGunMode() {
        // Starts the PDA controller with this activity as its listener and closes the camera;
        // without a scanner, or outside scan-gun mode, nothing changes.
        if (null != pdaScanner && barGunMode) {
            pdaScanner.getScanController().start(this);
            binding.scanView.closeCamera();
        }
    }

    @Override
    public void showActivityMessage(Activity activity, String message) {
        ActivityHelper.showActivityMessage(this, activity, message);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveBitmap(String name, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveBitmap(this, name, bitmap);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public String formatText(String text) {
        return ActivityHelper.formatText(this, text);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return true;
    }

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return 2131493003;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onError(String msg) {
    }

    @Override
    public void onRecognizeError(int code, String msg) {
    }

    @Override
    public void onRecognizePrepare(boolean ready, String msg) {
    }

    @Override
    public void onRecognizeResult(int code, String result) {
    }

    public void onRecognizeStart() {
    }

    public void onRecognizeStop() {
    }
}

/*
 * Runs the inbound scanning screen. Bill codes arrive through ondecode, onScanResult,
 * onScanSuccess or the manual dialog and all pass through handleScannedCode, which handles shelf
 * codes, duplicates and rule checks, sets scanLocked and asks ReceiverPresenter for receiver data.
 * setReceiverInfo builds an InBoundOrder, and saveAndShowOrder validates and stores it, inserts it
 * at index 0 and either opens a confirmation dialog or finishes the scan. scanLocked stays set
 * until finishCurrentScan, resetScanState, setReceiverError or a dialog button clears it. In
 * add-receiver mode an order without a phone switches the camera to OCR, and a recognised phone
 * goes through updateWithOcr to setQueryLabelResult, which saves the order again. saveAndExit
 * stores the whole list and opens the inbound list screen.
 */
package com.ixvoro.android.nearby.ui.scan;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.scanner.core.decode.BarcodeResult;
import com.ixvoro.android.scanner.core.decode.DecodeConfig;
import com.ixvoro.android.scanner.core.decode.ScanDecoder;
import com.ixvoro.android.bscan.core.scan.DecodeCallback;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.logging.LogUploader;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.AlertSoundPlayer;
import com.ixvoro.android.nearby.base.util.CommonUtil;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.PermissionUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.util.ValidateUtil;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.ActivityInboundScanBinding;
import com.ixvoro.android.nearby.databinding.ConfirmInboundDialogBinding;
import com.ixvoro.android.nearby.databinding.InboundItemLayoutBinding;
import com.ixvoro.android.nearby.databinding.ManualDialogBinding;
import com.ixvoro.android.nearby.databinding.ViewAddBillBinding;
import com.ixvoro.android.nearby.helper.Analytics;
import com.ixvoro.android.nearby.helper.IvrThrottle;
import com.ixvoro.android.nearby.helper.ObjectMapHelper;
import com.ixvoro.android.nearby.helper.PhotoUtils;
import com.ixvoro.android.nearby.helper.SnackbarHelper;
import com.ixvoro.android.nearby.ivr.IvrManager;
import com.ixvoro.android.nearby.ivr.asr.EngineHelper;
import com.ixvoro.android.nearby.ivr.asr.RecognizeListener;
import com.ixvoro.android.nearby.model.request.BillReceiverReqModel;
import com.ixvoro.android.nearby.model.request.CheckHadOtherExpressByPhoneReqModel;
import com.ixvoro.android.nearby.model.request.PhotoKeyReqModel;
import com.ixvoro.android.nearby.model.request.QueryLabelByPhoneReqModel;
import com.ixvoro.android.nearby.model.request.WaybillReceiverRequestModel;
import com.ixvoro.android.nearby.model.response.BillReceiverResModel;
import com.ixvoro.android.nearby.model.response.HadOhterExpressResModel;
import com.ixvoro.android.nearby.model.response.QueryLabelByPhoneResModel;
import com.ixvoro.android.nearby.model.response.WaybillReceiverResponseModel;
import com.ixvoro.android.nearby.pda.BarcodeScanner;
import com.ixvoro.android.nearby.pda.ScannerFactory;
import com.ixvoro.android.nearby.ui.base.BaseShelfChangeActivity;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfHelper;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothListener;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothSppTool;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.ConfirmInboundDialog;
import com.ixvoro.android.nearby.widget.ExpressCompanyDialog;
import com.ixvoro.android.nearby.widget.ManualDialog;
import com.ixvoro.android.nearby.widget.ReceiverSingleDialog;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;
import com.ixvoro.android.number.FrameData;
import com.ixvoro.android.number.NumberUtils;
import com.ixvoro.android.number.OcrDecoder;
import com.ixvoro.android.oss.OssUploader;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * 入库扫描
 */
@SuppressLint("")
public class InboundScanActivity extends AppCompatActivity implements BaseView, ReceiverView,
    BarcodeScanner.ScanResultListener, Runnable, BluetoothListener, DecodeCallback,
    RecognizeListener {
  /**
   * Intent extra keys. The shelf and code extras seed the shelf name and start code in initView;
   * the address, send way, template, courier and delay extras are copied onto every order in
   * setReceiverInfo.
   */
  public static final String KEY_SHELF = "shelf";
  public static final String KEY_CODE = "code";
  public static final String KEY_ADDRESS = "address";
  public static final String key_TEMPLATE_ID = "templateID";
  public static final String key_SEND_WAY = "sendWay";
  public static final String KEY_DELIVERY_COURIER_CODE = "deliveryCourierCode";
  public static final String KEY_DELAY = "delayTimeSendMsg";
  public static final String key_TYPE = "type";
  public static final int REQUEST_ENABLE_BT = 8002;
  public static String TAG = "";
  /**
   * True while one bill is being processed or a dialog is open; handleScannedCode and the scan
   * callbacks drop input while it is set.
   */
  protected boolean scanLocked;
  /**
   * Created on first use by getListAdapter; every new order is inserted at index 0, so index 0 is
   * always the newest scan and the one OCR fills.
   */
  protected BindingAdapter<InboundItemLayoutBinding, InBoundOrder> adapter;
  /**
   * 是否自动添加收件人模式
   */
  protected boolean addReceiverMode = true;
  /**
   * Site config value read in initView. "custom" or "sum" with a start code turns on
   * customShelfMode, and "receiverPhoneSuffix" makes each order's customCode the last four digits
   * of its phone.
   */
  String shelfNumType;
  /**
   * 是否正在请求收件人信息
   */
  private boolean receiverRequesting;
  /**
   * When true, the decoder keeps frame pictures and ivPreview shows each decoded frame.
   */
  private boolean showPicture = false;

  /**
   * 扫描模式的切换item
   */
  private MenuItem scanModeItem;

  /**
   * 自定义货架号
   */
  private boolean customShelfMode;
  /**
   * 货架名称
   */
  private String shelfName;

  /**
   * 当前货架编号
   */
  private int startCode;
  /**
   * Length of the start shelf code from the intent; it is passed to fillWith together with
   * startCode whenever a shelf code is produced.
   */
  private int codeLength;

  private BluetoothSppTool sppTool;
  /**
   * 是否已经请求过启用蓝牙
   */
  private boolean enableRequested;
  /**
   * True from a CONNECTED state until a NONE state; while true setScanMode keeps the camera
   * closed.
   */
  private boolean bluetoothConnected;

  private ActivityInboundScanBinding binding;

  /**
   * Barcode and OCR decoders are swapped on scanView by setScanMode and setOcrMode, and isOcrMode
   * tells which one is active.
   */
  private ScanDecoder barcodeDecoder;
  private OcrDecoder ocrDecoder;

  private BarcodeScanner pdaScanner;
  /**
   * Set in onCreate on a known PDA device or when the saved preference is on, and flipped from the
   * bar-gun menu item.
   */
  private boolean barGunMode;

  private SingleChoiceDialog shelfDialog;
  private ViewAddBillBinding addBillBinding;
  /**
   * 待匹配收件人的ocr手机号
   */
  private String ocrPhone;
  /**
   * 当前操作的实体类
   */
  InBoundOrder currentOrder;
  /**
   * 当前操作的item
   */
  InboundItemLayoutBinding pendingItemBinding;
  /**
   * Stops a second phone from being taken from OCR for the same pending order; set after the first
   * accepted number and reset in setQueryLabelResult.
   */
  private boolean ocrHandled;
  /**
   * 0 修改快递公司 2 补录单号
   */
  int dialogType = 0;
  /**
   * Counts NONE states since the last CONNECTED; onBluetoothStateChange stops reconnecting once it
   * reaches 3.
   */
  private int reconnectCount = 0;
  /**
   * 当前的item 对应的index
   */
  int selectedPosition = -1;
  /**
   * 入库的数据
   */
  InBoundBill inBoundBill;

  /**
   * Every network call goes through this presenter, which reports back through the ReceiverView
   * methods below (setReceiverInfo, setQueryLabelResult, setMatchResult and the rest).
   */
  ReceiverPresenter presenter;

  /**
   * 检测指定单号是否已扫描，包括当前待入库开扫列表，和其它批次的列表
   */
  private boolean isDuplicateBill(@NonNull String billCode) {
    // Checks the bills already in this scan list first, then the stored orders; either hit plays
    // the error sound and returns true, so handleScannedCode stops before any request is made.
    for (InBoundOrder item : getListAdapter().getItems()) {
      if (billCode.equals(item.billCode)) {
        AlertSoundPlayer.playError(this);
        showEmptyTip();
        return true;
      }
    }
    InBoundOrder order = InBoundOrderRepository.findByBillCode(billCode);
    if (order != null) {
      AlertSoundPlayer.playError(this);
      showEmptyTip();
      return true;
    }
    return false;
  }

  private void connectBluetooth() {
    // Nothing happens without a valid saved MAC address. Enabling Bluetooth is requested at most
    // once per activity instance through enableRequested, and no new connection starts while one
    // is connected or connecting. Called from onResume and from the reconnect path in
    // onBluetoothStateChange.
    String address = SpConfig.getInstance().getBluetoothMacAddress();
    sppTool = BluetoothSppTool.getInstance();
    if (sppTool == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
      return;
    }
    sppTool.addListener(this);
    BluetoothAdapter adpter = sppTool.getAdapter();
    if (adpter == null) {
      // 设备不支持蓝牙
      ToastUtil.show("");
      return;
    }
    if (!adpter.isEnabled()) {
      // 蓝牙未打开，需要申请打开
      if (!enableRequested) {
        enableRequested = true;
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
      }
      return;
    }
    if (sppTool.getStatus() == BluetoothSppTool.Status.CONNECTED ||
        sppTool.getStatus() == BluetoothSppTool.Status.CONNECTING) {
      return;
    }
    BluetoothDevice device = adpter.getRemoteDevice(address);
    sppTool.connect(device);
  }

  private void tip(String txt) {
    // Shows the text in tvTag and clears it again after 500 ms.
    binding.tvTag.setText(txt);
    binding.tvTag.postDelayed(() -> binding.tvTag.setText(null), 500L);
  }

  private void toggleFlash() {
    try {
      if (binding.scanView.getCamera() != null) {
        Camera.Parameters parameters = binding.scanView.getCamera().getParameters();
        // Switches only between off and torch; any other flash mode is written back unchanged.
        // Exceptions from the camera are caught and ignored.
        if ("off".equals(parameters.getFlashMode())) {
          parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
          parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
        binding.scanView.getCamera().setParameters(parameters);
        ToastUtil.show("off".equals(parameters.getFlashMode()) ? "" : "");
      }
    } catch (Exception e) {

    }
  }

  /**
   * 设置入库模式的样式，并监听切换模式
   */
  @SuppressLint("CheckResult")
  private void setupScanModeToggle() {
    // Continues only when the menu item already has an action view, which is then replaced by the
    // inflated star icon.
    if (scanModeItem.getActionView() == null) {
      return;
    }
    ImageView iv = (ImageView) getLayoutInflater().inflate(R.layout.toolbar_scan_mode, null);
    iv.setImageResource(addReceiverMode ? R.drawable.ic_star_blue : R.drawable.ic_star_border_blue);
    scanModeItem.setActionView(iv);
    com.jakewharton.rxbinding2.view.RxView.clicks(iv)
        .subscribe(o -> {
          // Leaving add-receiver mode returns the camera to the barcode decoder, because OCR is
          // used only to fill receivers during scanning.
          addReceiverMode = !addReceiverMode;
          Analytics
              .trackEventWithLabel(getViewContext(), "type_event_express_scan_type", addReceiverMode ? "" : "");
          if (!addReceiverMode) {
            setScanMode();
          }
          // 第一个动画，先缩小，等到一半的时候改变图片，再重新放大
          ObjectAnimator animator1 = ObjectAnimator.ofFloat(iv, "scaleX", 1f, 0f, 1f);
          ObjectAnimator animator2 = ObjectAnimator.ofFloat(iv, "scaleY", 1f, 0f, 1f);
          animator1.addUpdateListener(animation -> {
            // The image swap runs on every frame once the animated fraction reaches 0.5, so the
            // icon that reappears matches the new mode.
            if (animation.getAnimatedFraction() >= 0.5) {
              iv.setImageResource(
                  addReceiverMode ? R.drawable.ic_star_blue : R.drawable.ic_star_border_blue);
              iv.setContentDescription(addReceiverMode ? "" : "");
              scanModeItem.setActionView(iv);
            }
          });
          AnimatorSet animatorSet = new AnimatorSet();
          animatorSet.setInterpolator(new BounceInterpolator());
          animatorSet.setDuration(1000);
          animatorSet.playTogether(animator1, animator2);
          animatorSet.start();
          ToastUtil.showLong(addReceiverMode ? "" : "扫描完成后再录入收件人信息");
          // Re-binds all rows so each one applies the new mode: receiver block visibility, and the
          // OCR switch for a phoneless row 0.
          getListAdapter().notifyDataSetChanged();
          HashMap<String, Object> metaData = new HashMap<>();
          metaData.put("mAddReceiverMode", addReceiverMode);
          LogUploader.logTypedEvent(metaData, "mAddReceiverMode");
        });
  }

  /**
   * 点击“手动录入”后，显示弹出框要求输入单号。并进行识别
   */
  private void showManualInputDialog() {
    // Type 2 tells setExpressCompanyResult which dialog to build when the company list comes back.
    dialogType = 2;
    new ManualDialog(this) {
      @Override
      public void bindContent(ManualDialogBinding binding) {
        super.bindContent(binding);
        binding.btnConfirm.setOnClickListener(v -> {
          if (TextUtils.isEmpty(binding.etBillCode.getText().toString())) {
            ToastUtil.show("单号不能为空");
            return;
          }
          // A typed code goes through the same handleScannedCode path as a scanned one, using the
          // bill's company code; the dialog closes even when the code is rejected there.
          handleScannedCode(binding.etBillCode.getText().toString(), inBoundBill.companyCode);
          binding.etBillCode.setText(null);
          dismiss();
        });
        binding.btnCancel.setOnClickListener(view -> dismiss());
      }
    }.show();
  }

  private void showEmptyTip() {
    tip("");
  }

  private void showInvalidRuleTip() {
    tip("单号不符合规则");
    speakMessage("单号不符合规则");
  }

  protected void deleteDataManual(int position) {
    InBoundOrder order = adapter.getItem(position);
    if (order == null) {
      return;
    }
    // In customShelfMode each saved order takes startCode and then increments it, so deleting the
    // newest order (index 0) gives its number back; e.g. orders 5 and 6 leave startCode 7, and
    // deleting the newer one sets it to 6.
    if (position == 0 && customShelfMode) {
      startCode = startCode - 1;
    }
    deleteOrderFromDb(order);
    adapter.removeItem(position);
    // Index 0 is the row OCR fills; once it is removed, the camera returns to barcode mode instead
    // of reading a phone for the next order down.
    if (position == 0) {
      setScanMode();
    }
    updateCount();
    // Clears the lock set by confirmDeleteOrder or showSpecialDialog.
    scanLocked = false;
  }

  @Override
  public String getActivityTitle() {
    return TAG;
  }

  @Override
  public Destroyable getPresenter() {
    return presenter;
  }

  @Override
  public void initBinding(ViewDataBinding binding) {
    this.binding = (ActivityInboundScanBinding) binding;
  }

  @Override
  public void initPresenter() {
    presenter = new ReceiverPresenter<>(this);
  }

  @Override
  public void initView() {
    // 保持屏幕常亮
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    setVolumeControlStream(AudioManager.STREAM_MUSIC);

    binding.btnFinish.setOnClickListener( v -> saveAndExit());

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.setAdapter(this.getListAdapter());
    binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dpToPx(this, 2)));

    binding.scanView.setCallback(this);
    binding.viewfinderView.setLineAnimate(false);
    binding.ivPreview.setVisibility(showPicture ? View.VISIBLE : View.GONE);
    binding.scanView.setNeedPicture(showPicture);
    binding.scanView.setEnableFocusArea(true);
    // 申请相机权限
    if (PermissionUtil.checkCameraPermission(this, 0)) {
      binding.scanView.toggle();
    }
    binding.ivFlash.setOnClickListener(v -> toggleFlash());
    // The bill draft is loaded before any scan; handleScannedCode and setReceiverInfo read its
    // companyCode and inBoundBillCode.
    inBoundBill = SpConfig.getInstance().getInBoundBillDraft();
    shelfName = getIntent().getStringExtra(KEY_SHELF) == null ? "" : getIntent().getStringExtra(KEY_SHELF);
    String startShelfCode = getIntent().getStringExtra(KEY_CODE) == null ? "" : getIntent().getStringExtra(KEY_CODE);

    codeLength = startShelfCode.length();
    startCode = TextUtil.parseInt(startShelfCode);
    shelfNumType = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("shelfNumType");

    //        有选择货架
    if (startCode != -1 && (TextUtils.equals(shelfNumType, "custom") || TextUtils.equals(shelfNumType, "sum"))) {
      customShelfMode = true;
    }
    binding.tvShelf.setText( "" + (TextUtils.isEmpty(shelfName) ? "" : shelfName));
    binding.tvModeTip.setVisibility(View.VISIBLE);
    updateCount();

    DecodeConfig ocrConfig = new DecodeConfig();
    // The OCR band starts one eighth of the screen width below the barcode window and is half as
    // tall; e.g. on a 1080 px wide screen the barcode area is 540 px high from the 72 dp offset,
    // and the OCR area begins 135 px lower and is 270 px high.
    ocrConfig.top = DensityUtils.dpToPx(this, 72) + getResources().getDisplayMetrics().widthPixels / 8;
    ocrConfig.width = getResources().getDisplayMetrics().widthPixels;
    ocrConfig.height = getResources().getDisplayMetrics().widthPixels / 4;
    ocrDecoder = new OcrDecoder(ocrConfig, this);

    DecodeConfig config = new DecodeConfig();
    config.top = DensityUtils.dpToPx(this, 72);
    config.width = getResources().getDisplayMetrics().widthPixels;
    config.height = getResources().getDisplayMetrics().widthPixels / 2;
    barcodeDecoder = new ScanDecoder(this, config);
    binding.scanView.setDecoder(barcodeDecoder);

    shelfDialog = new SingleChoiceDialog(this).setSelectedIndex(0).setTitle("");

    // Tapping the shelf label reloads the shelves with a loading indicator; the first load on
    // screen start passes false.
    com.jakewharton.rxbinding2.view.RxView.clicks(binding.tvShelf).subscribe(aVoid -> presenter.loadShelfListWithLoading(true));
    presenter.loadShelfListWithLoading(false);
  }

  /**
   * 是否为脱敏号码
   */
  public boolean isContainsStar(String receiverPhone) {
    // A masked phone is recognised by an '*'; null counts as not masked.
    return receiverPhone != null && receiverPhone.contains("*");
  }

  public boolean isMatchRuleOnlyBarcode(String code) {
    if (TextUtils.isEmpty(code)) {
      AlertSoundPlayer.playError(this);
      showInvalidRuleTip();
      return false;
    }
    // Bill codes must be 8 to 30 characters inclusive; e.g. a 7 character code fails. Every
    // rejection plays the error sound and shows and speaks the rule message.
    if (code.length() < 8 || code.length() > 30) {
      AlertSoundPlayer.playError(this);
      showInvalidRuleTip();
      return false;
    }
    return true;
  }

  public boolean isMatchRuleWithExpress(String billCode, String expressCode) {
    boolean match = isMatchRuleOnlyBarcode(billCode);
    if (!match) {
      return false;
    }
    // BESTEXP bills must also pass ValidateUtil.isBillCodeValid on top of the length rule.
    if (TextUtils.equals(expressCode, "BESTEXP") && !ValidateUtil.isBillCodeValid(billCode)) {
      AlertSoundPlayer.playError(this);
      showInvalidRuleTip();
      return false;
    }
    return true;
  }

  public boolean isOcrMode() {
    return binding.scanView.getDecoder() instanceof OcrDecoder;
  }

  protected BindingAdapter<InboundItemLayoutBinding, InBoundOrder> getListAdapter() {
    if (adapter == null) {
      adapter = new InboundItemAdapter(this, R.layout.inbound_item_layout);
    }
    return adapter;
  }

  /**
   * 手动修改快递公司
   */
  public boolean modifyExpressManually(InBoundOrder order) {
    // Validates and stores the edited copy built by setExpressCompanyResult; when this returns
    // false the caller leaves the shown order unchanged.
    boolean match = isMatchRuleWithExpress(order.billCode, order.expressCompanyCode);
    if (!match) {
      return false;
    }
    boolean saved = saveInDb(order);
    if (!saved) {
      showEmptyTip();
      return false;
    }
    return true;
  }

  /**
   * 手动修改手机号
   */
  public void modifyPhoneManually(InBoundOrder order, int position) {
    InBoundOrder item = adapter.getItem(position);
    // Positions shift by one each time a new order is inserted at index 0, so the call is ignored
    // unless the same order instance is still at the given position.
    if (item == null || item != order) {
      return;
    }
    boolean match = isMatchRuleWithExpress(order.billCode, order.expressCompanyCode);
    if (!match) {
      return;
    }
    // selectedPosition and currentOrder are read later by setQueryLabelResult to store the label
    // result on this row.
    selectedPosition = position;
    currentOrder = item;

    QueryLabelByPhoneReqModel qrm = new QueryLabelByPhoneReqModel();
    qrm.receiverPhone = order.receiverPhone;
    // 查询标签用户.有结果放标签用户座位label value
    presenter.queryLabel(qrm);

    // Intercepted bills skip the other-pending-parcels lookup.
    if (!TextUtils.equals(item.billTypeCode, "intercept")) {
      checkOtherExpressByPhone(order.receiverPhone);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 2182 is the request code used by setShelfInfo to open the shelf edit screen; the returned
    // shelf name replaces the current one.
    if (requestCode == 2182 && resultCode == Activity.RESULT_OK && data != null) {
      if (shelfDialog != null && shelfDialog.isShowing()) {
        shelfDialog.dismiss();
      }
      shelfName = data.getStringExtra("shelf_name");
      binding.tvShelf.setText("" + (TextUtils.isEmpty(shelfName) ?
          "" : shelfName));
    }
  }

  @Override
  public void onBackPressed() {
    // With unsaved scans, leaving asks first and the confirm button saves everything through
    // saveAndExit; an empty list leaves directly.
    if (adapter != null && !adapter.isEmpty()) {
      new AlertDialog.Builder(this)
          .setMessage("您正在连续扫描模式中，是否确认退出？")
          .setCancelable(false)
          .setPositiveButton("", (dialog, which) -> saveAndExit())
          .setNegativeButton("", null)
          .show();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onBluetoothStateChange(BluetoothSppTool.Status status) {
    // Views change here, so the work is posted to the UI thread. On NONE the count rises before
    // the check, so after a CONNECTED reset the first two failures reconnect and the third does
    // not.
    runOnUiThread(() -> {
      switch (status) {
        case CONNECTED:
          binding.tvBluetooth.setText("");
          reconnectCount = 0;
          bluetoothConnected = true;
          // The Bluetooth scanner takes over input, so the camera is closed until the connection
          // drops.
          binding.scanView.closeCamera();
          break;

        case CONNECTING:
          binding.tvBluetooth.setText("正在连接来扫");
          break;

        case NONE:
          binding.tvBluetooth.setText("来扫连接失败");
          reconnectCount++;
          bluetoothConnected = false;
          binding.scanView.openCamera();

          if (reconnectCount < 3) {
            connectBluetooth();
          }
          break;
      }
    });
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    pdaScanner = ScannerFactory.getInstance(this);
    // pdaScanner stays null on devices without a PDA scanner; every use checks for this.
    if (ScannerFactory.isKnownDevice() || SpConfig.getInstance().isInboundBarGunMode()) {
      barGunMode = true;
    }
  }

  @SuppressLint("CheckResult")
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.inbound_actions, menu);
    scanModeItem = menu.findItem(R.id.action_star);
    MenuItem manualAdd = menu.findItem(R.id.action_manual_add);
    MenuItem btSettings = menu.findItem(R.id.action_bluetooth);
    setupScanModeToggle();
    // debounce emits only after 300 ms without another tap, so rapid taps open one dialog.
    com.jakewharton.rxbinding2.view.RxMenuItem.clicks(manualAdd)
        .debounce(300, TimeUnit.MILLISECONDS)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(e -> {
          Analytics.trackEvent(getViewContext(), "click_event_express_scan_manualAdd");
          showManualInputDialog();
        });
    MenuItem barGun = menu.findItem(R.id.action_bargun);
    // The bar-gun toggle is hidden when there is no PDA scanner.
    barGun.setVisible(pdaScanner != null);
    com.jakewharton.rxbinding2.view.RxMenuItem.clicks(btSettings).subscribe(e -> Router.build("/bluetooth/BTDeviceListActivity").navigate());
    com.jakewharton.rxbinding2.view.RxMenuItem.clicks(barGun).subscribe(e -> {
      barGunMode = !barGunMode;
      SpConfig.getInstance().setInboundBarGunMode(barGunMode);
      // The PDA scanner starts only while the barcode decoder is active; turning the mode off, or
      // toggling during OCR, opens the camera.
      if (binding.scanView.getDecoder() instanceof ScanDecoder && pdaScanner != null && barGunMode) {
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
  protected void onDestroy() {
    // Removes this activity as the scan view callback and Bluetooth listener, and stops the
    // Bluetooth tool, before the activity is torn down.
    binding.scanView.setCallback(null);
    if (sppTool != null) {
      sppTool.removeListener(this);
      sppTool.stop();
    }
    super.onDestroy();
  }

  @Override
  public void onFixShelfNum(Boolean fix) {
    if (fix) {
      ToastUtil.show("编号修改成功");
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (barGunMode && ScannerFactory.isScanKeyCode(keyCode)) {
      return super.onKeyDown(keyCode, event);
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (pdaScanner != null) {
      // The scan controller is destroyed on pause; onResume starts it again through
      // toggleBarGunMode.
      pdaScanner.getScanController().destroy();
    }
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    initMenu(menu);
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    switch (requestCode) {
      // Request code 19 is the audio permission for voice recognition; code 0 is the camera
      // request from initView.
      case 19:
        if (PermissionUtil.isAllGranted(grantResults)) {
          IvrManager.getInstance().startRecognize(this);
        } else {
          ToastUtil.show("语音识别需要开启录制音频的权限");
        }
        break;
    }

    if (requestCode == 0) {
      if (PermissionUtil.isAllGranted(grantResults)) {
        binding.scanView.toggle();
      } else {
        ToastUtil.show("已拒绝授权相机功能,无法扫描单号");
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Each resume retries the Bluetooth link and restarts the PDA scanner if bar-gun mode is on.
    connectBluetooth();
    toggleBarGunMode();
  }

  @Override
  public void onScanResult(String result) {
    if (TextUtils.isEmpty(result)) {
      return;
    }
    // PDA results are dropped silently while locked.
    if (scanLocked) {
      return;
    }
    // While OCR waits for the newest order's phone, barcodes are refused so a new bill cannot be
    // added before the phone is filled.
    if (addReceiverMode && binding.scanView.getDecoder() instanceof OcrDecoder) {
      ToastUtil.show("");
      return;
    }
    handleScannedCode(result, inBoundBill.companyCode);
  }

  @Override
  public void onScanSuccess(String[] results) {

  }

  @Override
  public void onScanSuccess(String result) {
    if (TextUtils.isEmpty(result)) {
      return;
    }
    // The result may arrive off the UI thread; unlike onScanResult, a locked state plays the busy
    // sound.
    runOnUiThread(() -> {
      if (scanLocked) {
        AlertSoundPlayer.playBusy(this);
        return;
      }
      if (addReceiverMode && binding.scanView.getDecoder() instanceof OcrDecoder) {
        ToastUtil.show("");
        return;
      }
      handleScannedCode(result, inBoundBill.companyCode);
    });
  }

  @Override
  public void onSetStartCode(String result) {
    startCode = TextUtil.parseInt(result);
  }

  @Override
  public void onSoftEvent(boolean show, View v) {
    if (show) {
      binding.layoutBottom.setVisibility(View.GONE);
    } else {
      binding.layoutBottom.postDelayed(() -> binding.layoutBottom.setVisibility(View.VISIBLE), 100L);
    }
  }

  @Override
  public void onVolumeChange(int volume) {
  }

  @Override
  public boolean ondecode(List<BarcodeResult> results) {
    // Every path returns false; decoded results are only acted upon here.
    if (scanLocked) {
      return false;
    }
    for (BarcodeResult result : results) {
      if (showPicture) {
        binding.ivPreview.setImageBitmap(result.bitmap);
      }
      if (result.data != null) {
        if (result.data instanceof FrameData) {
          //        ocr识别
          FrameData frameData = (FrameData) result.data;
          if (!TextUtils.isEmpty(frameData.getText())) {
            binding.tvTag.setText(frameData.getText());
            binding.tvTag.postDelayed(() -> binding.tvTag.setText(null), 500L);

            // Only phone-like text is taken, and only once per pending order through ocrHandled.
            if (NumberUtils.isPhoneNumber(frameData.getText()) && !ocrHandled) {
              String phone = frameData.getText();

              InBoundOrder order = adapter.getItem(0);

              // Text that is part of the newest order's bill code is the waybill number, not the
              // receiver's phone, so it is skipped.
              if (order != null && order.billCode.contains(phone)) {
                return false;
              }
              if (order != null) {
                // The frame is saved and logged before the phone check below, so reads that do not
                // match are recorded too.
                saveOcrImgAndUploadOss(order, result, frameData);
              }
              // When the server supplied a check phone, the OCR number must match it as compared
              // by TextUtil.matchesMasked, or it is ignored.
              if (order != null && !matchesPhone(phone, order.checkReceiverPhone)) {
                return false;
              }
              speakDigits(phone);

              // 只识别一次手机号
              ocrHandled = true;
              // A masked number is sent to matchReceiver and finished in setMatchResult; a full
              // number is applied directly.
              if (isContainsStar(phone)) {
                WaybillReceiverRequestModel request = new WaybillReceiverRequestModel();
                request.receiverPhone = phone;
                ocrPhone = phone;
                presenter.matchReceiver(request);
              } else {
                updateWithOcr(phone, "");
              }
              // One phone per order, so the camera returns to barcode reading at once.
              setScanMode();
            }
          }
        }
        if (result.data instanceof Result) {
          // 条码扫描
          Result bar_result = (Result) result.data;
          if (!TextUtils.isEmpty(bar_result.getText())) {
            binding.tvTag.setText(bar_result.getText());
            binding.tvTag.postDelayed(() -> binding.tvTag.setText(null), 500L);

            // QR codes are ignored; only linear barcodes are treated as bill codes.
            if (bar_result.getBarcodeFormat() == BarcodeFormat.QR_CODE) {
              return false;
            }
            handleScannedCode(bar_result.getText(), inBoundBill.companyCode);
          }
        }
      }
    }
    return false;
  }

  /**
   * 获取收件人手机号的后四位
   */
  public String phoneSuffix(String receiverPhone) {
    // Returns the last four characters, e.g. "13812345678" gives "5678"; null or shorter input
    // gives "".
    if (TextUtils.isEmpty(receiverPhone) || receiverPhone.length() < 4) {
      return "";
    }
    return receiverPhone.substring(receiverPhone.length() - 4, receiverPhone.length());
  }

  public void processPhoneContainsStar(InBoundOrder order) {
    if (order == null) {
      return;
    }
    //        如果配置手机号脱敏则查收到的手机号不能包含星号
    if (TextUtils.equals((CharSequence) SiteManager.getInstance().getSiteInfo().getConfigs()
        .get("mobileComplete"), "1") && isContainsStar(order.receiverPhone)) {
      order.receiverPhone = "";
    }
  }

  protected void saveAndExit() {
    // Locks scanning so nothing is added while the list is being saved.
    scanLocked = true;
    // 判断当前批次是否有未入库数据
    if (!adapter.isEmpty()) {
      // 如果存在未入库数据，则保存
      if (customShelfMode) {
        // In customShelfMode the next unused shelf number is stored so a later session continues
        // from it.
        SpConfig.getInstance().setShelfCode(BaseShelfChangeActivity.fillWith(codeLength, startCode));
      }
      saveDataInDb();
    } else {
      // 如果不存在未入库数据，直接打开入库列表
      openInBoundList(0);
    }
  }

  /**
   * 手动修改手机号,然后查询标签用户结果
   */
  public void queryLabelWithPhone(String phone) {
    // Scanning stays locked until setQueryLabelResult calls finishCurrentScan.
    scanLocked = true;
    QueryLabelByPhoneReqModel qrm = new QueryLabelByPhoneReqModel();
    qrm.receiverPhone = phone;
    // 查询标签用户.有结果放标签用户座位label value
    presenter.queryLabel(qrm);
  }

  @Override
  public void queryOtherExpressByPhoneResult(List<HadOhterExpressResModel> dataList, String phone) {
    if (dataList != null && dataList.size() > 0) {
      // Shows a snackbar with the number of other parcels waiting for this phone.
      SnackbarHelper.showPendingPackages(dataList.size(), binding.getRoot(), phone, 3);
    }
  }

  protected void resetScanState() {
    AlertSoundPlayer.playError(this);
    scanLocked = false;
  }

  @Override
  public void run() {
    // Restarts the camera preview only when the screen exists and no scan is in progress.
    if (binding != null && !scanLocked) {
      binding.tvTag.setText(null);
      binding.scanView.startShotPreview();
    }
  }

  /**
   * 本条订单完成扫描状态
   */
  protected void finishCurrentScan() {
    AlertSoundPlayer.playSuccess(this);
    updateCount();
    scanLocked = false;
  }

  public void saveDataInDb() {
    io.reactivex.Observable.fromCallable(() -> {
      // The whole list is written in one transaction on the io scheduler; on success the count is
      // read before the list is cleared and passed to the inbound list screen.
      DaoSessionProvider.getDaoSession().getInBoundOrderDao().insertOrReplaceInTx(adapter.getItems());
      return true;
    })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(x -> {
          openInBoundList(adapter.getItems().size());
          adapter.clear();
        }, throwable -> ToastUtil.show(""));
  }

  /**
   * 某单号数据保存至本地库
   */
  public boolean saveInDb(InBoundOrder order) {
    return InBoundOrderRepository.save(order);
  }

  public void saveOcrImgAndUploadOss(InBoundOrder order, BarcodeResult result, FrameData frameData) {
    if (order == null) {
      return;
    }
    // The name record holds the bill, company, OCR phone, elapsed time, a random UUID and the
    // current time. Its JSON is kept on the order so that uploadOss can later rename the local
    // file.
    OcrImageFileName ocrImageFileName = new OcrImageFileName();
    ocrImageFileName.barcode = order.billCode;
    ocrImageFileName.express = order.expressCompanyCode;
    ocrImageFileName.phone = frameData.getText();
    ocrImageFileName.elapsed = frameData.getTimestamp();
    ocrImageFileName.uuid = UUID.randomUUID().toString();
    ocrImageFileName.timestamp = new Date().getTime();

    //            记录ocr数据
    LogUploader.logOcrData(ObjectMapHelper.toMap(ocrImageFileName));
    //            本地保存
    PhotoUtils.saveBitmap(AppConstants.ocrImagePath, ocrImageFileName.getFileName(),
        PhotoUtils.matToBitmap(result.image));
    //            model转json
    order.ocrImageFileName = JsonUtil.toJson(ocrImageFileName);
    // The image is uploaded at once only when the frame timestamp is at least 300; it is saved
    // locally in every case.
    if (frameData.getTimestamp() >= 300L) {
      OssUploader.getInstance().uploadBitmap(PhotoUtils.matToBitmap(result.image),
          ocrImageFileName.getFileName(),
          new OssUploader.UploadCallback() {

            @Override
            public void onSuccess(String ossKey) {
              uploadPhotoKey(ossKey);
            }

            @Override
            public void onError(Exception e) {
            }
          });
    }
  }

  @Override
  public void setExpressCompanyResult(List<ExpressCompanyEntity> companyEntities) {
    // Type 0 comes from a row's express button, which also filled pendingItemBinding and
    // currentOrder.
    if (dialogType == 0 && pendingItemBinding != null) {
      new ExpressCompanyDialog(this, companyEntities) {
        @Override
        public void onCompanyPicked(ExpressCompanyEntity expressCompanyEntity, int i) {
          // A copy is validated and saved first; currentOrder and its row icon change only if that
          // save succeeds.
          InBoundOrder order = currentOrder.copy();
          order.expressCompanyCode = expressCompanyEntity.getCode();
          order.expressCompanyName = expressCompanyEntity.getName();
          boolean save = modifyExpressManually(order);
          if (!save) {
            return;
          }
          currentOrder.expressCompanyCode = expressCompanyEntity.getCode();
          currentOrder.expressCompanyName = expressCompanyEntity.getName();
          pendingItemBinding.ivExpress.setTag(expressCompanyEntity.getCode());
          pendingItemBinding.ivExpress
              .setImageResource(AppConstants.getCourierIconRes(expressCompanyEntity.getCode()));
        }
      }.show();
    }

    if (dialogType == 2) {
      new ExpressCompanyDialog(this, companyEntities) {
        @Override
        public void onCompanyPicked(ExpressCompanyEntity expressCompanyEntity, int i) {
          super.onCompanyPicked(expressCompanyEntity, i);
          addBillBinding.tvExpress.setTag(expressCompanyEntity.getCode());
          addBillBinding.tvExpress.setText(expressCompanyEntity.getName());
        }
      }.show();
    }
  }

  @Override
  public void setMatchResult(List<WaybillReceiverResponseModel> responseModels) {
    // No match keeps the OCR-read phone with no name, a single match is used as is, and several
    // matches let the user pick one.
    if (responseModels == null || responseModels.size() == 0) {
      updateWithOcr(ocrPhone, "");
    } else if (responseModels.size() == 1) {
      updateWithOcr(responseModels.get(0).receiverPhone, responseModels.get(0).receiverName != null ?
          responseModels.get(0).receiverName : "");
    } else {
      new ReceiverSingleDialog(this).setReceivers(responseModels)
          .setListener((dialog, which) -> {
            updateWithOcr(responseModels.get(which).receiverPhone,
                responseModels.get(which).receiverName == null ? "" : responseModels.get(which).receiverName);
            dialog.dismiss();
          }).show();
    }
  }

  /**
   * 切换至ocr识别模式，并显示蓝色提示
   */
  public void setOcrMode() {
    // The camera opens even in bar-gun mode, because phone OCR needs camera frames.
    binding.scanView.openCamera();
    binding.scanView.setDecoder(ocrDecoder);
    binding.tvModeTip.setText("手机号识别中");
    binding.tvModeTip.setTextColor(getResources().getColor(R.color.blue_light));
  }

  @Override
  public void setQueryLabelResult(List<QueryLabelByPhoneResModel> queryLabelByPhoneResModels) {
    // 标签用户展示
    finishCurrentScan();
    if (queryLabelByPhoneResModels == null || queryLabelByPhoneResModels.isEmpty()) {
      currentOrder.label = null;
      currentOrder.receiverType=null;
      currentOrder.shouldCallVoice = "0";
    } else {
      // 标签用户的label value
      String labelName = queryLabelByPhoneResModels.get(0).labelName;
      String receiverName = queryLabelByPhoneResModels.get(0).receiverName;
      currentOrder.receiverType = queryLabelByPhoneResModels.get(0).receiverType;
      currentOrder.shouldCallVoice = queryLabelByPhoneResModels.get(0).canVoice ? "1" : "";

      if (!TextUtils.isEmpty(receiverName)) {
        currentOrder.receiverName = receiverName;
      }
      currentOrder.label = labelName;

      if (!TextUtils.isEmpty(labelName)) {
        speakMessage(currentOrder.billCode + "-" + labelName);
        showSpecialDialog("拦截提醒：该件是标签用户-" + currentOrder.label, currentOrder);
      }
    }
    // The updated order is stored again; on failure the row is not updated and the error sound
    // plays.
    boolean success = saveInDb(currentOrder);
    if (!success) {
      ToastUtil.show("");
      resetScanState();
      return;
    }
    if (selectedPosition != -1) {
      adapter.setItem(selectedPosition, currentOrder);
    }
    // Allows OCR to read a phone for the next order.
    ocrHandled = false;
  }

  @Override
  public void setReceiverError(String message) {
    // A failed receiver query adds no order and unlocks scanning so the next code can be handled.
    receiverRequesting = false;
    scanLocked = false;
  }

  @Override
  public void setReceiverInfo(BillReceiverResModel receiverResModel) {
    receiverRequesting = false;
    InBoundOrder order = new InBoundOrder();
    order.inBoundBillCode = inBoundBill.inBoundBillCode;
    order.billCode = receiverResModel.billCode;
    // Without a company code from the server the order is filed as "OTHERS" and gets no company
    // name.
    order.expressCompanyCode = TextUtils.isEmpty(receiverResModel.expressCompanyCode) ? "OTHERS" :
        receiverResModel.expressCompanyCode;
    order.expressCompanyName = TextUtils.isEmpty(receiverResModel.expressCompanyCode) ? "" :
        receiverResModel.expressCompanyName;
    order.receiverName = receiverResModel.receiverName == null ? "" : receiverResModel.receiverName;
    order.receiverPhone = receiverResModel.receiverPhone == null ? "" : receiverResModel.receiverPhone;
    order.shelfNumber = receiverResModel.shelfName == null ? "" : receiverResModel.shelfName;
    order.customCode = receiverResModel.shelfNum == null ? "" : receiverResModel.shelfNum;
    order.billTypeCode = receiverResModel.billTypeCode;
    order.billTypeName = receiverResModel.billTypeName;
    order.caiNiaoType = receiverResModel.caiNiaoType;
    order.sendWay = getIntent().getStringExtra(key_SEND_WAY);
    order.smsTemplateId = getIntent().getStringExtra(key_TEMPLATE_ID);
    order.checkReceiverPhone = receiverResModel.checkReceiverPhone;
    order.deliveryCourierCode = getIntent().getStringExtra(KEY_DELIVERY_COURIER_CODE);
    order.delayTimeSendMsg = getIntent().getStringExtra(KEY_DELAY);
    Log.d("", "scan-" + order.sendWay + "::" + order.smsTemplateId + "::" + order.delayTimeSendMsg);
    order.scanTime = receiverResModel.scanTime == null ? null : receiverResModel.scanTime.toString();
    order.localScanTime = System.currentTimeMillis() + "";
    order.appTabType = receiverResModel.appTabType;
    order.receiverType = receiverResModel.receiverType;

    order.problemReason = receiverResModel.problemCause;
    order.problemType = receiverResModel.problemType;

    order.addressId = getIntent().getStringExtra(KEY_ADDRESS);
    if (receiverResModel.labels != null && receiverResModel.labels.size() != 0) {
      order.label = receiverResModel.labels.get(0);
    }
    order.shouldCallVoice = receiverResModel.canVoice ? "1" : "0";
    order.cancelSign = receiverResModel.cancelSign;
    order.reject = receiverResModel.reject;
    // againInStorage is "1" for a rejected or cancelled-sign parcel, "0" otherwise.
    order.againInStorage = order.reject || order.cancelSign ? "1" : "0";

    saveAndShowOrder(order);
    // Intercepted BESTEXP bills get a snackbar that opens the return list; other bills get the
    // lookup for other parcels waiting at this phone.
    if (TextUtils.equals(order.billTypeCode, "intercept") && TextUtils.equals(order.expressCompanyCode, "BESTEXP")) {
      SnackbarHelper.showSnackbar(binding.getRoot(), "此件为拦截件，请进行退件操作", "", view -> {
        RouteBuilder rb = Router.build("/retreat/WaitRetreatListActivity");
        rb.putString("bill_code", order.billCode);
        rb.navigate();
      });
    } else {
      //         根据手机号查其他快递公司待拿快递
      checkOtherExpressByPhone(receiverResModel.receiverPhone);
    }
  }

  /**
   * 切换至扫码模式，去掉蓝色提示
   */
  public void setScanMode() {
    // 巴枪模式或来扫已连接时关闭摄像头
    if (barGunMode || bluetoothConnected) {
      // A bar gun or a connected Bluetooth scanner supplies barcodes, so the camera stays closed.
      binding.scanView.closeCamera();
    } else {
      binding.scanView.openCamera();
    }
    binding.scanView.setDecoder(barcodeDecoder);
    binding.tvModeTip.setText("");
    binding.tvModeTip.setTextColor(getResources().getColor(R.color.colorPrimary));
  }

  @Override
  public void setShelfInfo(boolean showDialog, List<String> data) {
    // The hint opens the shelf edit screen with the current shelves for result 2182; picking an
    // item sets the shelf name directly.
    shelfDialog.setHintWithIcon(null, -1, (SingleChoiceDialog.HintListener) () -> {
          RouteBuilder routeBuilder = Router.build("/manage/GoodsEditShelfScanActivity");
          routeBuilder.putList("data", ((ArrayList) shelfDialog.getItems()));
          routeBuilder.putBoolean("isGetShelfName", true);
          routeBuilder.navigateForResult(this, 2182);
        }
    ).setItemsWithCallback(data, o -> {
      shelfName = o.toString();
      binding.tvShelf.setText("" + (TextUtils.isEmpty(shelfName) ?
          "" : shelfName));
    });
    if (showDialog) {
      shelfDialog.show();
    }
  }

  public void showSpecialDialog(String message, InBoundOrder order) {
    // Scanning stays locked until the user chooses. Delete finds the order by instance in the list
    // and removes it; continue applies the masked-phone rule to it.
    scanLocked = true;
    new ConfirmInboundDialog(this) {
      @Override
      public void bindView(ConfirmInboundDialogBinding binding) {
        super.bindView(binding);
        binding.tvMessage.setText(message);
        binding.btnDelete.setOnClickListener(v -> {
          scanLocked = false;
          dismiss();
          deleteDataManual(adapter.getItems().indexOf(order));
        });
        binding.btnContinue.setOnClickListener(v -> {
          scanLocked = false;
          dismiss();
          processPhoneContainsStar(order);
        });
      }
    }.show();
  }

  public void switchBarGunMode(Menu menu) {
    if (barGunMode) {
      menu.findItem(R.id.action_bargun).setTitle("");
      menu.findItem(R.id.action_bargun).setIcon(R.drawable.ic_barcode_blue);
    } else {
      menu.findItem(R.id.action_bargun).setTitle("");
      menu.findItem(R.id.action_bargun).setIcon(R.drawable.ic_device_grey);
    }
  }

  public void toggleBarGunMode() {
    // Does nothing without a PDA scanner or with bar-gun mode off; otherwise the PDA scanner
    // delivers to onScanResult's listener and the camera is closed.
    if (pdaScanner == null || !barGunMode) {
      return;
    }
    pdaScanner.getScanController().start(this);
    binding.scanView.closeCamera();
  }

  /**
   * 更新收件列表计数
   */
  protected void updateCount() {
    if (adapter != null) {
      int count = adapter.getItems().size();
      // e.g. three orders show "已扫描 3 件" with the number coloured.
      binding.tvCount
          .setText(TextUtil.fromHtmlCompat(String.format("已扫描 <font color='#5090ED'>%s</font> 件", count)));
    }
  }

  public void updateWithOcr(String phone, String name) {
    // Always applies to index 0, the newest order that OCR was reading for.
    InBoundOrder order = adapter.getItem(0);
    if (order == null) {
      return;
    }
    order.receiverPhone = phone;
    order.receiverName = name;
    // A masked phone triggers a spoken warning, but the phone is still stored and processing
    // continues.
    if (isContainsStar(phone)) {
      speakMessage("手机号码异常 无法正常入库");
    }
    // Targets row 0 for setQueryLabelResult; queryLabelWithPhone locks scanning until that result
    // arrives.
    selectedPosition = 0;
    currentOrder = order;
    queryLabelWithPhone(phone);
    if (!TextUtils.equals(order.billTypeCode, "intercept")) {
      //  根据手机号查其他快递公司待拿快递
      checkOtherExpressByPhone(phone);
    }
  }

  /**
   * 用收件人手机号重命名本地ocr图片，并上传至oss
   */
  public void uploadOss(InBoundOrder order) {
    if (order == null) {
      return;
    }
    // Uses the record stored by saveOcrImgAndUploadOss; an order without one is skipped.
    OcrImageFileName ocrImageFileName = JsonUtil.fromJson(order.ocrImageFileName, OcrImageFileName.class);
    if (ocrImageFileName != null) {
      // The file name is read before and after setting modifyPhone and status, and the local file
      // is renamed from the first name to the second before that file is uploaded.
      String ossKey = ocrImageFileName.getFileName();
      ocrImageFileName.modifyPhone = order.receiverPhone;  //手机号
      ocrImageFileName.status = 1;
      //                    记录ocr数据
      LogUploader.logOcrData(ObjectMapHelper.toMap(ocrImageFileName));
      String ossKeyNew = ocrImageFileName.getFileName();
      PhotoUtils.renameFile(AppConstants.ocrImagePath + ossKey, ossKeyNew);
      //                    model转json
      order.ocrImageFileName = JsonUtil.toJson(ocrImageFileName);
      OssUploader.getInstance().uploadFile(new File(AppConstants.ocrImagePath + ossKeyNew),
          ossKeyNew,
          new OssUploader.UploadCallback() {

            @Override
            public void onSuccess(String ossKey) {
              uploadPhotoKey(ossKey);
            }

            @Override
            public void onError(Exception e) {
            }
          });
    }
  }

  public void uploadPhotoKey(String ossKey) {
    PhotoKeyReqModel model = new PhotoKeyReqModel();
    model.ossKey = ossKey;
    // Reports the uploaded key to the server with type "waybillMsg".
    model.type = "waybillMsg";
    presenter.uploadPhotoKey(model);
  }

  private boolean handleShelfSelection(String billCode) {
    if (TextUtils.isEmpty(billCode)) {
      return false;
    }
    // Strips one optional bracket at each end, e.g. "[A01]" gives "A01". A match in the shelf list
    // selects that shelf and consumes the scan, so it is never treated as a bill.
    int end = billCode.endsWith("]") ? billCode.length() - 1 : billCode.length();
    int start = billCode.startsWith("[") ? 1 : 0;
    List items = shelfDialog.getItems();
    String shelfName = billCode.substring(start, end);
    if (items != null && items.contains(shelfName)) {
      this.shelfName = shelfName;
      ToastUtil.show("" + this.shelfName + "");
      speakMessage("" + this.shelfName + "");
      binding.tvShelf.setText("" + (TextUtils.isEmpty(this.shelfName) ?
          "" : this.shelfName));
      return true;
    } else {
      return false;
    }
  }

  /**
   * 语音播报
   */
  final void speakMessage(String content) {
    // All speech goes through IvrThrottle.
    IvrThrottle.triggerIvr(content);
  }

  /**
   * 逐字朗读数字序列
   *
   * @param content 阿拉伯数字text
   */
  private void speakDigits(String content) {
    if (TextUtils.isEmpty(content)) {
      return;
    }
    // Adds a space after every character so each digit is spoken on its own, e.g. "138" becomes "1
    // 3 8 ".
    StringBuilder message = new StringBuilder();
    for (char digit : content.toCharArray()) {
      message.append(digit);
      message.append(" ");
    }
    speakMessage(message.toString());
  }

  private void checkOtherExpressByPhone(String phone) {
    // Only complete, unmasked phone numbers are sent to the lookup.
    if (!TextUtils.isEmpty(phone) && NumberUtils.isPhoneNumber(phone) && !isContainsStar(phone)) {
      CheckHadOtherExpressByPhoneReqModel checkHadOtherExpressByPhoneReqModel = new CheckHadOtherExpressByPhoneReqModel();
      checkHadOtherExpressByPhoneReqModel.receiverPhone = phone;
      presenter.checkOtherExpress(checkHadOtherExpressByPhoneReqModel);
    }
  }

  private boolean matchesPhone(String mobileNumber, String checkReceiverPhone) {
    return TextUtil.matchesMasked(mobileNumber, checkReceiverPhone);
  }

  private void saveAndShowOrder(InBoundOrder order) {
    boolean match = isMatchRuleWithExpress(order.billCode, order.expressCompanyCode);
    if (!match) {
      resetScanState();
      return;
    }
    if (customShelfMode) {
      // In customShelfMode the order gets the current start code through fillWith, and the counter
      // advances only after a successful save, so a failed save does not use up a number.
      order.customCode = BaseShelfChangeActivity.fillWith(codeLength, startCode);
    }
    boolean saved = saveInDb(order);
    if (saved) {
      LogUploader.logInbound("", order.expressCompanyName, order.billCode);
      if (customShelfMode) {
        startCode = startCode + 1;
      }
      processPhoneContainsStar(order);
      // Newest first: the new order becomes index 0, the row OCR and updateWithOcr work on.
      adapter.addItem(0, order);
      if (addReceiverMode && TextUtils.isEmpty(order.receiverPhone)) {
        setOcrMode();
      }
      // Only the first matching condition in this chain shows a dialog, in this order: cancelled
      // sign, rejected, bill type, problem tab, caiNiaoType, label. In each of those cases the
      // lock stays until the user answers.
      if (order.cancelSign) {
        speakMessage("该件已做过取消签收");
        showSpecialDialog("该件已做过取消签收，是否再次入库，重新生成签收？", order);
      } else if (order.reject) {
        speakMessage("该件已做过客户拒收");
        showSpecialDialog("",
            order);
      } else if (!TextUtils.isEmpty(order.billTypeName)) {
        speakMessage("" + order.billTypeName);
        showSpecialDialog(order.billCode +  "" + order.billTypeName, order);
      } else if (!TextUtils.isEmpty(order.appTabType)) {
        speakMessage("该件是问题件");
        showSpecialDialog(order.billCode +  "" + resolveTitle(order.problemType) + "" + resolveTitle(order.problemReason), order);
      } else if (TextUtils.equals(order.caiNiaoType, "")) {
        speakMessage("");
        showSpecialDialog(order.billCode + "\n该件需要派前电联", order);
      } else if (!TextUtils.isEmpty(order.label)) {
        speakMessage(order.billCode + "-" + order.label);
        showSpecialDialog(order.billCode +  "" + order.label, order);
      } else {
        // The spoken prompt is given only when OCR is waiting for this order's phone.
        if (addReceiverMode && TextUtils.isEmpty(order.receiverPhone)) {
          speakMessage("请扫描手机号");
        }
        finishCurrentScan();
      }
    } else {
      ToastUtil.show("");
      resetScanState();
    }
  }

  protected void openInBoundList(int count) {
    RouteBuilder routeBuilder = Router.build("/inbound/InBoundListActivity");
    routeBuilder.putInt("success", count);
    // The saved count goes to the list screen as "success", and this screen finishes.
    routeBuilder.navigateAndFinish();
  }

  protected void handleScannedCode(String result, String expressCompanyCode) {
    // Checks run in this order: busy state, shelf code, duplicate, code rules. Only a code that
    // passes them all locks scanning and starts the receiver query.
    if (scanLocked || receiverRequesting) {
      return;
    }
    if (handleShelfSelection(result)) {
      return;
    }

    if (isDuplicateBill(result)) {
      return;
    }

    boolean match = isMatchRuleWithExpress(result, expressCompanyCode);
    if (!match) {
      return;
    }

    scanLocked = true;
    BillReceiverReqModel request = new BillReceiverReqModel();
    request.billCode = result;
    request.expressCompanyCode = expressCompanyCode;
    request.shelfName = shelfName;
    // Further codes are dropped until setReceiverInfo or setReceiverError clears this flag.
    receiverRequesting = true;
    presenter.queryReceiver(request);
  }

  protected void confirmDeleteOrder(InBoundOrder order, int i) {
    // Locks scanning while the confirmation is open; the negative button and cancelling unlock it,
    // and deleteDataManual unlocks after a delete.
    scanLocked = true;
    new AlertDialog.Builder(this)
        .setTitle("")
        .setMessage("是否需要删除单号：" + order.billCode + "?")
        .setPositiveButton("",
            (dialog, which) -> {
              // A fast repeat tap on confirm is ignored.
              if (!CommonUtil.isFastClick()) {
                deleteDataManual(i);
              }
            })
        .setNegativeButton("", (dialog, which) -> scanLocked = false)
        .setOnCancelListener(dialog -> scanLocked = false)
        .show();
  }

  private void deleteOrderFromDb(InBoundOrder order) {
    if (order == null) {
      return;
    }
    InBoundOrderRepository.delete(order);
  }

  @Override
  public void onExit() {
    EngineHelper.setListener(this);
  }

  @Override
  public Context getViewContext() {
    return this;
  }

  @Override
  public void onError(String code) {

  }

  @Override
  public void onBluetoothDeviceChange(List<BluetoothDevice> devices) {
  }

  public void onRecognizeStop() {

  }

  @Override
  public void openPage(Activity fromPage, String route) {
    ActivityHelper.openPage(this, fromPage, route);
  }

  @Override
  public void initMenu(Menu menu) {
    ActivityHelper.initMenu(this, menu);
  }

  @Override
  public boolean saveImage(String url, Bitmap bitmap) throws IOException {
    return ActivityHelper.saveImage(this, url, bitmap);
  }

  @Override
  public boolean appendMode() {
    return ActivityHelper.isAppendMode(this);
  }

  @Override
  public void onRecognizePartial(String text) {
    EngineHelper.setListenerWithText(this, text);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_inbound_scan;
  }

  @Override
  public String resolveTitle(String key) {
    return ActivityHelper.resolveTitle(this, key);
  }

  @Override
  public boolean enableVoiceRecognize() {
    return true;
  }

  public void onRecognizeStart() {

  }

  @Override
  public void onRecognizeResult(int result, String serial) {

  }

  @Override
  public void onRecognizeError(int code, String tip) {

  }

  @Override
  public void onRecognizePrepare(boolean success, String errorTip) {

  }

  @Override
  public void setShelfInfo(List<String> list) {
    ShelfHelper.showShelfInfo(this, list);
  }
}

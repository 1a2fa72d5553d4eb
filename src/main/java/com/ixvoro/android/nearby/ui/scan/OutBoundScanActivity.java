/*
 * Runs parcel pickup by scanning, using two pager tabs: a scan page at index 0 and a camera page
 * at index 1, each with its own decode strip set up in setupBarcodeDecoder. Codes arrive through
 * ondecode, onScanResult, onScanSuccess, a gallery image in onActivityResult, or a captured frame
 * that takePic hands to PhotoDecodeTask. Each path ends in outbound, which sends a
 * ScanPickupReqModel carrying the current pickupType and forwards any extra to the presenter. When
 * launched with isFromGoodsManage, a code other than expectedBillCode opens the shared
 * RecognizeFailedDialog, and a successful pickup sets pick_up_time and bill_code as the result and
 * finishes. Photo pickups go through showPickupPhoto, which reads extra as (1, Mat) or (2, file
 * path) and either uploads the picture or stages it.
 */
package com.ixvoro.android.nearby.ui.scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.scanner.core.decode.BarcodeResult;
import com.ixvoro.android.scanner.core.decode.DecodeConfig;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.greendao.entity.PhotoReqModel;
import com.ixvoro.android.nearby.base.util.AlertSoundPlayer;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.NetworkUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.ActivityOutboundScanBinding;
import com.ixvoro.android.nearby.helper.BitmapCompressor;
import com.ixvoro.android.nearby.helper.FileUtil;
import com.ixvoro.android.nearby.helper.PhotoStagingStore;
import com.ixvoro.android.nearby.helper.PhotoUploader;
import com.ixvoro.android.nearby.helper.PhotoUtils;
import com.ixvoro.android.nearby.helper.PreferenceStore;
import com.ixvoro.android.nearby.helper.SnackbarHelper;
import com.ixvoro.android.nearby.helper.UriUtils;
import com.ixvoro.android.nearby.model.request.ScanPickupReqModel;
import com.ixvoro.android.nearby.model.request.ScanSelectPickupReqModel;
import com.ixvoro.android.nearby.model.response.BillReceiverResModel;
import com.ixvoro.android.nearby.model.response.ScanPickupResModel;
import com.ixvoro.android.nearby.model.response.ScanSelectPickupResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.outbound.ScanPickView;
import com.ixvoro.android.nearby.ui.outbound.ScanPickupPresenter;
import com.ixvoro.android.nearby.widget.OutBoundSelectDialog;
import com.ixvoro.android.nearby.widget.RecognizeFailedDialog;
import com.ixvoro.android.nearby.widget.adapter.CommonFragmentAdapter;
import com.ixvoro.android.number.CvBarcodeDecoder;
import com.ixvoro.android.number.NcnnDecode;
import com.ixvoro.android.route.Router;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * desc   : 扫描快递面单出库
 */
public class OutBoundScanActivity extends NewBaseScanActivity implements ScanPickView {

    public static final int SELECT_PIC_REQUEST_CODE = 1001;

    /**
     * Read from the launch intent. When true, only expectedBillCode is accepted directly, other
     * codes go through the dialog, and success finishes the activity with a result.
     */
    boolean fromGoodsManage;
    /**
     * Comes from the bill_code extra and is null when the extra is absent, in which case
     * TextUtils.equals fails for every decoded code.
     */
    String expectedBillCode;

    /**
     * Read by savePhoto: when false, photos upload only over Wi-Fi; when true, they upload on any
     * network connection.
     */
    private boolean use4G = true;
    /**
     * model.path for a camera photo is this prefix concatenated directly with the photo key, with
     * no separator added.
     */
    private String photoDir = AppConstants.imagePath;

    /**
     * Read in showPickupPhoto's background work; if the reference has been cleared, the whole
     * photo step is skipped.
     */
    private SoftReference<OutBoundScanActivity> activityRef;
    /**
     * Package-visible so the photo helper tasks can switch it to manual mode, show a preview and
     * register a shot callback.
     */
    OutBoundCameraFragment cameraFragment;
    private OutBoundScanFragment scanFragment;

    private ScanPickupPresenter presenter;

    private ActivityOutboundScanBinding binding;

    private int pickCount;
    /**
     * Holds either scan or photo. outbound copies it into every request, and the result handlers
     * use it to choose between returning or listing the receiver and saving a photo, so callers
     * set it before calling outbound.
     */
    String pickupType;
    /**
     * Set by setManualPhoto; while it is true and a page other than 0 is current, ondecode leaves
     * live results unhandled.
     */
    private boolean manualPhotoMode;

    /**
     * Created lazily and reused by getRecognizeFailedDialog, so all flows share one dialog
     * instance and the isShowing checks prevent stacked prompts.
     */
    private RecognizeFailedDialog recognizeFailedDialog;

    /**
     * The key is the yyyyMM_ prefix from getDate followed by a 36-character random UUID, 43
     * characters in all; it is used as the photo key and as the file name under photoDir.
     */
    public String generatePhotoKey() {
        String uuid = UUID.randomUUID().toString();
        return getDate() + uuid;
    }

    public String getDate() {
        Date today = new Date();
        // A new formatter is built on every call, because SimpleDateFormat is not thread-safe and
        // this runs from background work in showPickupPhoto.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM_");
        return format.format(today);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    /**
     * The argument is used only on the first call, to build the dialog; later calls return the
     * same instance whatever is passed.
     */
    public RecognizeFailedDialog getRecognizeFailedDialog(OutBoundScanActivity activity) {
        if (recognizeFailedDialog == null) {
            recognizeFailedDialog = new RecognizeFailedDialog(activity);
        }
        return recognizeFailedDialog;
    }

    /**
     * Scanning is stopped before the picker opens; the chosen image comes back through
     * onActivityResult.
     */
    public void gotoSelectPhoto() {
        stopScan();
        PhotoUtils.pickImage(this);
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityOutboundScanBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new ScanPickupPresenter(this);
    }

    @Override
    public void initView() {
        // A null intent leaves fromGoodsManage false and expectedBillCode null.
        Intent i = getIntent();
        if (i != null) {
            fromGoodsManage = i.getBooleanExtra("isFromGoodsManage", false);
            expectedBillCode = i.getStringExtra("bill_code");
        }
        activityRef = new SoftReference<>(this);
        ArrayList<String> titles = new ArrayList<>();
        titles.add("扫码");
        titles.add("拍照");
        ArrayList<Fragment> fragments = new ArrayList<>();
        scanFragment = new OutBoundScanFragment();
        cameraFragment = new OutBoundCameraFragment();
        fragments.add(scanFragment);
        fragments.add(cameraFragment);
        binding.pager.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        binding.tabLayout.setupWithViewPager(binding.pager);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Goods-management launches always open the camera page; other launches restore the page
        // that onDestroy saved as lastPage.
        if (fromGoodsManage) {
            binding.pager.setCurrentItem(1);
        } else {
            binding.pager.setCurrentItem(PreferenceStore.getInt(this, "lastPage"));
        }
        binding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page uses a different decode strip, so the decoder is rebuilt on every tab
                // change.
                setupBarcodeDecoder(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored before the request code is checked.
        if (data == null) {
            return;
        }
        // Only request code 17 with RESULT_OK is processed, and an empty resolved path stops
        // processing here.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            if (data.getData() != null) {
                final String path = UriUtils.getPath(this, data.getData());
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                // Loading, conversion and decoding run on an io thread through postAsync, so every
                // outbound call and every dialog is moved back to the main thread with
                // runOnUiThread.
                postAsync(new Runnable() {
                    @Override
                    public void run() {
                        Bitmap bitmap = BitmapCompressor.loadCompressedBitmap(path);
                        if (bitmap == null) {
                            ToastUtil.showShort("图片识别失败");
                            return;
                        }
                        // The bitmap is copied as ARGB_8888, a format Utils.bitmapToMat accepts.
                        // Both bitmaps are recycled once the Mat holds the pixels.
                        Bitmap temp = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                        Mat mat = new Mat();
                        Utils.bitmapToMat(temp, mat);
                        bitmap.recycle();
                        temp.recycle();
                        Mat zoomMat = new Mat();
                        Imgproc.cvtColor(mat, zoomMat, 7);
                        mat.release();
                        // The buffer is sized rows × cols × channels, e.g. 800 × 600 × 1 = 480000
                        // bytes, so get(0, 0, data) copies the whole matrix for the native
                        // decoder.
                        byte[] data = new byte[zoomMat.rows() * zoomMat.cols() * zoomMat.channels()];
                        zoomMat.get(0, 0, data);
                        final String decodeRes = NcnnDecode.decodeBarcodeStatic(OutBoundScanActivity.this, data, zoomMat.cols(), zoomMat
                                .rows(), zoomMat.depth(), false, false, false);
                        zoomMat.release();
                        // There are four outcomes. A code that matches expectedBillCode, or any
                        // code in the ordinary flow, is submitted at once; a different code in the
                        // goods-management flow, or no code at all, opens the dialog. Requests
                        // from this path carry extra (2, path), so the picked file itself is
                        // attached.
                        if (!TextUtils.isEmpty(decodeRes)) {
                            if (fromGoodsManage) {
                                if (TextUtils.equals(expectedBillCode, decodeRes)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            pickupType = "photo";
                                            outbound(decodeRes, 2, path);
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!getRecognizeFailedDialog(OutBoundScanActivity.this).isShowing()) {
                                                // Confirming this dialog submits expectedBillCode,
                                                // not the decoded code or the typed value.
                                                getRecognizeFailedDialog(OutBoundScanActivity.this).setMode(3).setPresetNumber(expectedBillCode).setResultListener(new RecognizeFailedDialog.ResultListener() {
                                                    @Override
                                                    public void onResult(String value) {
                                                        pickupType = "photo";
                                                        outbound(expectedBillCode, 2, path);
                                                    }
                                                }).show();
                                            }
                                        }
                                    });
                                }
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        pickupType = "photo";
                                        outbound(decodeRes, 2, path);
                                    }
                                });
                            }
                        } else {
                            if (fromGoodsManage) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!getRecognizeFailedDialog(OutBoundScanActivity.this).isShowing()) {
                                            getRecognizeFailedDialog(OutBoundScanActivity.this).setMode(3).setPresetNumber(expectedBillCode).setResultListener(new RecognizeFailedDialog.ResultListener() {
                                                @Override
                                                public void onResult(String value) {
                                                    pickupType = "photo";
                                                    outbound(expectedBillCode, 2, path);
                                                }
                                            }).show();
                                        }
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!getRecognizeFailedDialog(OutBoundScanActivity.this).isShowing()) {
                                            // Mode 2 with no preset number: the code the user
                                            // types is submitted along with the picked file.
                                            getRecognizeFailedDialog(OutBoundScanActivity.this).setMode(2).setPresetNumber(null).setResultListener(new RecognizeFailedDialog.ResultListener() {
                                                @Override
                                                public void onResult(String value) {
                                                    pickupType = "photo";
                                                    outbound(value, 2, path);
                                                }
                                            }).show();
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int pos = binding.pager.getCurrentItem();
        // Deferred through the preview's message queue because setupBarcodeDecoder reads the
        // preview height for pages other than 0, and that height is zero before the view is laid
        // out.
        binding.scanPreview.post(() ->
                {
                    setupBarcodeDecoder(pos);
                }
        );
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // RxBinding has to subscribe on the main thread. debounce emits on a computation thread,
        // so observeOn brings clicks back before navigating. bluetoothItem opens the manual-entry
        // screen.
        com.jakewharton.rxbinding2.view.RxMenuItem.clicks(bluetoothItem)
                .debounce(100, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // 手工录入
                    Router.build("/outbound/OutBoundManualActivity").navigate();
                });
        // scanItem opens the gallery picker through gotoSelectPhoto.
        com.jakewharton.rxbinding2.view.RxMenuItem.clicks(scanItem)
                .debounce(100, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(o -> gotoSelectPhoto());
        return true;
    }

    @Override
    protected void onDestroy() {
        // Saved before super.onDestroy so that initView can restore the same page on the next
        // launch.
        PreferenceStore.saveInt(this, "lastPage", binding.pager.getCurrentItem());
        super.onDestroy();
    }

    @Override
    public void onScanResult(String scanText) {
        pickupType = "scan";
        // Calls outbound on the current thread, whereas onScanSuccess switches to the main thread
        // first.
        outbound(scanText);
    }

    @Override
    public void onScanSuccess(String value) {
        pickupType = "scan";
        runOnUiThread(() -> {
            outbound(value);
        });
    }

    /**
     * Only the first String result is handled; the rest are ignored and true is returned. Page 0
     * sends a plain scan. Other pages send "photo" with extra (1, barcode.image). Returns false when
     * nothing is handled.
     */
    @Override
    public boolean ondecode(List<BarcodeResult> result) {
        super.ondecode(result);
        // While a manual photo is pending on a page other than 0, results are not processed and
        // false is returned.
        if (binding.pager.getCurrentItem() != 0 && manualPhotoMode) return false;
        for (BarcodeResult barcode : result) {
            // Results whose data is not a String are skipped. The first String ends the loop with
            // true, even when it only opened the dialog.
            if (barcode.data instanceof String) {
                final String value = ((String) barcode.data);
                if (binding.pager.getCurrentItem() == 0) {
                    if (fromGoodsManage) {
                        if (TextUtils.equals(expectedBillCode, value)) {
                            pickupType = "scan";
                            outbound(value);
                        } else {
                            // Mismatch on the scan page: the dialog's listener submits
                            // expectedBillCode as a scan pickup and ignores the typed value, whose
                            // parameter shadows the outer one.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!getRecognizeFailedDialog(OutBoundScanActivity.this).isShowing()) {
                                        getRecognizeFailedDialog(OutBoundScanActivity.this).setMode(3).setPresetNumber(expectedBillCode).setResultListener(new RecognizeFailedDialog.ResultListener() {
                                            @Override
                                            public void onResult(String value) {
                                                pickupType = "scan";
                                                outbound(expectedBillCode);
                                            }
                                        }).show();
                                    }
                                }
                            });
                        }
                    } else {
                        pickupType = "scan";
                        outbound(value);
                    }
                } else {
                    if (fromGoodsManage) {
                        if (TextUtils.equals(expectedBillCode, value)) {
                            pickupType = "photo";
                            outbound(value, 1, barcode.image);
                        } else {
                            // Same mismatch handling as on the scan page, but this sends a photo
                            // pickup that carries this result's image as (1, Mat).
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!getRecognizeFailedDialog(OutBoundScanActivity.this).isShowing()) {
                                        getRecognizeFailedDialog(OutBoundScanActivity.this).setMode(3).setPresetNumber(expectedBillCode).setResultListener(new RecognizeFailedDialog.ResultListener() {
                                            @Override
                                            public void onResult(String value) {
                                                pickupType = "photo";
                                                outbound(expectedBillCode, 1, barcode.image);
                                            }
                                        }).show();
                                    }
                                }
                            });
                        }
                    } else {
                        pickupType = "photo";
                        outbound(value, 1, barcode.image);
                    }
                }
                return true;
            }
        }
        return false;
    }

    public void outbound(String value, Object... extra) {
        // Null or empty codes are dropped without a request, so a dialog confirmed with nothing
        // typed sends nothing.
        if (TextUtils.isEmpty(value)) {
            return;
        }
        ScanPickupReqModel reqModel = new ScanPickupReqModel();
        reqModel.billCode = value;
        reqModel.pickupType = pickupType;
        // extra is passed on unchanged. The result callbacks give their extra to showPickupPhoto,
        // which expects (1, Mat) or (2, path) when pickupType is photo.
        presenter.scanPickup(reqModel, extra);
    }

    public void postAsync(Runnable runnable) {
        // Runs the task on an io thread. Any exception it throws is delivered on the main thread
        // and shown as a toast, and a normal completion is ignored.
        Observable.fromCallable(() -> {
            runnable.run();
            return true;
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((success) -> {
                }, e -> {
                    ToastUtil.showShort(e.getMessage());
                });
    }

    public void setCurrentMode(String value) {
        this.pickupType = value;
    }

    public void setManualPhoto(boolean manual) {
        manualPhotoMode = manual;
    }

    @Override
    public void setScanPickError(String billCode, String errorMsg) {
        // A failure vibrates, shows the bill code and message, and restarts scanning so the next
        // code can be read.
        AlertSoundPlayer.vibrate(this);
        showMessage("出库失败" + errorMsg);
        ToastUtil.showShort("单号【"
                + billCode
                + "】出库失败\n" + errorMsg);
        startScan();
    }

    @Override
    public void setScanPickResult(ScanPickupResModel result, Object... extra) {
        // resultCode 1 is handled as success and 2 opens a chooser among several orders. Other
        // codes do nothing here, and scanning is not restarted for them.
        if (result.resultCode == 1) {
            pickCount++;
            int waitTakeCount = result.waitTakeCount;
            // The snackbar tip shows the pending count with the first waybill's receiver phone.
            if (waitTakeCount > 0) {
                tip(waitTakeCount, result.waybills.get(0).receiverPhone);
            }
            ToastUtil.showShort("出库成功");
            AlertSoundPlayer.playVoiceSuccess(this);
            // Scan pickups either return the first waybill's time and code to the caller or add
            // the waybill to the scan list. Photo pickups go to showPickupPhoto, which does its
            // own finish in the goods-management flow.
            if (!TextUtils.equals("photo", pickupType)) {
                if (fromGoodsManage) {
                    Intent i = new Intent();
                    i.putExtra("pick_up_time", result.waybills.get(0).pickUpTime);
                    i.putExtra("bill_code", result.waybills.get(0).billCode);
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    scanFragment.addReceiver(result.waybills.get(0));
                }
            } else {
                showPickupPhoto(result.waybills.get(0), result.waybills.get(0).pickUpTime, result.waybills.get(0).billCode, extra);
            }
            startScan();
        }

        if (result.resultCode == 2) {
            // Several matching orders: the chosen one is sent through scanSelectPickup with the
            // same pickupType and extra, and cancelling resumes scanning.
            new OutBoundSelectDialog(this).setOrders(result.trans2GoodsList()).setCallback(new OutBoundSelectDialog.OrderSelectListener() {
                @Override
                public void onOrderSelected(InBoundOrder order) {
                    ScanSelectPickupReqModel req = new ScanSelectPickupReqModel(order);
                    req.pickupType = pickupType;
                    presenter.scanSelectPickup(req, extra);
                }

                @Override
                public void onSelectCancel() {
                    // 取消选择
                    startScan();
                }
            }).show();
        }
    }

    @Override
    public void setScanSelectPickResult(ScanSelectPickupResModel result, Object... extra) {
        // Same success handling as setScanPickResult, except that the response itself carries the
        // receiver fields and is passed on as the BillReceiverResModel.
        if (result.resultCode == 1) {
            pickCount++;
            int waitTakeCount = result.waitTakeCount;
            if (waitTakeCount > 0) {
                tip(waitTakeCount, result.receiverPhone);
            }
            ToastUtil.showShort("出库成功");
            AlertSoundPlayer.playVoiceSuccess(this);
            if (!TextUtils.equals("photo", pickupType)) {
                if (fromGoodsManage) {
                    Intent i = new Intent();
                    i.putExtra("pick_up_time", result.pickUpTime);
                    i.putExtra("bill_code", result.billCode);
                    setResult(RESULT_OK, i);
                    finish();
                } else {
                    scanFragment.addReceiver(result);
                }
            } else {
                showPickupPhoto(result, result.pickUpTime, result.billCode, extra);
            }
            startScan();
        }
    }

    public void setUse4G(boolean value) {
        use4G = value;
    }

    /**
     * An empty frame only shows a toast and leaves scanning running. Otherwise scanning stops and
     * a loading dialog covers the background decode, which PhotoDecodeTask dismisses for results
     * that carry an image.
     */
    public void takePic() {
        byte[] frame = binding.scanPreview.getLastFrame();
        if (frame == null || frame.length <= 0) {
            ToastUtil.showShort("未获取到图片");
            return;
        }
        stopScan();
        LoadingDialog.show(this, null);
        postAsync(new PhotoDecodeTask(this, frame));
    }

    public void tip(int count, @Nullable String mobile) {
        // Any visible snackbar is dismissed before the pending-package tip is shown.
        SnackbarHelper.dismissSnackbar();
        SnackbarHelper.showPendingPackages(count, binding.getRoot(), mobile, 20);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_outbound_scan;
    }

    @Override
    public String getActivityTitle() {
        return "出库";
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    private void setupBarcodeDecoder(int position) {
        if (barcodeArea == null) {
            barcodeArea = new DecodeConfig();
        }
        // The strip spans the full screen width. Page 0: 116 dp tall with its top at half the
        // width, e.g. 540 on a 1080 px screen. Other pages: 100 dp tall, ending a seventh of the
        // preview height above the bottom, e.g. an 1800 px preview and a 300 px strip give a top
        // of 1800 − 300 − 257 = 1243.
        barcodeArea.width = getResources().getDisplayMetrics().widthPixels;
        if (position == 0) {
            barcodeArea.height = DensityUtils.dp2px(OutBoundScanActivity.this, 116);
            barcodeArea.top = getResources().getDisplayMetrics().widthPixels / 2;
        } else {
            barcodeArea.height = DensityUtils.dp2px(OutBoundScanActivity.this, 100);
            barcodeArea.top = binding.scanPreview.getHeight() - barcodeArea.height - binding.scanPreview.getHeight() / 7;
        }
        // A new decoder is built with the updated area on every call and installed on the preview.
        numberHelper = new CvBarcodeDecoder(OutBoundScanActivity.this, barcodeArea);
        numberHelper.setLegacyMode(false);
        scanPreview.setDecoder(numberHelper);
        scanPreview.setNeedPicture(true);
    }

    private void showPickupPhoto(final BillReceiverResModel receiver, final long pickUpTime, final String billCode, final Object... extra) {
        // An empty extra means there is no photo to store, so nothing happens; otherwise the work
        // runs off the main thread.
        if (extra != null && extra.length > 0) {
            postAsync(new Runnable() {
                @Override
                public void run() {
                    // If the soft reference has been cleared, the step is skipped, including the
                    // goods-management finish.
                    OutBoundScanActivity activity = activityRef.get();
                    if (activity != null) {
                        try {
                            PhotoReqModel model = new PhotoReqModel();
                            model.billCode = receiver.billCode;
                            model.expressCompanyCode = receiver.expressCompanyCode;
                            // extra[0] selects the source. With 1, extra[1] is a Mat, which
                            // becomes a JPEG-compressed bitmap saved under photoDir. With 2,
                            // extra[1] is the picked file's path, used as it is. Any other tag
                            // leaves the key and path unset, and a wrong type in extra throws an
                            // exception that is caught below.
                            if ((int) extra[0] == 1) {
                                model.setImageData(matToBitmap((Mat) extra[1]));
                                model.photoKey = generatePhotoKey();
                                model.path = photoDir + model.photoKey;
                            } else if ((int) extra[0] == 2) {
                                model.photoKey = generatePhotoKey();
                                model.path = (String) extra[1];
                                model.isSelectPhoto = true;
                            }
                            // Saving is posted as a separate background task, so the finish below
                            // does not wait for the upload or the staging.
                            postAsync(() -> savePhoto(use4G, model));
                            if (fromGoodsManage) {
                                Intent i = new Intent();
                                i.putExtra("pick_up_time", pickUpTime);
                                i.putExtra("bill_code", billCode);
                                setResult(RESULT_OK, i);
                                finish();
                            }
                        } catch (Exception e) {
                            ToastUtil.showShort("图片处理异常->" + e.getMessage());
                        }
                    }
                }
            });
        }
    }

    private void savePhoto(boolean use4G, PhotoReqModel model) {
        // && binds tighter than ||, so the photo uploads on Wi-Fi, or on any connection when use4G
        // is true. For example, mobile data with use4G false stages the photo locally.
        if (NetworkUtil.isNetworkConnected() && use4G || NetworkUtil.isWifiConnected()) {
            PhotoUploader.uploadPhoto(this, model);
        } else {
            PhotoStagingStore.savePhoto(model);
            Bitmap bitmap = model.imageData;
            // Only camera photos carry a bitmap to write to model.path; for picked files only the
            // staged record is kept.
            if (bitmap != null) {
                FileUtil.saveBitmap(model.path, bitmap);
            }
        }
    }

    Bitmap matToBitmap(Mat mat) {
        // Builds an RGB_565 bitmap of the same size, then round-trips it through JPEG at quality
        // 80. The decoded copy is returned and the intermediate bitmap is recycled.
        Bitmap temp = Bitmap.createBitmap(mat.width(), mat.height(), Bitmap.Config.RGB_565);
        Utils.matToBitmap(mat, temp);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        temp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] bytes = baos.toByteArray();
        Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        temp.recycle();
        return b;
    }
}

/*
 * Scan screen that shows the camera preview and scan line from its layout to BaseScanActivity and
 * supplies a ScanDecoder limited to a centered square window. Every ZXing result with non-empty
 * text found in a decoded batch is shown as a toast. The CV barcode and OCR decoder getters and
 * getPresenter return null, the scan-result callbacks have empty bodies, and no result is set for
 * a caller.
 */
package com.ixvoro.android.nearby.ui.my.courier.add;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.scanner.core.decode.BarcodeResult;
import com.ixvoro.android.scanner.core.decode.DecodeConfig;
import com.ixvoro.android.scanner.core.decode.ScanDecoder;
import com.ixvoro.android.bscan.core.scan.ScanLine;
import com.ixvoro.android.bscan.core.scan.ScanPreview;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityGetCourierFromQrcodeBinding;
import com.ixvoro.android.nearby.ui.base.BaseScanActivity;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.number.CvBarcodeDecoder;
import com.ixvoro.android.number.OcrDecoder;
import com.google.zxing.Result;

import java.util.List;

public class GetCourierFromQRCodeActivity extends BaseScanActivity{

    private ActivityGetCourierFromQrcodeBinding binding;

    @Override
    public void onScanResult(String s) {

    }

    @Override
    public void onScanSuccess(String s) {

    }

    /**
     * Every result in the batch is checked, and each whose payload is a ZXing Result with
     * non-empty text gives its own toast, so two codes in one frame give two toasts. The method
     * returns false in every case.
     */
    @Override
    public boolean ondecode(List<BarcodeResult> list) {
        for (BarcodeResult result : list) {
            if (result.data instanceof Result) {
                final Result zxingb = (Result) result.data;
                if (!TextUtils.isEmpty(zxingb.getText())) {
                    ToastUtil.showShort(zxingb.getText());
                }
            }
        }
        return false;
    }

    @Override
    public void initBinding(ViewDataBinding v) {
        binding = (ActivityGetCourierFromQrcodeBinding) v;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The scan line is drawn without an oval.
        binding.scanLine.setDrawOval(false);
    }

    @Override
    public ScanPreview getCameraView() {
        return binding.scanPreview;
    }

    @Override
    public ScanLine getCaptureLine() {
        return binding.scanLine;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_courier_from_qrcode;
    }

    @Override
    public String getActivityTitle() {
        return "扫码新增";
    }

    @Override
    public CvBarcodeDecoder getBarCodeDecoder() {
        return null;
    }

    @Override
    public ScanDecoder getBDDecoder() {
        // The decode window is a 248dp square whose top edge sits 176dp down and which is centered
        // across the screen. E.g. if dp2px gives 496px for 248dp on a 1080px-wide screen, left is
        // (1080 - 496) / 2 = 292px.
        DecodeConfig config = new DecodeConfig();
        config.top = DensityUtils.dp2px(this, 176.0F);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        config.left = (screenWidth - DensityUtils.dp2px(this, 248.0F)) / 2; //根据屏幕和扫描区宽度计算开始位置
        config.width = DensityUtils.dp2px(this, 248.0F);
        config.height = DensityUtils.dp2px(this, 248.0F);

        return new ScanDecoder(this, config);
    }

    @Override
    public OcrDecoder getOcrDecoder() {
        return null;
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    public int getStatusBarHeight(Context activity) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0
        // when the name is unknown, so the result then stays 0.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}

/*
 * Camera screen that reads either a shelf name or a shelf number, as the isGetShelfName extra
 * chooses, and returns it to the caller. Text arrives from the scanner callbacks, from decoded
 * barcodes in ondecode or from a manual input dialog, and all of it goes through handleScanResult.
 * A shelf name is accepted only when, after one leading '[' and one trailing ']' are stripped, it
 * is in the list passed as "data"; a number is accepted when it is 1 to 6 digits. On a match the
 * screen beeps, sets RESULT_OK with the value and finishes; otherwise it keeps scanning.
 */
package com.ixvoro.android.nearby.ui.manage.edit;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.bscan.core.scan.ScanLine;
import com.ixvoro.android.bscan.core.scan.ScanPreview;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.AlertSoundPlayer;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityGoodsEditShelfScanBinding;
import com.ixvoro.android.nearby.ui.base.BaseScanActivity;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.number.CvBarcodeDecoder;
import com.ixvoro.android.number.OcrDecoder;
import com.ixvoro.android.scanner.core.decode.BarcodeResult;
import com.ixvoro.android.scanner.core.decode.DecodeConfig;
import com.ixvoro.android.scanner.core.decode.ScanDecoder;
import com.google.zxing.Result;

import java.util.List;
import java.util.regex.Pattern;

public class GoodsEditShelfScanActivity extends BaseScanActivity {
    private ActivityGoodsEditShelfScanBinding binding;
    private List<String> shelfNames;     // 货架名称列表
    private String finalShelfName;     // 正式的货架名称
    /**
     * Fixed at false in this class, so the preview image stays hidden and ondecode never sets its
     * bitmap.
     */
    private boolean showPreview = false;       // 是否在扫描窗口显示预览框

    @Override
    public String getActivityTitle() {
        // The same extra picks the mode in handleScanResult, so the title and the matching rule
        // always agree.
        boolean isGetShelfName = getIntent().getBooleanExtra("isGetShelfName", false);
        return isGetShelfName ? "货架扫描" : "编号扫描";
    }

    @Override
    public CvBarcodeDecoder getBarCodeDecoder() {
        return null;
    }

    @Override
    public ScanDecoder getBDDecoder() {
        DecodeConfig config = new DecodeConfig();
        // Decode window: 72dp from the top, the full screen width and 150dp tall.
        config.top = DensityUtils.dp2px(this, 72);
        config.width = getResources().getDisplayMetrics().widthPixels;
        config.height = DensityUtils.dp2px(this, 150);
        return new ScanDecoder(this, config);
    }

    @Override
    public ScanPreview getCameraView() {
        return binding.a;
    }

    @Override
    public ScanLine getCaptureLine() {
        return binding.d;
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_edit_shelf_scan;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityGoodsEditShelfScanBinding) binding;
    }

    @Override
    public OcrDecoder getOcrDecoder() {
        return null;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // Null when the caller passed no list, in which case matchShelfName never matches.
        shelfNames = getIntent().getStringArrayListExtra("data");

        if (showPreview) {
            // 显示预览窗口
            binding.b.setVisibility(View.VISIBLE);
        } else {
            binding.b.setVisibility(View.GONE);
        }
        binding.c.setOnClickListener(view -> showManualInput());
    }

    /**
     * 根据获取到的文本判断是否是货架编号  编号长度最大为6位
     */
    public boolean isShelfNum(String input) {
        // An empty string passes the regex, so the emptiness guard is what rejects it; "000123"
        // passes, "1234567" and "12A" fail.
        if (TextUtils.isEmpty(input) || input.length() > 6) {
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(input).matches();
    }

    @Override
    public void onScanResult(String result) {
        handleScanResult(result);
    }

    @Override
    public void onScanSuccess(String str) {
        // Posts to the UI thread before touching views, while onScanResult handles the text
        // directly.
        runOnUiThread(() -> {
            handleScanResult(str);
        });
    }

    @Override
    public boolean ondecode(List<BarcodeResult> list) {
        // Every result in the batch is tried; only a ZXing Result with non-empty text reaches
        // handleScanResult, and the first match finishes the activity.
        for (BarcodeResult barcodeResult : list) {
            if (showPreview) {
                // 显示预览窗口
                binding.b.setImageBitmap(barcodeResult.bitmap);
            }

            // 扫码成功
            if (barcodeResult != null && barcodeResult.data != null && barcodeResult.data instanceof Result && !TextUtils.isEmpty(((Result) barcodeResult.data).getText())) {
                Result result = (Result) barcodeResult.data;
                handleScanResult(result.getText());
            }
        }
        return false;
    }

    /**
     * Lets the user type what the camera cannot read; the text is checked like a scanned one.
     */
    private void showManualInput() {
        // Typed text is checked by the same rules as scanned text, so a wrong entry just leaves
        // the screen open.
        EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle(getActivityTitle())
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> handleScanResult(input.getText().toString()))
                .show();
    }

    /**
     * 处理扫描结果
     */
    private void handleScanResult(String result) {
        // Shows the read text for 500 ms, then clears it, whether or not it matched.
        binding.e.setText(result);
        binding.e.postDelayed(() -> binding.e.setText(null), 500);
        boolean isGetShelfName = getIntent().getBooleanExtra("isGetShelfName", false);
        if (isGetShelfName) {
            boolean matched = matchShelfName(result);  // 匹配货架名称
            if (matched) {
                AlertSoundPlayer.playBeep(GoodsEditShelfScanActivity.this);
                ToastUtil.showShort("识别成功");
                Intent intent = new Intent();
                intent.putExtra("shelf_name", finalShelfName);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            // 匹配货架编号
            boolean matched = isShelfNum(result); //匹配货架编号
            if (matched) {
                AlertSoundPlayer.playBeep(GoodsEditShelfScanActivity.this);
                ToastUtil.showShort("识别成功");
                Intent intent = new Intent();
                // The number is returned exactly as read, with no trimming.
                intent.putExtra("shelf_num", result);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

    }

    /**
     * 匹配货架名称
     */
    private boolean matchShelfName(String gotText) {
        boolean matched = false;
        // 开头
        int beginIndex = 0;
        // 结束
        int endIndex = 0;

        // 获取的原始文本
        String originText = "";
        if (!TextUtils.isEmpty(gotText)) {
            originText = gotText;
        } else {
            return matched;
        }

        // 输入文本长度
        int originTextLength = originText.length();
        // 以'['开头则截取
        if (originText.startsWith("[")) {
            // Only one bracket at each end is stripped.
            beginIndex = 1;
        } else {
            beginIndex = 0;
        }

        // 以']'结尾则截取
        if (originText.endsWith("]")) {
            // "[A1]" gives beginIndex 1 and endIndex 3, so "A1"; a lone "[" or "]" becomes "",
            // which then has to be in the list to match.
            endIndex = originTextLength - 1;
        } else {
            endIndex = originTextLength;
        }
        String newText = originText.substring(beginIndex, endIndex);

        // 获取的文本是否在货架名称列表中
        if (shelfNames == null) {

        } else if (shelfNames.contains(newText)) {
            matched = true;
            // handleScanResult returns this stripped name, not the raw scan, under "shelf_name".
            finalShelfName = newText;
        } else {
            matched = false;
        }
        return matched;
    }

}

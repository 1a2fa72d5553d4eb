/*
 * Runs a scan screen whose three tabs each hold a fragment, and sends every decoded code to the
 * fragment of the selected tab. showTab swaps the fragment in and records its index in current,
 * and getScanListener reads current. Camera, scanner and decoder results all end in dispatchScan,
 * which runs on the UI thread. Back is offered to the same fragment first. Each fragment must
 * implement ScanListener, because getScanListener casts it.
 */
package com.ixvoro.android.nearby.ui.problem;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.Result;
import com.ixvoro.android.bscan.core.scan.ScanLine;
import com.ixvoro.android.bscan.core.scan.ScanPreview;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.ui.base.BaseScanActivity;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.problem.fragment.CancelSignFragment;
import com.ixvoro.android.nearby.ui.problem.fragment.ProblemFragment;
import com.ixvoro.android.nearby.ui.problem.fragment.RejectFragment;
import com.ixvoro.android.number.CvBarcodeDecoder;
import com.ixvoro.android.number.OcrDecoder;
import com.ixvoro.android.scanner.core.decode.BarcodeResult;
import com.ixvoro.android.scanner.core.decode.DecodeConfig;
import com.ixvoro.android.scanner.core.decode.ScanDecoder;

import java.util.List;

/**
 * Abnormal processing by scan: the tabs problem parcel, reject and cancel sign, each a fragment
 * that takes the scanned bills. Every scan (camera, PDA or Bluetooth gun) goes to the fragment of
 * the selected tab; back goes to it first.
 */
public class AbnormalProcessActivity extends BaseScanActivity {

    /**
     * A tab's fragment: takes each scanned bill code and may keep the screen open on back.
     */
    public interface ScanListener {
        void onScan(String code);

        /**
         * True when the fragment handled back itself (for example to ask about unsubmitted bills).
         */
        boolean onBackPressed();
    }

    /**
     * Tab titles in tab order; index i selects fragments[i], so the two arrays must stay the same
     * length and order.
     */
    private static final String[] TABS = {"问题件", "拒收", "取消签收"};

    private ViewDataBinding binding;
    private TextView tipText;
    /**
     * Created once with the activity; switching tabs replaces the container with these same
     * instances, so each fragment is reused and not rebuilt.
     */
    private final Fragment[] fragments = {new ProblemFragment(), new RejectFragment(), new CancelSignFragment()};
    /**
     * -1 until the first showTab, so getScanListener returns null and scans are dropped before any
     * fragment is shown.
     */
    private int current = -1;

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public Destroyable getPresenter() {
        // No presenter on this screen; the fragments do the work.
        return null;
    }

    @Override
    public void initView() {
        tipText = findViewById(R.id.tip_text);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        for (String title : TABS) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // Registered after the tabs are added, so the explicit showTab(0) below is what shows the
        // first fragment.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showTab(0);
    }

    private void showTab(int index) {
        // Stops a fragment already shown from being replaced again by a repeated call.
        if (index == current) {
            return;
        }
        current = index;
        // commitNow attaches the fragment at once, so a scan dispatched right after a tab switch
        // already reaches the new fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragments[index]).commitNow();
    }

    /**
     * The fragment of the selected tab.
     */
    public ScanListener getScanListener() {
        return current < 0 ? null : (ScanListener) fragments[current];
    }

    /**
     * Shows a short message over the scan window.
     */
    public void tip(String message) {
        tipText.setText(message);
        // Drops any pending clear first, so a new message stays its full 1500 ms instead of being
        // wiped by an older timer.
        tipText.removeCallbacks(clearTip);
        tipText.postDelayed(clearTip, 1500);
    }

    private final Runnable clearTip = () -> tipText.setText("");

    private void dispatchScan(String code) {
        ScanListener listener = getScanListener();
        // Empty or null codes are ignored, and so are codes that arrive before any tab is shown;
        // the rest are trimmed before the fragment sees them.
        if (!TextUtils.isEmpty(code) && listener != null) {
            listener.onScan(code.trim());
        }
    }

    @Override
    public void onScanResult(String barcode) {
        dispatchScan(barcode);
    }

    @Override
    public void onScanSuccess(String result) {
        // Posted to the UI thread, because dispatchScan touches fragments and views.
        runOnUiThread(() -> dispatchScan(result));
    }

    @Override
    public boolean ondecode(List<BarcodeResult> results) {
        // Takes only the first zxing Result with text, and returns true once one is dispatched;
        // other data types are skipped, and false is returned when none qualifies.
        for (BarcodeResult result : results) {
            if (result.data instanceof Result && !TextUtils.isEmpty(((Result) result.data).getText())) {
                String code = ((Result) result.data).getText();
                runOnUiThread(() -> dispatchScan(code));
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        ScanListener listener = getScanListener();
        // The activity closes only when the fragment does not handle back itself.
        if (listener != null && listener.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public ScanPreview getCameraView() {
        return findViewById(R.id.scan_preview);
    }

    @Override
    public ScanLine getCaptureLine() {
        return findViewById(R.id.scan_line);
    }

    @Override
    public CvBarcodeDecoder getBarCodeDecoder() {
        return null;
    }

    @Override
    public ScanDecoder getBDDecoder() {
        // Barcode decoding uses a ScanDecoder with a default DecodeConfig; the other two decoder
        // getters return null, so no OpenCV or OCR decoder is supplied.
        return new ScanDecoder(this, new DecodeConfig());
    }

    @Override
    public OcrDecoder getOcrDecoder() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.abnormal_process_layout;
    }

    @Override
    public String getActivityTitle() {
        return "异常件处理";
    }
}

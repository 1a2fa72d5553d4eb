/*
 * Runs a camera screen that reads phone numbers: it wires an OcrDecoder into the ScanPreview view,
 * asks for camera permission, and watches decode results for the first valid text that passes
 * NumberUtils.isPhoneNumber. A caller starts it through start, whose ResultCallback waits in the
 * static map under the GUID carried by the intent. A match removes that entry, delivers the result
 * on the main thread and finishes the screen. Camera and preview are torn down in onDestroy, and a
 * toolbar menu item toggles the torch.
 */
package com.ixvoro.android.number;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;

import com.ixvoro.android.scanner.core.decode.BarcodeResult;
import com.ixvoro.android.scanner.core.decode.DecodeConfig;
import com.ixvoro.android.bscan.core.scan.DecodeCallback;
import com.ixvoro.android.bscan.core.scan.ScanPreview;

import java.util.List;
import java.util.UUID;

public class NumberActivity extends AppCompatActivity {

    /**
     * Callbacks are keyed by a random GUID carried in the intent, so the callback object never
     * goes into the Intent. An entry is removed when a number is decoded, or when the scanner is
     * left for good without one.
     */
    private static final ArrayMap<String, ResultCallback> pendingCallbacks = new ArrayMap<>();
    private ScanPreview scanPreview;

    /**
     * Only switches between off and torch; any other flash mode is written back unchanged, and the
     * toast then shows the on message because only off selects the off text.
     */
    private void toggleFlashlight(MenuItem item) {
        try {
            // Before the camera opens there is nothing to configure, so the tap is ignored.
            if (item == null || scanPreview.getCamera() == null) {
                return;
            }

            Camera.Parameters param = scanPreview.getCamera().getParameters();
            if (Camera.Parameters.FLASH_MODE_OFF.equals(param.getFlashMode())) {
                param.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                item.setIcon(R.drawable.capture_light_on);
            } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(param.getFlashMode())) {
                param.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                item.setIcon(R.drawable.capture_light_off);
            }

            scanPreview.getCamera().setParameters(param);

            NumberUtils.showToast(this, Camera.Parameters.FLASH_MODE_OFF.equals(param.getFlashMode()) ? "关闭闪光灯" : "打开闪光灯");
        } catch (Exception e) {
            NumberUtils.log(e);
        }
    }

    private void releaseCamera() {
        if (scanPreview != null) {
            scanPreview.stopShotPreview();
            scanPreview.closeCamera();
        }
    }

    public static void start(Activity activity, String title, ResultCallback callback) {
        Intent intent = new Intent(activity, NumberActivity.class);
        intent.putExtra("extra_title", title);
        String guid = UUID.randomUUID().toString();
        intent.putExtra("extra_guid", guid);
        activity.startActivity(intent);
        // Storing after startActivity still comes before any decode, since the launch completes
        // later on the main thread.
        pendingCallbacks.put(guid, callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.number);

        Toolbar toolbar = findViewById(R.id.toolbar);
        scanPreview = findViewById(R.id.cameraView);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        String title = getIntent().getStringExtra("extra_title");
        setTitle(TextUtils.isEmpty(title) ? "电话识别" : title);

        // The dp sizes become device pixels, e.g. 132 dp at density 3.0 gives 396 px and 100 dp
        // gives 300; the width is the full screen width in pixels.
        DecodeConfig decodeConfig = new DecodeConfig(
                0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 132, getResources().getDisplayMetrics()),
                getResources().getDisplayMetrics().widthPixels,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics()));
        OcrDecoder ocrDecoder = new OcrDecoder(decodeConfig, this);

        scanPreview.setDecoder(ocrDecoder);
        scanPreview.setCallback(decodeCallback);
        scanPreview.setNeedPicture(true);

        // True only when the permission is already held; otherwise toggle waits for
        // onRequestPermissionsResult with the same code 3400.
        if (NumberUtils.requestCameraPermission(this, 3400)) {
            scanPreview.toggle();
        }

        // The preview is started whether or not permission has been granted yet.
        scanPreview.startShotPreview();
    }

    private DecodeCallback decodeCallback = new DecodeCallback() {
        @Override
        public boolean ondecode(final List<BarcodeResult> result) {
            for (final BarcodeResult r : result) {

                if (r.valid && NumberUtils.isPhoneNumber(r.text)) {
                    // Removing the entry means a later batch cannot deliver again, since the
                    // lookup then yields null.
                    final ResultCallback callback = pendingCallbacks.remove(getIntent().getStringExtra("extra_guid"));
                    if (callback != null) {
                        NumberUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the main thread through NumberUtils.runOnMainThread,
                                // directly if already there.
                                callback.onDecoded(r);
                            }
                        });
                    }

                    finish();
                    return true;
                }
            }

            return false;
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_number, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();
        // Destruction for a configuration change is not finishing, so the entry survives for the
        // recreated screen, which reads the same intent.
        if (isFinishing()) {
            pendingCallbacks.remove(getIntent().getStringExtra("extra_guid"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_light) {
            toggleFlashlight(item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 3400 is the code passed to requestCameraPermission in onCreate.
        if (requestCode == 3400) {
            if (NumberUtils.isAllGranted(grantResults)) {
                scanPreview.toggle();
            } else {
                NumberUtils.showToast(this, "已拒绝授权相机功能");
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts exactly like back.
        onBackPressed();
        return true;
    }

    public interface ResultCallback {
        void onDecoded(BarcodeResult result);
    }
}

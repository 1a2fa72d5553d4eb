/*
 * Controls for the outbound camera screen: a switch between automatic and manual photo capture, a
 * choice between Wi-Fi-only and mobile-data image upload, a flash toggle, and the shot button.
 * Each checkbox change is pushed to the host OutBoundScanActivity and saved in SpConfig, and the
 * saved values are restored when the view is created. Separately, setManualMode switches the shot
 * button between taking a picture through the activity and calling a ShotCallback.
 */
package com.ixvoro.android.nearby.ui.scan;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.FragmentOutboundCameraBinding;
import com.ixvoro.android.nearby.ui.base.BaseFragment;

/**
 * 摄像Fragment
 */
public class OutBoundCameraFragment extends BaseFragment<FragmentOutboundCameraBinding> {

    /**
     * Stays null unless the host is OutBoundScanActivity, and the listeners below use it without
     * checks, so this fragment needs that host.
     */
    private OutBoundScanActivity outBoundActivity;
    private ImageView previewImage;
    private TextView tipText;
    private ImageView shotButton;
    /**
     * Set through setManualMode and independent of the photo-mode checkbox; it decides what the
     * shot button does.
     */
    private boolean manualMode;
    private ShotCallback shotCallback;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_outbound_camera;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof OutBoundScanActivity) {
            outBoundActivity = (OutBoundScanActivity) activity;
        }

        resetState();
    }

    /**
     * Called from onViewCreated, so getView() is non-null here. The listeners are attached before
     * the saved states are applied with setChecked, so a restored state that differs from the
     * checkbox's current one also reaches the activity.
     */
    private void resetState() {
        previewImage = getView().findViewById(R.id.preview_image);
        tipText = getView().findViewById(R.id.tip_text);
        shotButton = getView().findViewById(R.id.shot_button);


        ((FragmentOutboundCameraBinding) binding).firstCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checked means automatic capture, which SpConfig stores as photo mode false; that
                // is why the value is inverted when it is restored below.
                if (isChecked) {
                    ToastUtil.showCentered("\u5f53\u524d\u5904\u4e8e\u81ea\u52a8\u62cd\u7167\u6a21\u5f0f");
                    //自动
                    outBoundActivity.setManualPhoto(false);
                    shotButton.setVisibility(View.GONE);
                    SpConfig.getInstance().setOutBoundPhotoMode(false);

                } else {
                    //手动
                    ToastUtil.showCentered("\u5f53\u524d\u5904\u4e8e\u624b\u52a8\u62cd\u7167\u6a21\u5f0f");
                    outBoundActivity.setManualPhoto(true);
                    shotButton.setVisibility(View.VISIBLE);
                    SpConfig.getInstance().setOutBoundPhotoMode(true);

                }
            }
        });

        //wifi or 4g 上传照片
        ((FragmentOutboundCameraBinding) binding).secondCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means upload only on Wi-Fi: the activity is told not to use mobile data,
                // and the choice is saved.
                if (isChecked) {
                    //只使用wifi
                    outBoundActivity.setUse4G(false);
                    SpConfig.getInstance().setOutBoundUseWifiMode(true);
                    ToastUtil.showCentered("\u4ec5wifi\u4e0b\u4e0a\u4f20\u56fe\u7247");

                } else {
                    outBoundActivity.setUse4G(true);
                    SpConfig.getInstance().setOutBoundUseWifiMode(false);
                }
            }
        });


        ((FragmentOutboundCameraBinding) binding).firstCheckBox.setChecked(!SpConfig.getInstance().isOutBoundPhotoMode());
        ((FragmentOutboundCameraBinding) binding).secondCheckBox.setChecked(SpConfig.getInstance().isOutBoundUseWifiMode());

        ((FragmentOutboundCameraBinding) binding).imageView.setOnClickListener(v -> outBoundActivity.toggleFlash());
        // In manual mode the tap goes to shotCallback, which must have been set through
        // setShotCallback; otherwise the activity takes a picture.
        shotButton.setOnClickListener(v -> {
            if (manualMode) {
                shotCallback.onShot();
            } else {
                outBoundActivity.takePic();
            }

        });

        // Tapping the tip leaves manual mode and restarts the activity's scanning.
        tipText.setOnClickListener(v -> {
            setManualMode(false);
            outBoundActivity.startScan();
        });
    }


    public void showPreview(Bitmap smallBitmap) {

        // Ignored for a null bitmap, or before resetState has found the preview view.
        if (smallBitmap != null && previewImage != null) {
            previewImage.setImageBitmap(smallBitmap);
        }
    }

    /**
     * The null checks let this run before resetState has found the views, and then only the flag
     * changes. Manual mode shows the preview and tip and gives the shot button the done icon;
     * otherwise those views are hidden and the button shows the blue circle.
     */
    public void setManualMode(boolean manual) {
        manualMode = manual;

        if (previewImage != null) {
            previewImage.setVisibility(manual ? View.VISIBLE : View.GONE);
        }

        if (tipText != null) {
            tipText.setVisibility(manual ? View.VISIBLE : View.GONE);
        }

        if (shotButton != null) {
            shotButton.setImageResource(manual ? R.drawable.ic_done_black_24dp : R.drawable.ic_circle_blue_shape_48dp);
        }
    }

    public void setShotCallback(ShotCallback shotCallback) {
        this.shotCallback = shotCallback;
    }


    /**
     * Implemented by whoever calls setShotCallback, to handle shot-button taps in manual mode.
     */
    interface ShotCallback {
        void onShot();
    }
}

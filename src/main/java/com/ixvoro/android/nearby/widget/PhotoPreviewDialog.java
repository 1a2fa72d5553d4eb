/*
 * Shows one image, loaded with Glide from whatever source was set, in a dialog with a transparent
 * background that is 50 dp smaller than the screen in each direction and scales in on every
 * show().
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.databinding.PreviewPhotoDialogBinding;
import com.bumptech.glide.Glide;

public class PhotoPreviewDialog extends CommonAlertDialog<PreviewPhotoDialogBinding> {
    private Object imageSource;
    private Context context2;

    public PhotoPreviewDialog(Context context) {
        super(context);
        context2 = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Color 0 is fully transparent, so only the layout's own content is visible.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // On a 1080×1920 px screen at density 3 the window is 1080−150 = 930 by 1920−150 = 1770
        // px.
        this.getWindow().setLayout(context2.getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(context2, 50),
            context2.getResources().getDisplayMetrics().heightPixels - DensityUtils.dp2px(context2, 50));
    }

    @Override
    public int getLayoutId() {
        return R.layout.preview_photo_dialog;
    }

    @Override
    public void show() {
        super.show();
        // Grows from zero to its laid-out size over 500 ms, and stays at that size.
        binding.getRoot().setScaleX(0.0f);
        binding.getRoot().setScaleY(0.0f);
        binding.getRoot().animate().scaleX(1.0f).scaleY(1.0f).setDuration(500).start();
    }

    @Override
    public void bindView(PreviewPhotoDialogBinding binding) {
        // With no source set, Glide is not called and the photo view keeps what the layout gives
        // it.
        if (imageSource != null) {
            Glide.with(getContext()).load(imageSource).into(binding.photoView);
        }
    }

    /**
     * Takes any source that Glide.load accepts; it is used when bindView runs.
     */
    public void setImageSource(Object imageSource) {
        this.imageSource = imageSource;
    }
}

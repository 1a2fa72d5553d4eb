/*
 * Gives typed access to the coupon scan layout's views: a flashlight View, an EditText field, a
 * preview ImageView, and the ScanLine and ScanPreview views from the bscan core package. All five
 * are final and set once by the subclass constructor from the inflated tree.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.bscan.core.scan.ScanLine;
import com.ixvoro.android.bscan.core.scan.ScanPreview;

public abstract class ActivityDiscountCouponScanBinding extends ViewDataBinding {
    @NonNull
    public final View flashlight;

    @NonNull
    public final EditText inputCodeButton;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final ScanLine scanLine;

    @NonNull
    public final ScanPreview scanPreview;

    /**
     * _localFieldCount is passed through to ViewDataBinding, which uses it to size its observer
     * table.
     */
    protected ActivityDiscountCouponScanBinding(Object _bindingComponent, View _root, int _localFieldCount, View flashlight, EditText inputCodeButton, ImageView previewImage, ScanLine scanLine, ScanPreview scanPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flashlight = flashlight;
        this.inputCodeButton = inputCodeButton;
        this.previewImage = previewImage;
        this.scanLine = scanLine;
        this.scanPreview = scanPreview;
    }
}

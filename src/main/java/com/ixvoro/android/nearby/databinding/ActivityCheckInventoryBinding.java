/*
 * Exposes ten views of an inventory-check screen as public final fields: a flash button, several
 * text views, a recycler view, and ScanLine and ScanPreview views from the bscan package. The
 * subclass finds each view and hands it over once through the protected constructor, and the base
 * class keeps the root and binding component. Nothing here sets text, adapters or listeners on
 * these fields.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.bscan.core.scan.ScanLine;
import com.ixvoro.android.bscan.core.scan.ScanPreview;

public abstract class ActivityCheckInventoryBinding extends ViewDataBinding {
    @NonNull
    public final Button flashButton;

    @NonNull
    public final TextView outInventoryCountText;

    @NonNull
    public final TextView pickupResultText;

    @NonNull
    public final TextView problemPickupText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScanLine scanLine;

    @NonNull
    public final TextView scanModeText;

    @NonNull
    public final ScanPreview scanPreview;

    @NonNull
    public final TextView shelfNameText;

    @NonNull
    public final TextView tipText;

    /**
     * Argument order must match the casts in the subclass constructor, which pass slots 1 to 10 in
     * this order.
     */
    protected ActivityCheckInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount, Button flashButton, TextView outInventoryCountText, TextView pickupResultText, TextView problemPickupText, RecyclerView recyclerView, ScanLine scanLine, TextView scanModeText, ScanPreview scanPreview, TextView shelfNameText, TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flashButton = flashButton;
        this.outInventoryCountText = outInventoryCountText;
        this.pickupResultText = pickupResultText;
        this.problemPickupText = problemPickupText;
        this.recyclerView = recyclerView;
        this.scanLine = scanLine;
        this.scanModeText = scanModeText;
        this.scanPreview = scanPreview;
        this.shelfNameText = shelfNameText;
        this.tipText = tipText;
    }
}

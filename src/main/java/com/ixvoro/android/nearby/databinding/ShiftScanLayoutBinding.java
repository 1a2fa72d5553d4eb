/*
 * Exposes seven views of a scanning layout as final fields, including the ScanPreview and ScanLine
 * views, an EditText, a RecyclerView and three TextViews. The constructor stores them in the order
 * ShiftScanLayoutBindingImpl casts them from its slots.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShiftScanLayoutBinding extends ViewDataBinding {
    /**
     * Typed as the custom ScanPreview class, so the layout must hold that exact class, or a
     * subclass of it, under R.id.scan_preview.
     */
    @NonNull
    public final com.ixvoro.android.bscan.core.scan.ScanPreview scanPreview;

    @NonNull
    public final com.ixvoro.android.bscan.core.scan.ScanLine scanLine;

    @NonNull
    public final android.widget.TextView shelfText;

    @NonNull
    public final android.widget.EditText billEdit;

    @NonNull
    public final android.widget.TextView addText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView shiftButton;

    /**
     * Each argument is assigned to the field of the same name without a null check.
     * _localFieldCount is forwarded to ViewDataBinding.
     */
    protected ShiftScanLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixvoro.android.bscan.core.scan.ScanPreview scanPreview, com.ixvoro.android.bscan.core.scan.ScanLine scanLine, android.widget.TextView shelfText, android.widget.EditText billEdit, android.widget.TextView addText, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView shiftButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scanPreview = scanPreview;
        this.scanLine = scanLine;
        this.shelfText = shelfText;
        this.billEdit = billEdit;
        this.addText = addText;
        this.recyclerView = recyclerView;
        this.shiftButton = shiftButton;
    }
}

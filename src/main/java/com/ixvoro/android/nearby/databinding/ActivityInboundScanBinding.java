/*
 * Abstract binding for a scan screen that exposes twelve views as final, non-null fields. They
 * include a ScanPreview and a ScanLine from another module, two ImageViews, a RecyclerView, five
 * TextViews, a LinearLayout and a Button. The constructor only copies them in; finding the views
 * is left to a subclass.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.bscan.core.scan.ScanLine;
import com.ixvoro.android.bscan.core.scan.ScanPreview;

public abstract class ActivityInboundScanBinding extends ViewDataBinding {
    @NonNull
    public final Button btnFinish;

    @NonNull
    public final ImageView ivFlash;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Typed as ScanPreview from com.ixvoro.android.bscan.core.scan, so the view at scan_view must
     * be that class or the subclass's cast fails.
     */
    @NonNull
    public final ScanPreview scanView;

    @NonNull
    public final TextView tvBluetooth;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvModeTip;

    @NonNull
    public final TextView tvShelf;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final ScanLine viewfinderView;

    /**
     * Parameter order mirrors the sorted view ids that the subclass uses as slot numbers.
     */
    protected ActivityInboundScanBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnFinish, ImageView ivFlash, ImageView ivPreview, LinearLayout layoutBottom, RecyclerView recyclerView, ScanPreview scanView, TextView tvBluetooth, TextView tvCount, TextView tvModeTip, TextView tvShelf, TextView tvTag, ScanLine viewfinderView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFinish = btnFinish;
        this.ivFlash = ivFlash;
        this.ivPreview = ivPreview;
        this.layoutBottom = layoutBottom;
        this.recyclerView = recyclerView;
        this.scanView = scanView;
        this.tvBluetooth = tvBluetooth;
        this.tvCount = tvCount;
        this.tvModeTip = tvModeTip;
        this.tvShelf = tvShelf;
        this.tvTag = tvTag;
        this.viewfinderView = viewfinderView;
    }
}

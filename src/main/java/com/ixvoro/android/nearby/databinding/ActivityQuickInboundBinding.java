/*
 * Holds typed references to twelve views: three ImageViews, one LinearLayout, one RecyclerView, a
 * ScanLine, a ScanPreview, a Toolbar and four TextViews. The protected constructor sets each final
 * non-null field once. ScanLine and ScanPreview come from the com.ixvoro.android.bscan.core.scan
 * package, so the layout must declare those classes at the matching views, or the casts that feed
 * this constructor fail.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.bscan.core.scan.ScanLine;
import com.ixvoro.android.bscan.core.scan.ScanPreview;

/**
 * The quick inbound scan screen: camera preview and scan line, toolbar, the scanned list and the
 * side panel.
 */
public abstract class ActivityQuickInboundBinding extends ViewDataBinding {
    @NonNull
    public final ImageView problemMiddleLine;

    @NonNull
    public final ImageView problemTagView;

    @NonNull
    public final ImageView toolbarLayout;

    @NonNull
    public final LinearLayout rightInfoLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScanLine scanLine;

    @NonNull
    public final ScanPreview scanPreview;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView keyboardInputView;

    @NonNull
    public final TextView recordTextTv;

    @NonNull
    public final TextView problemInfoLayout;

    @NonNull
    public final TextView torchLayout;

    /**
     * Parameters are grouped by type (three ImageViews, then the four TextViews at the end), so
     * positional callers can swap two of the same type without a compile error and silently wire
     * the wrong view. _localFieldCount is handed to ViewDataBinding for observable-field tracking.
     */
    protected ActivityQuickInboundBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView problemMiddleLine, ImageView problemTagView, ImageView toolbarLayout,
            LinearLayout rightInfoLayout, RecyclerView recyclerView, ScanLine scanLine, ScanPreview scanPreview,
            Toolbar toolbar, TextView keyboardInputView, TextView recordTextTv, TextView problemInfoLayout,
            TextView torchLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.problemMiddleLine = problemMiddleLine;
        this.problemTagView = problemTagView;
        this.toolbarLayout = toolbarLayout;
        this.rightInfoLayout = rightInfoLayout;
        this.recyclerView = recyclerView;
        this.scanLine = scanLine;
        this.scanPreview = scanPreview;
        this.toolbar = toolbar;
        this.keyboardInputView = keyboardInputView;
        this.recordTextTv = recordTextTv;
        this.problemInfoLayout = problemInfoLayout;
        this.torchLayout = torchLayout;
    }
}

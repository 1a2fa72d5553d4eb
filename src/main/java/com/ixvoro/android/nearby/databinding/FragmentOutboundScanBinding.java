/*
 * Holds the scan screen's views as public final fields: a text input, an image, a linear layout, a
 * recycler list, a ScanLine view, and title and subtitle views. The concrete subclass locates each
 * view in the inflated layout and passes them to the constructor, which assigns them once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.bscan.core.scan.ScanLine;

public abstract class FragmentOutboundScanBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ScanLine scanLine;

    /**
     * Typed only as View, so callers must cast it themselves if they need a specific widget API.
     */
    @NonNull
    public final View subtitleView;

    @NonNull
    public final TextView titleView;

    protected FragmentOutboundScanBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, ImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView, ScanLine scanLine, View subtitleView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.scanLine = scanLine;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}

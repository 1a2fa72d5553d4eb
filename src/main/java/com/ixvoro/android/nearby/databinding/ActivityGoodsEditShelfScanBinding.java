/*
 * Holds five views of one layout as final fields: a ScanPreview, an ImageView, a plain View, a
 * ScanLine and a TextView. Each is assigned once by the constructor from views the subclass has
 * looked up.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.bscan.core.scan.ScanPreview;

public abstract class ActivityGoodsEditShelfScanBinding extends ViewDataBinding {
    @NonNull
    public final ScanPreview a;

    @NonNull
    public final ImageView b;

    /**
     * Typed only as View, so callers get no widget-specific methods without a cast.
     */
    @NonNull
    public final View c;

    @NonNull
    public final com.ixvoro.android.bscan.core.scan.ScanLine d;

    @NonNull
    public final TextView e;

    protected ActivityGoodsEditShelfScanBinding(Object _bindingComponent, View _root, int _localFieldCount, ScanPreview a, ImageView b, View c, com.ixvoro.android.bscan.core.scan.ScanLine d, TextView e) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}

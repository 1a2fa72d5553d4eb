/*
 * Exposes twelve final view references, among them a RecyclerView, a ScanPreview, a ScanLine and a
 * Spinner, each assigned once by a subclass through the protected constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.bscan.core.scan.ScanLine;
import com.ixvoro.android.bscan.core.scan.ScanPreview;

public abstract class ActivityRetreatScanBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView a;

    @NonNull
    public final ScanPreview b;

    @NonNull
    public final ImageView c;

    @NonNull
    public final ImageView d;

    @NonNull
    public final View e;

    @NonNull
    public final View f;

    @NonNull
    public final ScanLine g;

    @NonNull
    public final Spinner h;

    @NonNull
    public final TextView i;

    @NonNull
    public final View j;

    @NonNull
    public final TextView k;

    @NonNull
    public final TextView l;

    /**
     * Parameters map in order onto fields a through l, and each reference is copied as given. The
     * order in which a subclass passes its views therefore decides which field receives which
     * view, and fields of the same type cannot be told apart by the compiler.
     */
    protected ActivityRetreatScanBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView a, ScanPreview b, ImageView c, ImageView d, View e, View f, ScanLine g, Spinner h, TextView i, View j, TextView k, TextView l) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }
}

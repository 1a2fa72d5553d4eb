/*
 * Gives callers direct references to seven views of one layout (title and action TextViews, a
 * CheckBox, an ImageView, a PtrFrameLayout, a BestRecyclerView and a subtitle view), so no view
 * lookups are needed. ActivityWaitToNotifyBindingImpl finds these views once and passes them to
 * the constructor, which stores each in a final field.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;
import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class ActivityWaitToNotifyBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final PtrFrameLayout ptrFrame;

    @NonNull
    public final BestRecyclerView recyclerView;

    /**
     * Typed as a plain View rather than a TextView, so text methods are not available on it
     * without a cast.
     */
    @NonNull
    public final View subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * The view arguments must keep this order, because the subclass passes them from its binding
     * slots 1 to 7 in the same order.
     */
    protected ActivityWaitToNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actionView, CheckBox checkBox, ImageView imageView, PtrFrameLayout ptrFrame, BestRecyclerView recyclerView, View subtitleView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.ptrFrame = ptrFrame;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}

/*
 * Gives typed access to an image view, a ViewPager and a CircleIndicator of an operation dialog
 * layout, and inflates that layout through DataBindingUtil.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.nearby.R;

import me.relex.circleindicator.CircleIndicator;

public abstract class DialogOperationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Each view is stored once; the concrete subclass supplies them from its mapped slots.
     */
    protected DialogOperationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, CircleIndicator indicator, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    /**
     * Passes the parent and attach flag straight to DataBindingUtil.inflate; with attachToRoot
     * false the root is not added, but a non-null parent still supplies its layout params.
     */
    @NonNull
    public static DialogOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_operation, root, attachToRoot);
    }
}

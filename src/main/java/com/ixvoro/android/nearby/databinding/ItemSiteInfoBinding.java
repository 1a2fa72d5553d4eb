/*
 * Declares the base binding for a site info row, exposing its single info TextView as a final
 * field set in the constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSiteInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView info;

    protected ItemSiteInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView info) {
        super(_bindingComponent, _root, _localFieldCount);
        this.info = info;
    }
}

/*
 * Holds seven TextViews that act as the entries of a settings screen, exposed as public final
 * fields. Each field is assigned once in the constructor, in the order the concrete binding passes
 * the views, so every field keeps the view it got at construction.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView inboundSettingItem;

    @NonNull
    public final android.widget.TextView expressBusinessItem;

    @NonNull
    public final android.widget.TextView localNumItem;

    @NonNull
    public final android.widget.TextView addressManagerItem;

    @NonNull
    public final android.widget.TextView bluetoothItem;

    @NonNull
    public final android.widget.TextView pickCodeItem;

    @NonNull
    public final android.widget.TextView shelfCodeItem;

    /**
     * The seven views arrive already found and cast by the subclass; the int count goes to
     * ViewDataBinding unchanged.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView inboundSettingItem, android.widget.TextView expressBusinessItem, android.widget.TextView localNumItem, android.widget.TextView addressManagerItem, android.widget.TextView bluetoothItem, android.widget.TextView pickCodeItem, android.widget.TextView shelfCodeItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inboundSettingItem = inboundSettingItem;
        this.expressBusinessItem = expressBusinessItem;
        this.localNumItem = localNumItem;
        this.addressManagerItem = addressManagerItem;
        this.bluetoothItem = bluetoothItem;
        this.pickCodeItem = pickCodeItem;
        this.shelfCodeItem = shelfCodeItem;
    }
}

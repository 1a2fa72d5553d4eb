/*
 * Holds typed references to the four views of a rank coin item: countText, nameText and valueText
 * as TextViews and iconView as an ImageView. A subclass looks them up and passes them to the
 * protected constructor, which assigns each field once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RankCoinItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    protected RankCoinItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countText, ImageView iconView, TextView nameText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.iconView = iconView;
        this.nameText = nameText;
        this.valueText = valueText;
    }
}

/*
 * Base binding type that exposes one ImageView and three TextViews of a layout as public final
 * fields, filled once from the views the subclass maps.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TopNewsItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView sourceText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters run imageView, sourceText, timeText, titleText; the three TextViews are
     * positional and a swap would compile unnoticed.
     */
    protected TopNewsItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView sourceText, TextView timeText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.sourceText = sourceText;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}

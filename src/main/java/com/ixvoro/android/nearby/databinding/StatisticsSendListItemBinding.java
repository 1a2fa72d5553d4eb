/*
 * Holds final, non-null references to five text views of one layout. The subclass assigns them
 * once through the protected constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatisticsSendListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView printCountText;

    @NonNull
    public final TextView rejectCountText;

    @NonNull
    public final TextView totalCountText;

    @NonNull
    public final TextView unprintCountText;

    /**
     * All five parameters are TextViews in slot order 1 to 5, so reordering them here compiles but
     * binds the wrong view to a field.
     */
    protected StatisticsSendListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText, TextView printCountText, TextView rejectCountText, TextView totalCountText, TextView unprintCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.printCountText = printCountText;
        this.rejectCountText = rejectCountText;
        this.totalCountText = totalCountText;
        this.unprintCountText = unprintCountText;
    }
}

/*
 * Holds seven child views of a discount coupon record item, a and b as plain Views and c to g as
 * TextViews. All are assigned once in the constructor from arguments the subclass supplies.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDiscountCouponRecordBinding extends ViewDataBinding {
    @NonNull
    public final View a;

    @NonNull
    public final View b;

    @NonNull
    public final TextView c;

    @NonNull
    public final TextView d;

    @NonNull
    public final TextView e;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView g;

    /**
     * Arguments arrive in slot order 1 to 7 from the subclass.
     */
    protected ItemDiscountCouponRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, View a, View b, TextView c, TextView d, TextView e, TextView f, TextView g) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}

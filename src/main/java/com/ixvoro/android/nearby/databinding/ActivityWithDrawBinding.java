/*
 * Holds nine views of one layout as final fields: a LinearLayout container, a confirm Button, an
 * amount EditText, an account-type ImageView, and TextViews for the account name, account type,
 * actual amount, balance and fee. ActivityWithDrawBindingImpl passes them in from slots 1 to 9.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWithDrawBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout accountLayout;

    @NonNull
    public final Button btnConfirm;

    /**
     * This is the only editable view among the fields, so entered values are read from it.
     */
    @NonNull
    public final EditText etAmount;

    @NonNull
    public final ImageView ivAccountType;

    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final TextView tvAccountType;

    /**
     * tvActualAmount, tvBalance and tvFee are independent TextViews. Nothing in this class
     * computes or links their values, so callers must keep them consistent.
     */
    @NonNull
    public final TextView tvActualAmount;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvFee;

    /**
     * The parameters fill the fields in declaration order, which matches the subclass's slot
     * order. Reordering either side would assign views to the wrong fields.
     */
    protected ActivityWithDrawBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout accountLayout, Button btnConfirm, EditText etAmount, ImageView ivAccountType, TextView tvAccountName, TextView tvAccountType, TextView tvActualAmount, TextView tvBalance, TextView tvFee) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountLayout = accountLayout;
        this.btnConfirm = btnConfirm;
        this.etAmount = etAmount;
        this.ivAccountType = ivAccountType;
        this.tvAccountName = tvAccountName;
        this.tvAccountType = tvAccountType;
        this.tvActualAmount = tvActualAmount;
        this.tvBalance = tvBalance;
        this.tvFee = tvFee;
    }
}

/*
 * Exposes five views of one screen layout, a submit button, a reason input and three text views,
 * as public final fields. The subclass passes them in once through the protected constructor, and
 * the base class keeps the root and binding component.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBatchProblemBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etReason;

    @NonNull
    public final TextView tvCourier;

    @NonNull
    public final TextView tvProblemType;

    @NonNull
    public final TextView tvReasonCount;

    protected ActivityBatchProblemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, EditText etReason, TextView tvCourier, TextView tvProblemType, TextView tvReasonCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.etReason = etReason;
        this.tvCourier = tvCourier;
        this.tvProblemType = tvProblemType;
        this.tvReasonCount = tvReasonCount;
    }
}

/*
 * Abstract binding for the drop_down_post_view layout that exposes eight child views as public
 * final fields, each assigned once by the subclass constructor. inflate builds the layout through
 * DataBindingUtil with no parent. The caller must therefore attach the returned root itself, and
 * the root's layout params are not taken from any container.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public abstract class DropDownPostViewBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final View clearFirst;

    @NonNull
    public final View clearSecond;

    @NonNull
    public final TextView textEndDate;

    @NonNull
    public final TextView textReset;

    @NonNull
    public final TextView textSecondEndDate;

    @NonNull
    public final TextView textSecondStartDate;

    @NonNull
    public final TextView textStartDate;

    protected DropDownPostViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, View clearFirst, View clearSecond, TextView textEndDate, TextView textReset, TextView textSecondEndDate, TextView textSecondStartDate, TextView textStartDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.clearFirst = clearFirst;
        this.clearSecond = clearSecond;
        this.textEndDate = textEndDate;
        this.textReset = textReset;
        this.textSecondEndDate = textSecondEndDate;
        this.textSecondStartDate = textSecondStartDate;
        this.textStartDate = textStartDate;
    }

    @NonNull
    public static DropDownPostViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.drop_down_post_view, null, false);
    }
}

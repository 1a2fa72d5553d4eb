/*
 * Concrete binding for the entry layout. One mapBindings pass over the root fills nineteen slots,
 * and eighteen of them are cast to their view classes and handed to the base constructor. The root
 * is then untagged, given this binding as its tag and marked dirty. Later rebinds do not touch the
 * views: executeBindings only resets the dirty flag. That flag is the one field that changes after
 * construction, and it is read and written under the instance lock.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class InboundItemLayoutBindingImpl extends InboundItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids are numbered 1 to 18 in the same order as the base constructor's parameters. Keeping
        // the two in step is what makes each field receive its own view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_express, 1);
        sViewsWithIds.put(R.id.btn_problem, 2);
        sViewsWithIds.put(R.id.et_custom_code, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_receiver_name, 5);
        sViewsWithIds.put(R.id.iv_call_before, 6);
        sViewsWithIds.put(R.id.iv_clear_phone, 7);
        sViewsWithIds.put(R.id.iv_delete, 8);
        sViewsWithIds.put(R.id.iv_express, 9);
        sViewsWithIds.put(R.id.layout_express, 10);
        sViewsWithIds.put(R.id.layout_receiver, 11);
        sViewsWithIds.put(R.id.layout_tags, 12);
        sViewsWithIds.put(R.id.progress_phone, 13);
        sViewsWithIds.put(R.id.tv_add_receiver, 14);
        sViewsWithIds.put(R.id.tv_bill_code, 15);
        sViewsWithIds.put(R.id.tv_label, 16);
        sViewsWithIds.put(R.id.tv_receiver_type, 17);
        sViewsWithIds.put(R.id.tv_shelf_number, 18);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1;

    public InboundItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the 18 mapped ids plus slot 0 for the root. An id numbered 19 or higher would
        // need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private InboundItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 5 are cast to the app's own widget classes, so the layout must declare those
        // classes or subclasses at et_phone and et_receiver_name; otherwise construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (com.ixvoro.android.nearby.widget.EditTextWithTextChange) bindings[4]
            , (com.ixvoro.android.nearby.widget.EditTextWithTextChangeReceiver) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings runs, and true again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

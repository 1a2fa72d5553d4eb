/*
 * Creates the concrete binding for a 19-slot layout with no includes, variables or observed
 * fields. The constructor maps the view tree into an array and casts slots 1 to 18 into the
 * parent's fields in parameter order. It then clears the root's tag, ties root to this binding and
 * invalidates, so a first rebind is requested. Rebinding only resets the dirty flag, since no view
 * in this layout is driven by an expression.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class InBoundEditBindingImpl extends InBoundEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes, so mapBindings receives null and fills only the root and the id-mapped
        // slots.
        sIncludes = null;
        // Each id gets the slot its field takes in the parent constructor. For example,
        // receiver_phone is slot 13 and is cast to EditText, while receiver_name is slot 12 and is
        // cast to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bill_code, 1);
        sViewsWithIds.put(R.id.bill_code_label, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
        sViewsWithIds.put(R.id.custom_code, 4);
        sViewsWithIds.put(R.id.custom_code_label, 5);
        sViewsWithIds.put(R.id.delete_button, 6);
        sViewsWithIds.put(R.id.express_company, 7);
        sViewsWithIds.put(R.id.express_company_label, 8);
        sViewsWithIds.put(R.id.express_company_selector, 9);
        sViewsWithIds.put(R.id.phone_image, 10);
        sViewsWithIds.put(R.id.query_receiver_button, 11);
        sViewsWithIds.put(R.id.receiver_name, 12);
        sViewsWithIds.put(R.id.receiver_phone, 13);
        sViewsWithIds.put(R.id.receiver_phone_label, 14);
        sViewsWithIds.put(R.id.recognize_phone_button, 15);
        sViewsWithIds.put(R.id.remark, 16);
        sViewsWithIds.put(R.id.remark_count, 17);
        sViewsWithIds.put(R.id.shelf_number, 18);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Starts at -1, becomes 0x1 in the constructor's invalidateAll and 0 after executeBindings;
     * hasPendingBindings is true while it is non-zero.
     */
    private long mDirtyFlags = -1;

    public InBoundEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0 and the eighteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private InBoundEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so both arguments are ignored and true is returned for any
        // id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every change reports false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is cleared; no view in this layout has a bound expression to re-evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

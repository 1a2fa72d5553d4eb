/*
 * Concrete binding for the order-editing form. The static table maps nineteen view ids to slots 1
 * to 19, and mapBindings fills a twenty-slot array from the inflated root. The private constructor
 * casts each slot into the matching superclass field, then tags the root and requests a first
 * bind. The single dirty bit is guarded by this object's lock. With no variables or observed
 * fields, executeBindings only clears that bit and leaves the views untouched, so every value the
 * form shows comes from code that writes through the public fields.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class EditPostBindingImpl extends EditPostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot order follows the alphabetical field order of the superclass constructor; for
        // example, R.id.et_money sits at slot 7 and is the fifth EditText cast, bindings[7].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_submit, 1);
        sViewsWithIds.put(R.id.consignee_area_row, 2);
        sViewsWithIds.put(R.id.et_consignee_address, 3);
        sViewsWithIds.put(R.id.et_consignee_name, 4);
        sViewsWithIds.put(R.id.et_consignee_phone, 5);
        sViewsWithIds.put(R.id.et_goods_remark, 6);
        sViewsWithIds.put(R.id.et_money, 7);
        sViewsWithIds.put(R.id.et_sender_address, 8);
        sViewsWithIds.put(R.id.et_sender_name, 9);
        sViewsWithIds.put(R.id.et_sender_phone, 10);
        sViewsWithIds.put(R.id.freight_divider, 11);
        sViewsWithIds.put(R.id.freight_row, 12);
        sViewsWithIds.put(R.id.order_type_row, 13);
        sViewsWithIds.put(R.id.sender_area_row, 14);
        sViewsWithIds.put(R.id.tv_consignee_area, 15);
        sViewsWithIds.put(R.id.tv_goods_type, 16);
        sViewsWithIds.put(R.id.tv_money_label, 17);
        sViewsWithIds.put(R.id.tv_order_type, 18);
        sViewsWithIds.put(R.id.tv_sender_area, 19);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1;

    public EditPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one root slot plus nineteen ids, so index 19, used for tv_sender_area, is the last
        // valid slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private EditPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered, so onFieldChange
        // has nothing to react to and returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and schedules executeBindings, so hasPendingBindings is true from
        // construction until that bind runs.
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

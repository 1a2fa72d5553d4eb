/*
 * Concrete binding for the goods list item layout. A static table assigns thirty-five view ids to
 * slots 1–35. The public constructor has mapBindings fill a thirty-six-slot array from the
 * inflated root, and the private constructor casts every slot to its parent field's type. After
 * construction the only mutable state is mDirtyFlags: invalidateAll sets it to 1 and requests a
 * rebind, hasPendingBindings reports whether it is nonzero, and executeBindings resets it to 0.
 * There are no variables or observed fields.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class GoodsListItemBindingImpl extends GoodsListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids are listed alphabetically and numbered in that order. A new view can take slot 36
        // without renumbering. Inserting it in the middle would shift every later slot, its cast
        // and the constructor's parameter position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_status_view, 1);
        sViewsWithIds.put(R.id.btn_pickup, 2);
        sViewsWithIds.put(R.id.extra_action_view, 3);
        sViewsWithIds.put(R.id.instorage_sync_failed_view, 4);
        sViewsWithIds.put(R.id.iv_channel, 5);
        sViewsWithIds.put(R.id.iv_channel_edit, 6);
        // Slot 7 is cast to CheckBox and slot 11 to EditText below, unlike the ImageView slots
        // around them.
        sViewsWithIds.put(R.id.iv_check, 7);
        sViewsWithIds.put(R.id.iv_express_company, 8);
        sViewsWithIds.put(R.id.iv_more, 9);
        sViewsWithIds.put(R.id.iv_msg_status, 10);
        sViewsWithIds.put(R.id.iv_msg_status_edit, 11);
        sViewsWithIds.put(R.id.iv_photo, 12);
        sViewsWithIds.put(R.id.ll_operation, 13);
        sViewsWithIds.put(R.id.operation_view, 14);
        sViewsWithIds.put(R.id.outbound_time_layout, 15);
        sViewsWithIds.put(R.id.pickup_action_view, 16);
        sViewsWithIds.put(R.id.pickup_sync_failed_view, 17);
        sViewsWithIds.put(R.id.reject_action_view, 18);
        sViewsWithIds.put(R.id.tv_bill_code, 19);
        sViewsWithIds.put(R.id.tv_cancel_sign, 20);
        sViewsWithIds.put(R.id.tv_company_name, 21);
        sViewsWithIds.put(R.id.tv_instorage_time, 22);
        sViewsWithIds.put(R.id.tv_label, 23);
        sViewsWithIds.put(R.id.tv_outbound_status, 24);
        sViewsWithIds.put(R.id.tv_outbound_time, 25);
        sViewsWithIds.put(R.id.tv_phone, 26);
        sViewsWithIds.put(R.id.tv_pickup, 27);
        sViewsWithIds.put(R.id.tv_problem, 28);
        sViewsWithIds.put(R.id.tv_receiver, 29);
        sViewsWithIds.put(R.id.tv_reject, 30);
        sViewsWithIds.put(R.id.tv_resend_sms, 31);
        sViewsWithIds.put(R.id.tv_retreat, 32);
        sViewsWithIds.put(R.id.tv_shelf, 33);
        sViewsWithIds.put(R.id.tv_sign_status, 34);
        sViewsWithIds.put(R.id.tv_status, 35);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1;

    public GoodsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 36 covers slot 35 plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private GoodsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never asks for a
        // rebind. Each cast follows slot order and must agree with the parent constructor's
        // parameter order. Otherwise a field ends up bound to the wrong view, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            );
        this.mboundView0 = (View) bindings[0];
        // Clearing the root's tag removes the marker mapBindings relied on. setRootTag then
        // records this binding on the root, so the binding can be found again from that view.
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
        // Accepts any variable id without storing it. The layout has no variables, so nothing is
        // ever bound through this path.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset. This method writes no view values, so row content has to be set
        // through the fields.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

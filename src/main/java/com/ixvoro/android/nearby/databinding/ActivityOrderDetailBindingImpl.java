/*
 * Finds the order-detail layout's root and 41 id'd views through mapBindings and casts each slot
 * into the matching superclass field: Buttons, one EditText, LinearLayouts, a RecyclerView, a
 * Spinner and many TextViews. After the views are wired, the constructor clears the root's marker
 * tag, attaches the binding to the root and marks it dirty. The layout declares no variables and
 * observes no fields, so each rebind is a single flag being set by invalidateAll and cleared by
 * executeBindings. The text, lists and visibility are all left to screen code.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    /**
     * Null: the layout has no included layouts with their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots from 1 to 41; slot 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: btn_copy_bill_code lands in bindings[1], is cast to Button and becomes the
        // first view argument to the superclass. A slot here and the cast at that position must
        // agree, or construction throws ClassCastException.
        sViewsWithIds.put(R.id.btn_copy_bill_code, 1);
        // Slot 2 is cast to EditText, not Button, to match the superclass field type.
        sViewsWithIds.put(R.id.btn_edit, 2);
        sViewsWithIds.put(R.id.btn_print, 3);
        sViewsWithIds.put(R.id.btn_reject, 4);
        sViewsWithIds.put(R.id.btn_verify_coupon, 5);
        sViewsWithIds.put(R.id.layout_bottom_actions, 6);
        sViewsWithIds.put(R.id.layout_coupon, 7);
        sViewsWithIds.put(R.id.layout_courier, 8);
        sViewsWithIds.put(R.id.layout_freight_money, 9);
        sViewsWithIds.put(R.id.layout_print_time, 10);
        sViewsWithIds.put(R.id.layout_reject_reason, 11);
        sViewsWithIds.put(R.id.layout_reject_time, 12);
        // Slot 13 is cast to the androidx RecyclerView and slot 14 to Spinner. Every slot from 15
        // on is a TextView.
        sViewsWithIds.put(R.id.rv_trace, 13);
        sViewsWithIds.put(R.id.spinner_template, 14);
        sViewsWithIds.put(R.id.tv_bill_code, 15);
        sViewsWithIds.put(R.id.tv_consignee_address, 16);
        sViewsWithIds.put(R.id.tv_consignee_city, 17);
        sViewsWithIds.put(R.id.tv_consignee_name, 18);
        sViewsWithIds.put(R.id.tv_consignee_phone, 19);
        sViewsWithIds.put(R.id.tv_coupon_code, 20);
        sViewsWithIds.put(R.id.tv_coupon_name, 21);
        sViewsWithIds.put(R.id.tv_coupon_price, 22);
        sViewsWithIds.put(R.id.tv_coupon_title, 23);
        sViewsWithIds.put(R.id.tv_courier, 24);
        sViewsWithIds.put(R.id.tv_goods_remark, 25);
        sViewsWithIds.put(R.id.tv_goods_type, 26);
        sViewsWithIds.put(R.id.tv_money, 27);
        sViewsWithIds.put(R.id.tv_money_label, 28);
        sViewsWithIds.put(R.id.tv_order_id, 29);
        sViewsWithIds.put(R.id.tv_order_time, 30);
        sViewsWithIds.put(R.id.tv_order_type, 31);
        sViewsWithIds.put(R.id.tv_print_time, 32);
        sViewsWithIds.put(R.id.tv_reject_reason, 33);
        sViewsWithIds.put(R.id.tv_reject_time, 34);
        sViewsWithIds.put(R.id.tv_sender_address, 35);
        sViewsWithIds.put(R.id.tv_sender_city, 36);
        sViewsWithIds.put(R.id.tv_sender_name, 37);
        sViewsWithIds.put(R.id.tv_sender_phone, 38);
        sViewsWithIds.put(R.id.tv_status_name, 39);
        sViewsWithIds.put(R.id.tv_status_tag, 40);
        sViewsWithIds.put(R.id.tv_trace_toggle, 41);
    }

    /**
     * Root view from slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final View mboundView0;

    /**
     * Starts at -1, is set to 1 by invalidateAll in the constructor, and drops to 0 once
     * executeBindings runs. It is accessed only while holding the lock on this binding.
     */
    private long mDirtyFlags = -1;

    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 42 equals the root slot plus the 41 registered ids. It must grow with any id
        // added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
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
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            );
        this.mboundView0 = (View) bindings[0];
        // Removes the tag that mapBindings used to identify the root.
        this.mboundView0.setTag(null);
        // Makes this binding retrievable from the root view later.
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings returns true until the first pass runs.
        invalidateAll();
    }

    /**
     * Raises bit 0 under the lock before requesting a rebind, so the scheduled pass sees pending
     * work.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction, or after any invalidateAll, until executeBindings clears the
     * flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id and value are ignored and true is returned, because the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always false, since nothing is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Evaluates nothing and only clears the flag. The views keep whatever screen code sets.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

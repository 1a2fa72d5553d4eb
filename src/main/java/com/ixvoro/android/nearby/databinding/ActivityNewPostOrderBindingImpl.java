/*
 * Gives the new-post-order screen typed references to 39 of its views and runs the data binding
 * library's dirty-flag cycle for them. The public constructor calls mapBindings, which walks the
 * inflated tree and fills a 40-slot array: the root goes in slot 0 and each id goes in the slot
 * that sViewsWithIds gives it. The private constructor casts each slot into a superclass field,
 * tags the root and marks the binding dirty. The layout has no variables and no observed fields,
 * so executeBindings only clears the flag, and the views are written by code that holds the
 * binding.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityNewPostOrderBindingImpl extends ActivityNewPostOrderBinding {

    /**
     * Null because the layout has no included layouts with bindings of their own, so mapBindings
     * creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 belongs to the
     * root, so the numbering starts at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id consignee_address is stored in bindings[1] and becomes the
        // first view argument to the superclass, cast to TextView. Each slot number here must
        // agree with the cast for that slot, or construction throws ClassCastException.
        sViewsWithIds.put(R.id.consignee_address, 1);
        sViewsWithIds.put(R.id.consignee_area, 2);
        sViewsWithIds.put(R.id.consignee_area_layout, 3);
        sViewsWithIds.put(R.id.consignee_clear, 4);
        sViewsWithIds.put(R.id.consignee_image, 5);
        sViewsWithIds.put(R.id.consignee_name, 6);
        sViewsWithIds.put(R.id.consignee_paste, 7);
        sViewsWithIds.put(R.id.consignee_paste_layout, 8);
        sViewsWithIds.put(R.id.consignee_paste_text, 9);
        sViewsWithIds.put(R.id.consignee_phone, 10);
        sViewsWithIds.put(R.id.consignee_voice, 11);
        sViewsWithIds.put(R.id.freight_divider, 12);
        sViewsWithIds.put(R.id.freight_layout, 13);
        sViewsWithIds.put(R.id.goods_remark, 14);
        sViewsWithIds.put(R.id.goods_type, 15);
        sViewsWithIds.put(R.id.goods_type_layout, 16);
        sViewsWithIds.put(R.id.goods_weight, 17);
        sViewsWithIds.put(R.id.order_type, 18);
        sViewsWithIds.put(R.id.order_type_layout, 19);
        sViewsWithIds.put(R.id.price, 20);
        sViewsWithIds.put(R.id.price_label, 21);
        sViewsWithIds.put(R.id.price_layout, 22);
        sViewsWithIds.put(R.id.print, 23);
        sViewsWithIds.put(R.id.send_by_self, 24);
        sViewsWithIds.put(R.id.sender_address, 25);
        sViewsWithIds.put(R.id.sender_area, 26);
        sViewsWithIds.put(R.id.sender_area_layout, 27);
        sViewsWithIds.put(R.id.sender_clear, 28);
        sViewsWithIds.put(R.id.sender_image, 29);
        sViewsWithIds.put(R.id.sender_name, 30);
        sViewsWithIds.put(R.id.sender_paste, 31);
        sViewsWithIds.put(R.id.sender_paste_layout, 32);
        sViewsWithIds.put(R.id.sender_paste_text, 33);
        sViewsWithIds.put(R.id.sender_phone, 34);
        sViewsWithIds.put(R.id.sender_verify, 35);
        sViewsWithIds.put(R.id.sender_voice, 36);
        sViewsWithIds.put(R.id.submit, 37);
        sViewsWithIds.put(R.id.weight_add, 38);
        sViewsWithIds.put(R.id.weight_minus, 39);
    }

    /**
     * Root view from slot 0. It is kept only so the constructor can clear its tag.
     */
    @NonNull
    private final View mboundView0;

    /**
     * Pending-work bits. The field starts at -1 (all bits set), invalidateAll in the constructor
     * sets it to 1, and executeBindings sets it to 0. Every read and write holds the lock on this
     * binding.
     */
    private long mDirtyFlags = -1;

    public ActivityNewPostOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 40 is the array size: slot 0 for the root plus the 39 ids registered above.
        // Registering another id means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private ActivityNewPostOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.EditText) bindings[30]
            , (android.view.View) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.EditText) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[38]
            , (android.widget.ImageView) bindings[39]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the tag that mapBindings used to recognise the root, so the tag does not stay on
        // the view after binding.
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, which is how DataBindingUtil.getBinding later
        // finds it for the same view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0, the only flag this layout uses, under the lock before asking the library to
     * schedule executeBindings. A rebind that runs straight away therefore sees the flag set.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction, or from any invalidateAll, until executeBindings clears the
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
     * The layout declares no variables, so the id and the value are both ignored and the method
     * always returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observable fields are registered, so no change notification ever leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions to evaluate, running the bindings only clears the dirty flag. No view is
     * touched here.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Wires the MyBinding view fields to an inflated layout. A static table gives each view id a slot,
 * mapBindings walks the tree into a 19-slot array, and the private constructor casts slots 1 to 18
 * into the base fields in the order of the base constructor's parameters. No expressions are
 * bound, so the dirty flag only records that a rebind is pending, and executeBindings just clears
 * it.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class MyBindingImpl extends MyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers start at 1 because the root view lands in slot 0 of the array mapBindings
     * returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_text, 1);
        sViewsWithIds.put(R.id.feedback_item, 2);
        sViewsWithIds.put(R.id.help_center_item, 3);
        sViewsWithIds.put(R.id.logout_item, 4);
        sViewsWithIds.put(R.id.personal_detail_item, 5);
        sViewsWithIds.put(R.id.phone_text, 6);
        sViewsWithIds.put(R.id.promote_item, 7);
        sViewsWithIds.put(R.id.qr_image, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.service_item, 10);
        sViewsWithIds.put(R.id.service_site_text, 11);
        sViewsWithIds.put(R.id.setting_item, 12);
        sViewsWithIds.put(R.id.site_name_text, 13);
        sViewsWithIds.put(R.id.update_item, 14);
        sViewsWithIds.put(R.id.usage_help_item, 15);
        sViewsWithIds.put(R.id.user_type_image, 16);
        sViewsWithIds.put(R.id.wallet_item, 17);
        sViewsWithIds.put(R.id.wallet_money_text, 18);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Zero means no rebind is pending and bit 0x1 means a full rebind. The constructor's
     * invalidateAll replaces the all-ones start value with 0x1.
     */
    private long mDirtyFlags = -1;

    public MyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 is the eighteen id-mapped views plus the root. An id added to the table needs
        // this count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private MyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the layout tag on the root; setRootTag then stores this binding on the root so
        // the binding can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, because invalidateAll and the rebind it triggers may run on
        // different threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to the next frame, so several invalidations collapse into one
        // pass.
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

    /**
     * Stores nothing and reports every variable id as accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Always false: the base was given zero local fields, so no observable is registered that
     * could report a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to zero makes hasPendingBindings return false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

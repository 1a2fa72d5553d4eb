/*
 * Builds a PostOrderItemBinding from an inflated post-order item. mapBindings walks the view tree
 * once, placing each view whose id is listed in the static table into its numbered slot, and the
 * private constructor casts slots 1 to 20 to the types the base class expects. The root is then
 * tagged with this binding and marked dirty. No layout variables or observed fields exist, so the
 * rebind cycle only toggles a flag and writes nothing to the views.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class PostOrderItemBindingImpl extends PostOrderItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 is reserved for the root, and the ids are listed
        // alphabetically; the same numbers index the casts in the private constructor.
        sViewsWithIds.put(R.id.bill_code, 1);
        sViewsWithIds.put(R.id.consignee_city, 2);
        sViewsWithIds.put(R.id.consignee_name, 3);
        sViewsWithIds.put(R.id.copy_button, 4);
        sViewsWithIds.put(R.id.coupon_status, 5);
        sViewsWithIds.put(R.id.mail_order_id, 6);
        sViewsWithIds.put(R.id.mail_order_time, 7);
        sViewsWithIds.put(R.id.money, 8);
        sViewsWithIds.put(R.id.money_label, 9);
        sViewsWithIds.put(R.id.money_layout, 10);
        sViewsWithIds.put(R.id.order_type, 11);
        sViewsWithIds.put(R.id.print_button, 12);
        sViewsWithIds.put(R.id.reject_button, 13);
        sViewsWithIds.put(R.id.sender_city, 14);
        sViewsWithIds.put(R.id.sender_name, 15);
        sViewsWithIds.put(R.id.status, 16);
        sViewsWithIds.put(R.id.status_time, 17);
        sViewsWithIds.put(R.id.template_spinner, 18);
        sViewsWithIds.put(R.id.time_layout, 19);
        sViewsWithIds.put(R.id.unprint_layout, 20);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Every bit is set at first; the constructor's invalidateAll then leaves only bit 0x1, the
     * single flag this class uses.
     */
    private long mDirtyFlags = -1;

    public PostOrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots hold the root plus twenty ids, so this count must grow whenever an id is added
        // to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private PostOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            );
        // Slot 0 is the layout root itself; its tag is cleared, and setRootTag attaches this
        // binding to the root view.
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Hands off to the base class to schedule executeBindings later instead of running it now;
        // calling invalidateAll repeatedly just sets the same bit again.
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

/*
 * Connects an inflated sent-record item layout to the fourteen fields declared by
 * SentRecordItemLayoutBinding. mapBindings walks the root with the id-to-slot table and returns a
 * 15-slot array, and the private constructor casts slots 1 to 14 in order into the superclass
 * constructor. The single dirty flag is the only state: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class SentRecordItemLayoutBindingImpl extends SentRecordItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the superclass parameter order. For example, R.id.tv_phone maps to
        // slot 10, so bindings[10] becomes tvPhone, the tenth view argument.
        sViewsWithIds.put(R.id.call_status_view, 1);
        sViewsWithIds.put(R.id.expand_layout, 2);
        sViewsWithIds.put(R.id.fail_reason_view, 3);
        sViewsWithIds.put(R.id.iv_channel, 4);
        sViewsWithIds.put(R.id.iv_express_company, 5);
        sViewsWithIds.put(R.id.tv_bill_code, 6);
        sViewsWithIds.put(R.id.tv_expand, 7);
        sViewsWithIds.put(R.id.tv_fail_reason, 8);
        sViewsWithIds.put(R.id.tv_more, 9);
        sViewsWithIds.put(R.id.tv_phone, 10);
        sViewsWithIds.put(R.id.tv_send_status, 11);
        sViewsWithIds.put(R.id.tv_send_time, 12);
        sViewsWithIds.put(R.id.tv_sms_content, 13);
        sViewsWithIds.put(R.id.tv_sms_type, 14);
    }

    @NonNull
    private final View mboundView0;

    /**
     * Initially all bits are set. The constructor's invalidateAll then sets it to 1, and a bind
     * pass sets it to 0.
     */
    private long mDirtyFlags = -1;

    public SentRecordItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is root slot 0 plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SentRecordItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 3 are cast only to View, matching the plain View parameters of
        // callStatusView and failReasonView. Reordering the table needs the same change here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (View) bindings[0];
        // Drops the root's tag after mapBindings has located the root through it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind pass, which only resets the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true. The lock orders this write
            // against the read there.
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
        // The layout has no variables to accept, so the value is ignored and true comes back for
        // every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the local field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, the pass consists of clearing the pending flag.
            mDirtyFlags = 0;
        }
    }
}

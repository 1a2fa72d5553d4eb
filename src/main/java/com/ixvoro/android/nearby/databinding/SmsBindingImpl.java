/*
 * Turns SmsBinding into a usable binding by locating its thirteen views in one pass. The static id
 * table assigns slots 1 to 13, and mapBindings returns a fourteen-slot array with the root at 0.
 * The private constructor casts each slot into the matching base field, then tags the root and
 * requests a first rebind. With no variables or observed fields, rebinding only resets
 * mDirtyFlags, which is read and written only under the instance lock.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class SmsBindingImpl extends SmsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Entries follow the base constructor's parameter order; for example R.id.sms_left_text is
        // slot 9, cast to TextView and stored as smsLeftText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.batch_send_button, 1);
        sViewsWithIds.put(R.id.buy_sms_button, 2);
        sViewsWithIds.put(R.id.buy_voice_button, 3);
        sViewsWithIds.put(R.id.date_text, 4);
        sViewsWithIds.put(R.id.fail_count_text, 5);
        sViewsWithIds.put(R.id.in_send_count_text, 6);
        sViewsWithIds.put(R.id.search_button, 7);
        sViewsWithIds.put(R.id.sent_record_button, 8);
        sViewsWithIds.put(R.id.sms_left_text, 9);
        sViewsWithIds.put(R.id.success_count_text, 10);
        sViewsWithIds.put(R.id.template_button, 11);
        sViewsWithIds.put(R.id.trade_detail_button, 12);
        sViewsWithIds.put(R.id.voice_left_text, 13);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1;

    public SmsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus thirteen ids; the size has to cover the highest slot in the table,
        // here 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the root itself, kept so its tag can be cleared before setRootTag stores this
        // binding on it.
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run, since the field starts at -1
            // and invalidateAll sets 0x1.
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

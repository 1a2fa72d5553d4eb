/*
 * Builds the eleven-view binding from an inflated root. A static table gives each view ID a slot
 * from 1 to 11, mapBindings fills a twelve-entry array with the root in slot 0, and the
 * constructor casts each slot to the declared widget type before passing it to the base class.
 * After that, the root tag is cleared, the binding is registered on the root and invalidateAll
 * schedules a pass whose only effect is to clear mDirtyFlags.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class MassOutboundDropBindingImpl extends MassOutboundDropBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the parameter order of the base constructor: first_radio_group is
        // slot 4, which the constructor casts to RadioGroup and passes as firstRadioGroup.
        sViewsWithIds.put(R.id.container_layout, 1);
        sViewsWithIds.put(R.id.first_edit_text, 2);
        sViewsWithIds.put(R.id.first_radio_button, 3);
        sViewsWithIds.put(R.id.first_radio_group, 4);
        sViewsWithIds.put(R.id.first_text_view, 5);
        sViewsWithIds.put(R.id.image_view, 6);
        sViewsWithIds.put(R.id.second_edit_text, 7);
        sViewsWithIds.put(R.id.second_radio_button, 8);
        sViewsWithIds.put(R.id.second_radio_group, 9);
        sViewsWithIds.put(R.id.second_text_view, 10);
        sViewsWithIds.put(R.id.third_text_view, 11);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1;

    public MassOutboundDropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one slot for the root plus the eleven IDs; it must stay above the largest slot
        // number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MassOutboundDropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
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
        // Reading under the same lock that invalidateAll and executeBindings use keeps this check
        // from racing their writes to mDirtyFlags.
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

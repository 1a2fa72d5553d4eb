/*
 * Builds the questionnaire binding from an inflated root. The static table gives eight view ids
 * slots 1 to 8, and mapBindings fills a nine-slot array with the root at 0. The private
 * constructor then casts each slot, including the two XRadioGroup slots 4 and 7, to the field type
 * the parent declares. No variables or observed fields are bound, so invalidateAll and
 * executeBindings only set and clear a dirty flag.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ActivityContractorQuestionnaireBindingImpl extends ActivityContractorQuestionnaireBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each slot here must match the cast at the same index in the private constructor; a
        // different view type at one of these ids throws ClassCastException when the binding is
        // created.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.answer_edit, 2);
        sViewsWithIds.put(R.id.first_check_box, 3);
        sViewsWithIds.put(R.id.first_radio_group, 4);
        sViewsWithIds.put(R.id.fourth_check_box, 5);
        sViewsWithIds.put(R.id.second_check_box, 6);
        sViewsWithIds.put(R.id.second_radio_group, 7);
        sViewsWithIds.put(R.id.third_check_box, 8);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1;

    public ActivityContractorQuestionnaireBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root and eight id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityContractorQuestionnaireBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (me.shihao.library.XRadioGroup) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (me.shihao.library.XRadioGroup) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            );
        this.mboundView0 = (View) bindings[0];
        // Removes the layout tag from the root; setRootTag then records this binding on it.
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
        // Accepts any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings is false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}

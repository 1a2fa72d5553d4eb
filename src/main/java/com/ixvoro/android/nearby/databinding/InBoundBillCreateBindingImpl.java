/*
 * Builds the concrete binding for the layout behind InBoundBillCreateBinding. The constructor maps
 * the inflated view tree into a 21-slot array, casts each slot to the parent's field type and then
 * forces a first rebind. No variables are bound and no fields are observed, so a rebind only
 * clears the dirty flag and passes the pass on to the included notice-settings binding. That
 * included binding is linked at construction, and invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on it as well as on this binding.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvoro.android.nearby.R;

public class InBoundBillCreateBindingImpl extends InBoundBillCreateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 21 to match the slot count passed to mapBindings. The include sits under the view
        // in slot 20 and is the layout_notice_setting layout, whose binding goes to slot 12; that
        // is why 12 is absent from sViewsWithIds below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(20, new String[] {"layout_notice_setting"}, new int[] {12}, new int[] {R.layout.layout_notice_setting});
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root and
        // slot 20 for the include's parent, so the ids fill 1 to 19 except 12. For example,
        // code_way_text goes to slot 1 and becomes codeWayText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.code_way_text, 1);
        sViewsWithIds.put(R.id.confirm_button, 2);
        sViewsWithIds.put(R.id.courier_layout, 3);
        sViewsWithIds.put(R.id.courier_prompt_action, 4);
        sViewsWithIds.put(R.id.courier_prompt_layout, 5);
        sViewsWithIds.put(R.id.courier_prompt_text, 6);
        sViewsWithIds.put(R.id.courier_text, 7);
        sViewsWithIds.put(R.id.expand_arrow, 8);
        sViewsWithIds.put(R.id.expand_header, 9);
        sViewsWithIds.put(R.id.intelligent_scan_radio, 10);
        sViewsWithIds.put(R.id.normal_scan_radio, 11);
        sViewsWithIds.put(R.id.quick_scan_radio, 13);
        sViewsWithIds.put(R.id.scan_mode_group, 14);
        sViewsWithIds.put(R.id.shelf_code_setting_layout, 15);
        sViewsWithIds.put(R.id.shelf_layout, 16);
        sViewsWithIds.put(R.id.shelf_text, 17);
        sViewsWithIds.put(R.id.start_code_edit, 18);
        sViewsWithIds.put(R.id.start_code_layout, 19);
    }

    /**
     * The root view taken from slot 0; it is held so its tag can be cleared after mapping.
     */
    @NonNull
    private final View mboundView0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * any rebind. Any non-zero value means a rebind is pending, and executeBindings sets it back
     * to 0.
     */
    private long mDirtyFlags = -1;

    public InBoundBillCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 21-element array. Views whose ids appear in
        // sViewsWithIds go to their mapped slot, and the included binding goes to slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private InBoundBillCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (com.ixvoro.android.nearby.databinding.LayoutNoticeSettingBinding) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (me.shihao.library.XRadioGroup) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            );
        // Clears the root's tag once the mapped array is in hand; setRootTag then records this
        // binding on root so it can be found from the view.
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Links noticeLayout to this binding as its container, so the included binding's own
        // rebind requests are routed through this one instead of being scheduled separately.
        setContainedBinding(this.noticeLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated as well, so a single call marks both sections for
        // refresh.
        noticeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when either binding is dirty. For example, a flag of 0 with
        // noticeLayout still dirty returns true.
        if (noticeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the id and value are ignored and true is reported for any
        // id.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        noticeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the constructor registers zero local fields, so no observed field
        // exists to report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared here because no view in this layout has a binding
            // expression; the pass then runs on the included binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(noticeLayout);
    }
}

/*
 * Concrete binding that finds its views in one mapBindings pass over a seven-slot array and hands
 * them to the base fields. Slot 0 is the frame layout root, slot 1 is the linear layout that
 * contains the toolbar include, and slot 2 is that toolbar's binding. There are no variables or
 * observed fields, so the state is a single dirty bit and each rebind only runs the toolbar's
 * bindings.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixvoro.android.nearby.hprint.R;

public class ActivityUnbindAccountBindingImpl extends ActivityUnbindAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final FrameLayout contentRoot;
    @NonNull
    private final LinearLayout bodyLayout;
    @Nullable
    private final ToolbarBinding toolbarBinding;
    /**
     * Starts at -1 (all bits set). The constructor's invalidateAll narrows it to bit 0x1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    static {
        // Seven slots in all; the toolbar layout included under slot 1 gets its binding in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(1, new String[] { "toolbar" }, new int[] { 2 }, new int[] { R.layout.toolbar });
        viewIdMap = new SparseIntArray();
        // Keys are placed into slots 3 to 6; the view with id tvTip lands in slot 3, which the
        // constructor passes on as tipText.
        viewIdMap.put(R.id.tvTip, 3);
        viewIdMap.put(2131297134, 4);
        viewIdMap.put(2131297557, 5);
        viewIdMap.put(2131296801, 6);
    }
    public ActivityUnbindAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private ActivityUnbindAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to base fields as 6 keyboard, 4 passwordView, 5 confirmText and 3 tipText. The
        // local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (com.ixvoro.android.nearby.widget.CustomKeyboardView) bindings[6]
            , (com.ixvoro.android.nearby.widget.PasswordTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.contentRoot = (android.widget.FrameLayout) bindings[0];
        // mapBindings matched this view by its tag; clearing the tag here leaves it unused
        // afterwards.
        this.contentRoot.setTag(null);
        this.bodyLayout = (android.widget.LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.toolbarBinding = (com.ixvoro.android.nearby.databinding.ToolbarBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // Must come after toolbarBinding is assigned, because invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }

}

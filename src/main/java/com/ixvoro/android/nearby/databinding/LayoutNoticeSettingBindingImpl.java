/*
 * Builds the notice settings binding. mapBindings fills a 19-slot array from the root using the id
 * table, and the private constructor casts slots 1 to 18 to TextView for the superclass fields. It
 * then tags the root and calls invalidateAll. No variables exist, so the dirty flag is the only
 * changing state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it, each under the instance lock.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class LayoutNoticeSettingBindingImpl extends LayoutNoticeSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each id to a slot, and the slot number decides the constructor argument position.
        // For example, R.id.preview_text goes to slot 11 and becomes the eleventh view argument,
        // previewText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_length, 1);
        sViewsWithIds.put(R.id.expand_layout, 2);
        sViewsWithIds.put(R.id.notice_content, 3);
        sViewsWithIds.put(R.id.notice_tip_text, 4);
        sViewsWithIds.put(R.id.notice_way, 5);
        sViewsWithIds.put(R.id.notice_way_layout, 6);
        sViewsWithIds.put(R.id.notice_way_text, 7);
        sViewsWithIds.put(R.id.notify_time, 8);
        sViewsWithIds.put(R.id.notify_time_layout, 9);
        sViewsWithIds.put(R.id.preview_label, 10);
        sViewsWithIds.put(R.id.preview_text, 11);
        sViewsWithIds.put(R.id.select_template, 12);
        sViewsWithIds.put(R.id.template_layout, 13);
        sViewsWithIds.put(R.id.template_name, 14);
        sViewsWithIds.put(R.id.template_text, 15);
        sViewsWithIds.put(R.id.time_layout, 16);
        sViewsWithIds.put(R.id.time_text, 17);
        sViewsWithIds.put(R.id.tip, 18);
    }

    @NonNull
    private final View mboundView0;

    /**
     * All bits set at first, so hasPendingBindings is true from construction until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;

    public LayoutNoticeSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: eighteen mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private LayoutNoticeSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to TextView; a view of another class at one of these ids throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the tag on the slot-0 view, then setRootTag stores this binding on root so the
        // library can find it from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this reports no change for any field.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view value is computed from data, so clearing the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
}

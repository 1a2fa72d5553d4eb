/*
 * Binds a problem query list item. mapBindings walks the inflated tree once and places the root
 * and the ten views whose ids are in the static table into an eleven-slot array, and the private
 * constructor casts those slots into the ProblemQueryItemLayoutBinding fields. The root then
 * carries this binding as its tag and is marked dirty. With no layout variables, the rebind cycle
 * only sets and clears one flag bit.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class ProblemQueryItemLayoutBindingImpl extends ProblemQueryItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_company_logo, 1);
        sViewsWithIds.put(R.id.retreat_tag, 2);
        // The RecyclerView is found by id into slot 3 like any other view; this class sets no
        // adapter on it.
        sViewsWithIds.put(R.id.rv_problem_list, 3);
        sViewsWithIds.put(R.id.tv_bill_code, 4);
        sViewsWithIds.put(R.id.tv_company_name, 5);
        sViewsWithIds.put(R.id.tv_more, 6);
        sViewsWithIds.put(R.id.tv_problem_count, 7);
        sViewsWithIds.put(R.id.tv_retreat, 8);
        sViewsWithIds.put(R.id.tv_retreated, 9);
        sViewsWithIds.put(R.id.tv_status, 10);
    }

    @NonNull
    private final View mboundView0;

    /**
     * -1 sets every bit, so the instance reports pending bindings even before invalidateAll
     * reduces the value to 1.
     */
    private long mDirtyFlags = -1;

    public ProblemQueryItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ProblemQueryItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so a freshly built item counts as
        // pending until executeBindings runs.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock; with no variables, there are no view writes to make.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

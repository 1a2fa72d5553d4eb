/*
 * Holds the merge-list screen's expandable list and pull-to-refresh layout as final public fields.
 * The constructor sets them once from views a subclass has already found, and passes the local
 * field count to ViewDataBinding unchanged.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMergeListBinding extends ViewDataBinding {
    @NonNull
    public final ExpandableListView expandableList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected ActivityMergeListBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableListView expandableList, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandableList = expandableList;
        this.refreshLayout = refreshLayout;
    }
}

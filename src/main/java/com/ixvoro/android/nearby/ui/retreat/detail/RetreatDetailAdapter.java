/*
 * Backs a two-level expandable list. Each group is a text label, and its children are the trace
 * entries at the same index in the child list, drawn as a vertical timeline. Both lists are read
 * by position only, so childList must hold one entry list for every group index. Group rows and
 * child rows reuse recycled views through a holder kept in the view tag. Each child row sets its
 * connector lines and dot from its place in the group, then fills in the remark and time.
 */
package com.ixvoro.android.nearby.ui.retreat.detail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.ixvoro.android.nearby.databinding.LayoutRetreatDetailGroupItemBinding;
import com.ixvoro.android.nearby.databinding.LayoutRetreatDetailMaterialFlowItemBinding;
import com.ixvoro.android.nearby.model.response.TraceInfo;

import java.util.List;

import org.joda.time.DateTime;

public class RetreatDetailAdapter extends BaseExpandableListAdapter {

    private List<String> groupList;
    private List<List<TraceInfo>> childList;

    public RetreatDetailAdapter(List<String> groupList, List<List<TraceInfo>> childList) {
        this.groupList = groupList;
        this.childList = childList;
    }

    @Override
    public int getGroupCount() {
        // A null group list yields zero groups, so the child list is never read in that case.
        return groupList == null ? 0 : groupList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return childList.get(i).size();
    }

    @Override
    public Object getGroup(int i) {
        return groupList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return childList.get(i).get(i1);
    }

    /**
     * Ids are plain positions, which is why hasStableIds reports false; child ids repeat from one
     * group to the next.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean b, View convertView, ViewGroup viewGroup) {
        GroupViewHolder holder = null;

        // First use inflates the row and stores its holder in the tag. A recycled row returns the
        // same holder, so only the label text needs setting again.
        if (convertView == null) {
            LayoutRetreatDetailGroupItemBinding groupItemBinding = LayoutRetreatDetailGroupItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
            convertView = groupItemBinding.getRoot();
            holder = new GroupViewHolder(groupItemBinding);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.binding.label.setText(groupList.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View convertView, ViewGroup viewGroup) {

        ChildViewHolder holder = null;
        if (convertView == null) {
            LayoutRetreatDetailMaterialFlowItemBinding binding = LayoutRetreatDetailMaterialFlowItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
            convertView = binding.getRoot();
            holder = new ChildViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Connector lines and dot of the trace timeline depend on the entry's position
        if (childPosition == 0 && childPosition != getChildrenCount(groupPosition) - 1) {

            // First of several entries: no line above it, a line down to the next entry, and the
            // only case that marks the dot selected.
            holder.binding.lineTop.setVisibility(View.INVISIBLE);
            holder.binding.lineBottom.setVisibility(View.VISIBLE);
            holder.binding.dot.setSelected(true);

        } else if (childPosition == 0 && childPosition == getChildrenCount(groupPosition) - 1) {

            // A single entry gets the same look as a last entry: top line shown, bottom hidden,
            // dot unselected. Every branch sets all three properties because a recycled row keeps
            // whatever the previous row set. Example: in a group of three, position 0 takes the
            // first branch, position 1 the final branch and position 2 the third branch.
            holder.binding.lineTop.setVisibility(View.VISIBLE);
            holder.binding.lineBottom.setVisibility(View.INVISIBLE);
            holder.binding.dot.setSelected(false);

        } else if (childPosition == childList.get(groupPosition).size() - 1) {

            holder.binding.lineTop.setVisibility(View.VISIBLE);
            holder.binding.lineBottom.setVisibility(View.INVISIBLE);
            holder.binding.dot.setSelected(false);

        } else {

            holder.binding.lineTop.setVisibility(View.VISIBLE);
            holder.binding.lineBottom.setVisibility(View.VISIBLE);
            holder.binding.dot.setSelected(false);
        }
        TraceInfo info = childList.get(groupPosition).get(childPosition);
        // A null or empty remark and a null acceptTime both fall back to "--". The time is wrapped
        // in a Joda DateTime and printed with the pattern shown.
        holder.binding.tvRemark.setText(TextUtils.isEmpty(info.remark) ? "--" : info.remark);
        holder.binding.tvTime.setText(info.acceptTime != null ? new DateTime(info.acceptTime).toString("YYYY-MM-dd HH:mm:ss") : "--");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Reports every trace row as not selectable.
        return false;
    }

    /**
     * Holders keep the generated binding, so recycled rows need no view lookups.
     */
    static class GroupViewHolder {
        LayoutRetreatDetailGroupItemBinding binding;

        public GroupViewHolder(LayoutRetreatDetailGroupItemBinding binding) {
            this.binding = binding;
        }
    }

    static class ChildViewHolder {
        LayoutRetreatDetailMaterialFlowItemBinding binding;

        public ChildViewHolder(LayoutRetreatDetailMaterialFlowItemBinding binding) {
            this.binding = binding;
        }
    }
}

/*
 * Adapts a list of receiver groups to an ExpandableListView: each group is one receiver and its
 * children are that receiver's bills. A collapsed group row shows the phone, the bill count, the
 * first non-empty receiver name and the action buttons. When the group is expanded, the buttons
 * move to the group's last child row. Every button passes the group and its index to
 * MergeItemActionListener. Rows are inflated anew on each call, and the expansion state is read
 * from the list view passed to the constructor.
 */
package com.ixvoro.android.nearby.ui.manage.mergelist;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.ItemMergeListGroupBinding;
import com.ixvoro.android.nearby.databinding.ItemMergeListOrderChildBinding;
import com.ixvoro.android.nearby.model.response.MergeResModel;

import java.util.List;

import org.joda.time.DateTime;

public class MergeListAdapter extends BaseExpandableListAdapter {
    private ExpandableListView listView;
    /**
     * Null until the first setRows or appendRows call, and counted as zero groups while null.
     */
    private List<MergeResModel> rows;
    private MergeItemActionListener actionListener;

    public MergeListAdapter(ExpandableListView listView) {
        this.listView = listView;
    }

    /**
     * Returns the live list, not a copy; the activity removes a group from it and then calls
     * notifyDataSetChanged.
     */
    public List<MergeResModel> getRows() {
        return rows;
    }

    public void setRows(List<MergeResModel> rows) {
        this.rows = rows;
        this.notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return rows == null ? 0 : rows.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (rows != null && rows.get(groupPosition) != null && rows.get(groupPosition).billList != null) {
            return rows.get(groupPosition).billList.size();
        } else {
            return 0;
        }
    }

    @Override
    public MergeResModel getGroup(int groupPosition) {
        return rows.get(groupPosition);
    }

    @Override
    public MergeResModel.MergeOrderModel getChild(int groupPosition, int childPosition) {
        return rows.get(groupPosition).billList.get(childPosition);
    }

    /**
     * Ids are plain positions and hasStableIds is false, because removing a group shifts every
     * later index.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ItemMergeListGroupBinding binding = ItemMergeListGroupBinding.inflate(LayoutInflater.from(parent.getContext()));
        binding.phoneText.setText(null);
        binding.countText.setText(null);
        binding.nameText.setText(null);
        MergeResModel merge = getGroup(groupPosition);
        binding.phoneText.setText(merge.receiverPhone);
        // Like getChildrenCount, this treats a null billList as empty.
        binding.countText.setText(getChildrenCount(groupPosition) + "件");
        if (merge.billList != null) {
            // The name comes from the first bill with a non-empty receiverName; the field stays
            // blank if no bill has one.
            for (MergeResModel.MergeOrderModel order : merge.billList) {
                if (order != null && !TextUtils.isEmpty(order.receiverName)) {
                    binding.nameText.setText(order.receiverName);
                    break;
                }
            }
        }
        binding.moveButton.setOnClickListener(v-> {
            if (actionListener != null) {
                actionListener.moveBoundClick(merge, groupPosition);
            }
        });
        binding.outButton.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.outBoundClick(merge, groupPosition);
            }
        });
        binding.expediteButton.setOnClickListener(v -> {
            if (actionListener != null) {
                actionListener.onExpediteClick(merge, groupPosition);
            }
        });
        // The empty listener makes the action area clickable, so a tap between the buttons stops
        // there instead of reaching the group row.
        binding.actionLayout.setOnClickListener(v -> {
            //dont have to do anything
        });
        // The group row shows the actions only while the group is collapsed; once it is expanded,
        // getChildView puts them under the last bill.
        if (!listView.isGroupExpanded(groupPosition)) {
            binding.expandText.setText("展开");
            binding.expandArrow.setSelected(false);
            binding.actionDivider.setVisibility(View.VISIBLE);
            binding.actionLayout.setVisibility(View.VISIBLE);
        } else {
            binding.expandText.setText("收起");
            binding.expandArrow.setSelected(true);
            binding.actionDivider.setVisibility(View.GONE);
            binding.actionLayout.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ItemMergeListOrderChildBinding binding = ItemMergeListOrderChildBinding.inflate(LayoutInflater.from(parent.getContext()));
        MergeResModel.MergeOrderModel order = getChild(groupPosition, childPosition);
        binding.companyText.setText(order.expressCompanyName);
        binding.billCodeText.setText(order.billCode);
        binding.statusText.setText(AppConstants.getPickupStatusText(order.statusCode));
        binding.shelfText.setText(formatShelfLocation(order.shelfName, order.shelfNum));
        // The in-storage time is turned into a Joda DateTime in the default time zone and then
        // formatted.
        binding.timeText.setText(new DateTime(order.instorageTime).toString("YYYY-MM-dd HH:mm:ss"));
        // For example, in an expanded group with 3 bills only child 2 shows the buttons, and they
        // act on the whole group rather than on that bill.
        if (childPosition == getChildrenCount(groupPosition) - 1 && listView.isGroupExpanded(groupPosition)) {
            binding.actionLayout.setVisibility(View.VISIBLE);
            binding.moveButton.setOnClickListener(v -> {
                if (actionListener != null) {
                    actionListener.moveBoundClick(getGroup(groupPosition), groupPosition);
                }
            });
            binding.outButton.setOnClickListener(v -> {
                if (actionListener != null) {
                    actionListener.outBoundClick(getGroup(groupPosition), groupPosition);
                }
            });
            binding.expediteButton.setOnClickListener(v -> {
                if (actionListener != null) {
                    actionListener.onExpediteClick(getGroup(groupPosition), groupPosition);
                }
            });
        } else {
            binding.actionLayout.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Adds to the list already held, which is the same list passed to setRows, so the caller's
     * list grows too. If no list is held yet, the given one is adopted.
     */
    public void appendRows(List<MergeResModel> rows) {
        if (this.rows != null) {
            this.rows.addAll(rows);
        } else {
            this.rows = rows;
        }
        notifyDataSetChanged();
    }

    public void setActionListener(MergeItemActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Joins the two parts with "-" only when both are non-empty: ("A", "3") gives "A-3", ("A",
     * null) gives "A", ("", "3") gives "3", and two empty values give "".
     */
    private String formatShelfLocation(String shelfName, String shelfNum) {
        if (TextUtils.isEmpty(shelfName) || TextUtils.isEmpty(shelfNum)) {
            if (!TextUtils.isEmpty(shelfName)) {
                return shelfName;
            } else if (!TextUtils.isEmpty(shelfNum)) {
                return shelfNum;
            } else {
                return "";
            }
        } else {
            return shelfName + "-" + shelfNum;
        }
    }

    public interface MergeItemActionListener {

        void moveBoundClick(MergeResModel resModel, int position);

        void outBoundClick(MergeResModel resModel, int position);

        void onExpediteClick(MergeResModel resModel, int position);

    }
}

/*
 * Binds the home shortcut grid from PageItemEnum values and runs its edit mode. Outside edit mode
 * a tap runs the item's own onClick. The THE_END item's button toggles edit mode, and leaving edit
 * mode saves the current order as JSON in SpConfig, which HomeFragment.getPageItems reads back.
 * Each toggle rebinds every row so the corner icons and the edit button match the mode.
 */
package com.ixvoro.android.nearby.ui.home;

import android.app.Activity;
import android.view.View;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.databinding.HomePageItemBinding;
import com.ixvoro.android.nearby.ui.home.item.PageItemEnum;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

public class PageItemAdapter extends BindingAdapter<HomePageItemBinding, PageItemEnum> {
    /**
     * Read by HomeItemTouchCallBack to allow dragging and by HomeFragment to ignore the expand
     * toggle.
     */
    private boolean editMode = false;
    private Activity activity;

    public PageItemAdapter(Activity activity) {
        super(R.layout.home_page_item);
        this.activity = activity;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void bindItem(HomePageItemBinding b, int position) {
        PageItemEnum item = getItem(position);
        if (item == null) {
            return;
        }
        b.icon.setImageResource(item.resourceId);
        b.tvDesc.setText(item.desc);

        // In edit mode every item shows the delete corner icon. Outside it, only QUICK_INBOUND
        // shows its inbound icon.
        if (editMode) {
            b.cornerIcon.setVisibility(View.VISIBLE);
            b.cornerIcon.setImageResource(R.drawable.delete_);
        } else if (!PageItemEnum.QUICK_INBOUND.desc.equals(item.desc)) {
            b.cornerIcon.setVisibility(View.GONE);
        } else {
            b.cornerIcon.setVisibility(View.VISIBLE);
            b.cornerIcon.setImageResource(R.drawable.inbound_);
        }

        // The THE_END row hides its normal content and shows the edit button instead. The button
        // reads "完成" with a mask in edit mode and "编辑" without one otherwise.
        if (PageItemEnum.THE_END.desc.equals(item.desc)) {
            b.itemContainer.setVisibility(View.INVISIBLE);
            b.editContainer.setVisibility(View.VISIBLE);
            if (editMode) {
                b.editButton.setText("完成");
                b.editButton.setTextColor(activity.getResources().getColor(R.color.btn_text));
                b.editButton.setBackgroundResource(R.drawable.complete);
                b.editMask.setVisibility(View.VISIBLE);
            } else {
                b.editButton.setText("编辑");
                b.editButton.setTextColor(activity.getResources().getColor(R.color.menu_color));
                b.editButton.setBackgroundResource(R.drawable.bg_white_4);
                b.editMask.setVisibility(View.GONE);
            }
        } else {
            b.itemContainer.setVisibility(View.VISIBLE);
            b.editContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onItemClick(HomePageItemBinding binding, int position) {
        super.onItemClick(binding, position);
        PageItemEnum item = getItem(position);
        if (null == item) {
            return;
        }
        if (!editMode) {
            try {
                // Any exception from the item's click is dropped. THE_END's own onClick also runs
                // here before edit mode toggles.
                item.onClick(activity);
            } catch (Exception e) {
            }
        }
        if (PageItemEnum.THE_END.desc.equals(item.desc)) {
            if (editMode) {
                setEditMode(false);
                // Saves getItems(), the items currently shown. When the grid is collapsed that is
                // only the first eight, and getPageItems later puts the missing ones back at the
                // front.
                SpConfig.getInstance().setHomeItemList(JsonUtil.toJson(getItems()));
            } else {
                setEditMode(true);
            }
            notifyDataSetChanged();
        }
    }
}

/*
 * Binds filter chips for special parcel types, showing the name with its count and the selected
 * state, and treats "all" as exclusive of the individual types. A click changes the selected flags
 * on the enum constants themselves and the local selectedTypes list, then redraws every row and
 * reports the list to the subclass through onSelectionChanged.
 */
package com.ixvoro.android.nearby.ui.inbound.list;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.ixvoro.android.nearby.databinding.ItemSubTabBinding;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class SpecialTypeAdapter extends BindingAdapter<ItemSubTabBinding, SpecialTypeEnum> {

    /**
     * Holds either TYPE_ALL alone or the individually selected types; updateData replaces its
     * contents wholesale.
     */
    private List<SpecialTypeEnum> selectedTypes = new ArrayList<>();

    public SpecialTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    public void bindItem(ItemSubTabBinding binding, int position) {
        SpecialTypeEnum type = getItem(position);
        if (type == null) {
            return;
        }
        binding.title.setText(type.typeName + "(" + type.count + ")");
        binding.title.setSelected(type.selected);
        if (type.selected) {
            binding.icon.setVisibility(View.VISIBLE);
        } else {
            binding.icon.setVisibility(View.GONE);
        }
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.title).subscribe(vu -> {
            // Tapping "all" selects only the "all" entry and resets the list to just TYPE_ALL.
            if (TextUtils.equals(type.typeCodeValue, "all")) {
                List<SpecialTypeEnum> items = getItems();
                for (SpecialTypeEnum val : items) {
                    if (TextUtils.equals(val.typeCodeValue, "all")) {
                        val.selected = true;
                    } else {
                        val.selected = false;
                    }
                }
                selectedTypes.clear();
                selectedTypes.add(SpecialTypeEnum.TYPE_ALL);
            } else {
                // For example, with selectedTypes holding just TYPE_COD, tapping COD again returns
                // to [TYPE_ALL].
                if (selectedTypes.size() == 1 && TextUtils.equals(selectedTypes.get(0).typeCodeValue,
                        type.typeCodeValue)) {//全部状态下选择单个，再次点击返回全部状态
                    List<SpecialTypeEnum> items = getItems();
                    for (SpecialTypeEnum val : items) {
                        if (TextUtils.equals(val.typeCodeValue, "all")) {
                            val.selected = true;
                        } else {
                            val.selected = false;
                        }
                    }
                    selectedTypes.clear();
                    selectedTypes.add(SpecialTypeEnum.TYPE_ALL);
                } else {
                    // Otherwise "all" is cleared and the tapped type toggles. For example,
                    // [TYPE_ALL] plus a tap on COD gives [TYPE_COD], a tap on VIP then gives
                    // [TYPE_COD, TYPE_VIP], and tapping VIP again gives [TYPE_COD].
                    List<SpecialTypeEnum> items = getItems();
                    for (SpecialTypeEnum val : items) {
                        if (TextUtils.equals(val.typeCodeValue, "all")) {
                            selectedTypes.remove(SpecialTypeEnum.TYPE_ALL);
                            val.selected = false;
                            break;
                        }
                    }
                    //单个勾选状态
                    type.selected = !type.selected;
                    if (type.selected) {
                        selectedTypes.add(type);
                    } else {
                        selectedTypes.remove(type);
                    }
                }
            }
            notifyDataSetChanged();
            onSelectionChanged(selectedTypes);
        });
    }

    /**
     * Copies the caller's selection before handing the new items and the update flag on to
     * replaceItems.
     */
    public void updateData(boolean update, List<SpecialTypeEnum> list, List<SpecialTypeEnum> selectedTypes) {
        this.selectedTypes.clear();
        this.selectedTypes.addAll(selectedTypes);
        super.replaceItems(update, list);
    }

    /**
     * Receives the adapter's own selectedTypes instance after every click, so later clicks change
     * the same list.
     */
    public abstract void onSelectionChanged(List<SpecialTypeEnum> list);
}

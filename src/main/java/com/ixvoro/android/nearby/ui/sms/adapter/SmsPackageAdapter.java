/*
 * Recycler adapter for SMS packages that shows the count, sale price, struck-through original
 * price and an optional remark label, and tracks one selected row. Selection changes through a
 * click or through setSelectedPosition. Both store the position, redraw every row with
 * notifyDataSetChanged, then call the onSelectedPositionChanged hook.
 */
package com.ixvoro.android.nearby.ui.sms.adapter;

import android.annotation.SuppressLint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.SmsPackageLayoutBinding;
import com.ixvoro.android.nearby.model.response.GoodsMngVoResModel;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

public class SmsPackageAdapter extends BindingAdapter<SmsPackageLayoutBinding, GoodsMngVoResModel> {

    /**
     * -1 means no package is selected, so no row matches in bindItem.
     */
    private int selectedPosition = -1;

    public SmsPackageAdapter() {
        super(R.layout.sms_package_layout);
    }

    public void setSelectedPosition(int selectedPosition) {
        // The redraw and hook run even when the position is unchanged, so selecting the same row
        // again still notifies.
        if (selectedPosition != this.selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
        notifyDataSetChanged();
        onSelectedPositionChanged(this.selectedPosition);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(SmsPackageLayoutBinding binding, int position) {
        GoodsMngVoResModel item = getItem(position);

        if (item == null) {
            return;
        }
        binding.tvCount.setText(item.count + "条");
        binding.tvSalePrice.setText(item.totalSalePrice + "元");
        String originalPrice = "原价:" + item.totalPrice + "元";
        // The strikethrough span runs from 0 to the string's length, covering the prefix and the
        // unit suffix as well as the price.
        SpannableString spannableString = new SpannableString(originalPrice);
        StrikethroughSpan span = new StrikethroughSpan();
        spannableString.setSpan(span, 0, originalPrice.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvOriginalPrice.setText(spannableString);

        binding.tvRemark.setText(item.remark);
        // The label background is cleared when the remark is empty, because a recycled row may
        // still carry it from an earlier item.
        if( !TextUtils.isEmpty(item.remark)){
            binding.remarkLabel.setBackgroundResource(R.mipmap.label_background);
        } else {
            binding.remarkLabel.setBackground(null);
        }

        // The selected row is marked selected and shows all three prices in white. Other rows use
        // the default font colours, with the original price in its own colour.
        if (selectedPosition == position) {
            binding.packageLayout.setSelected(true);
            binding.tvCount.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.white));
            binding.tvSalePrice.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.white));
            binding.tvOriginalPrice.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.white));
        } else {
            binding.packageLayout.setSelected(false);
            binding.tvCount.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.text_font));
            binding.tvSalePrice.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.text_font));
            binding.tvOriginalPrice.setTextColor(binding.getRoot().getContext().getResources().getColor(R.color.text_select_font));
        }
    }

    @Override
    public void onItemClick(SmsPackageLayoutBinding binding, int position) {
        super.onItemClick(binding, position);
        if (position != selectedPosition) {
            selectedPosition = position;
        }
        notifyDataSetChanged();
        onSelectedPositionChanged(selectedPosition);
    }

    /**
     * Empty hook, called after each selection redraw with the chosen position; override it to
     * react to the choice.
     */
    public void onSelectedPositionChanged(int position) {
    }

}

/*
 * Binds each InBoundOrder to a row in the scan list: bill code, courier name, phone and a combined
 * shelf label. It also gives each row a swipe listener that carries the row's position. The
 * adapter keeps its owning dialog so that the listener chain can call back into it.
 */
package com.ixvoro.android.nearby.widget;

import android.text.TextUtils;

import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.databinding.IntelligentScanItemBinding;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.daimajia.swipe.SwipeLayout;

class ScanItemAdapter extends BindingAdapter<IntelligentScanItemBinding, InBoundOrder> {

    final IntelligentScanDialog dialog;

    ScanItemAdapter(IntelligentScanDialog dialog, int resId) {
        super(resId);
        this.dialog = dialog;
    }


    @Override
    public void bindItem(IntelligentScanItemBinding binding, int position) {
        InBoundOrder order = getItem(position);
        if (order != null) {
            binding.billCodeText.setText(order.billCode);
            binding.expressCompanyText.setText(order.expressCompanyName);
            binding.phoneText.setText(order.receiverPhone);
            // Null parts become empty strings, and the shelf number is joined to the custom code
            // with '-' only when it is non-empty. For example, "A3" and "12" give "A3-12", null
            // and "12" give "12", and "A3" with null gives "A3-".
            String prix = order.shelfNumber != null ? order.shelfNumber : "";
            String suffix = order.customCode != null ? order.customCode : "";
            String shelf = !TextUtils.isEmpty(prix) ? prix + "-" + suffix : suffix;
            binding.shelfText.setText(shelf);
            binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            // Rows are recycled, so the old listener is removed first. Otherwise a reused row
            // would keep listeners for earlier positions.
            binding.swipeLayout.removeAllSwipeListener();
            binding.swipeLayout.addSwipeListener(new ScanItemSwipeListener(this, position));
        }
    }
}

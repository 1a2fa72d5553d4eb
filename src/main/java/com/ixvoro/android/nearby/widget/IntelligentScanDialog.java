/*
 * A bottom dialog that lists scanned inbound orders in a RecyclerView and shows their count in the
 * title. The dialog owns the order list, and the ScanItemAdapter holds a reference back to it.
 * That lets the row swipe chain (adapter, swipe listener, delete click listener) call onItemSwiped
 * and then updateCountText. bindView pushes the current list into the adapter and refreshes the
 * title, while setOrders only swaps the reference.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.databinding.IntelligentScanDialogBinding;
import com.ixvoro.android.nearby.databinding.IntelligentScanItemBinding;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;
import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class IntelligentScanDialog extends CommonAlertDialog<IntelligentScanDialogBinding> implements WidgetMarker {

    /**
     * Built with this dialog as its owner so that a delete click on a row can reach back to
     * onItemSwiped and updateCountText.
     */
    public BindingAdapter<IntelligentScanItemBinding, InBoundOrder> adapter = new ScanItemAdapter(this, R.layout.intelligent_scan_item);
    /**
     * Never null: the constructor and setOrders both ignore a null argument, so orders.size() in
     * updateCountText always has a list to read.
     */
    private List<InBoundOrder> orders = new ArrayList<>();

    public IntelligentScanDialog(Context context, List<InBoundOrder> orders) {
        super(context);
        if (orders != null) {
            this.orders = orders;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.intelligent_scan_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyAnimations(R.style.BottomAlertDialogAnimation);
        setGravity(Gravity.BOTTOM);
        setupWindow();
        this.binding.scanList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.scanList.setAdapter(this.adapter);
        this.binding.scanList.addItemDecoration(new RecyclerItemDivider(6));
        this.binding.closeIcon.setOnClickListener(v -> dismiss());
    }

    /**
     * Package-private and final so SwipeDeleteClickListener can call it after a delete click. The
     * number is orders.size() at call time, shown in blue; for example, 3 orders give a count of
     * 3.
     */
    final void updateCountText() {
        binding.scanTitle.setText(TextUtil.fromHtmlCompat("已扫描快件(<font color='#5090ed'>" + orders.size() + "</font>)"));
    }

    /**
     * Reached from SwipeDeleteClickListener with the row position captured at bind time and that
     * row's SwipeLayout, just before the count is refreshed. The body is empty, so the list is
     * left as it is.
     */
    public void onItemSwiped(int position, SwipeLayout swipeLayout) {

    }

    @Override
    public void bindView(IntelligentScanDialogBinding binding) {
        // Hands the adapter the current list object, then sets the title count from that same
        // list.
        this.adapter.replaceItems(false, orders);
        updateCountText();
    }

    /**
     * Only swaps the list; adapter and title change when bindView runs next.
     */
    public void setOrders(List<InBoundOrder> orders) {
        if (orders != null) {
            this.orders = orders;
        }
    }
}

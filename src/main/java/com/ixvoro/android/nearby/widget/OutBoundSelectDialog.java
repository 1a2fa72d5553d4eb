/*
 * Shows the given InBoundOrder list in a dialog, lets the user highlight one row, and reports the
 * choice or a cancel through OrderSelectListener. Callers set orders and callback before show().
 * show() resets the confirm and close flags, loads the orders into the adapter and grows the
 * content with a bouncing vertical scale. A row tap stores selectedIndex and selectedOrder and
 * rebinds the rows so that only the matching row is highlighted. Both buttons end in dismiss(),
 * which shrinks the content and closes the window when the animation ends; at that point a cancel
 * is reported unless confirm ran first.
 */
package com.ixvoro.android.nearby.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ViewOutBoundSelectBinding;
import com.ixvoro.android.nearby.databinding.ViewOutBoundSelectItemBinding;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;

import java.util.List;

public class OutBoundSelectDialog extends AlertDialog {
    private ViewOutBoundSelectBinding binding;
    private BindingAdapter adapter;
    private OrderSelectListener callback;
    private List<InBoundOrder> orders;

    /**
     * Position of the highlighted row; -1 means nothing is picked yet. It is kept together with
     * selectedOrder and is not reset by show().
     */
    private int selectedIndex = -1;
    private InBoundOrder selectedOrder;
    /**
     * Set by the confirm button just before dismiss(), so the end of the close animation knows not
     * to report a cancel.
     */
    private boolean confirmed = false;
    /**
     * Set while the close animation runs, so a second close request is ignored until the next show.
     */
    private boolean closing = false;

    private Context context;

    public OutBoundSelectDialog(Context context) {
        // The context is cast to Activity, so it must be one; its decor view only supplies layout
        // params for inflation and is not attached to.
        super(context, 2131820549);

        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.view_out_bound_select,
            (ViewGroup) ((Activity) context).getWindow().getDecorView(),
            false);
    }

    @Override
    public void dismiss() {
        // A repeat call while shrinking would start a second animation and could report a second
        // cancel, so it returns at once.
        if (closing) {
            return;
        }
        closing = true;
        // The window is not closed here; super.dismiss() runs only in onAnimationEnd, about 500 ms
        // later.
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(binding.getRoot(), "scaleY", 1.0f, 0.0f)
            .setDuration(500);
        scaleYAnimator.setInterpolator(new BounceInterpolator());
        scaleYAnimator.start();
        scaleYAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                OutBoundSelectDialog.super.dismiss();
                // Cancel and back both come through here with confirmed false, so each counts as a
                // cancel.
                if (!confirmed) {
                    callback.onSelectCancel();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        binding.recyclerView.setLayoutManager(new LimitedHeightLayoutManager(context));
        binding.recyclerView.addItemDecoration(new RecyclerItemDivider(context));
        // getAdapter() builds the adapter on the first call; onCreate runs inside the first
        // super.show(), so the adapter exists before show() uses it.
        binding.recyclerView.setAdapter(getAdapter());

        RxView.clicks(binding.secondTextView)
            .subscribe(o -> {
                // Ignores taps that arrive while the close animation is running.
                if (closing) {
                    return;
                }
                if (selectedIndex == -1 || selectedOrder == null) {
                    ToastUtil.showShort("请选择单号");
                    return;
                }
                // Must be set before dismiss(), or onAnimationEnd would also report
                // onSelectCancel.
                confirmed = true;
                callback.onOrderSelected(selectedOrder);
                dismiss();
            });

        RxView.clicks(binding.firstTextView)
            .subscribe(o -> dismiss());
    }

    @Override
    public void show() {
        confirmed = false;
        closing = false;
        // Must come before replaceItems, because on the first show the adapter is only created
        // inside onCreate, which this call triggers.
        super.show();

        adapter.replaceItems(false, orders);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(binding.getRoot(), "scaleY", 0.0f, 1.0f)
            .setDuration(500);
        scaleYAnimator.setInterpolator(new BounceInterpolator());
        scaleYAnimator.start();
    }

    private BindingAdapter getAdapter() {
        if (adapter == null) {
            adapter = new BindingAdapter<ViewOutBoundSelectItemBinding, InBoundOrder>(R.layout.view_out_bound_select_item) {
                @Override
                public void bindItem(ViewOutBoundSelectItemBinding mBinding, int position) {
                    InBoundOrder order = getItem(position);

                    // Each row shows the express company name and the bill code.
                    mBinding.secondTextView.setText(order.expressCompanyName);
                    mBinding.firstTextView.setText(order.billCode);
                    // Because every row is rebound after a tap, this comparison is what clears the
                    // highlight on the row that was picked before.
                    if (selectedIndex != -1) {
                        if (selectedIndex == position) {
                            mBinding.itemLayout.setSelected(true);
                        } else {
                            mBinding.itemLayout.setSelected(false);
                        }
                    } else {
                        mBinding.itemLayout.setSelected(false);
                    }
                }

                @Override
                public void onItemClick(ViewOutBoundSelectItemBinding binding, int position) {
                    selectedOrder = getItem(position);
                    selectedIndex = position;

                    binding.itemLayout.setSelected(true);
                    // Rebinds every row so that bindItem moves the highlight from the old row to
                    // the new one.
                    adapter.notifyDataSetChanged();
                }
            };
        }
        return adapter;
    }

    public OutBoundSelectDialog setOrders(List<InBoundOrder> inBoundOrders) {
        orders = inBoundOrders;
        return this;
    }

    public OutBoundSelectDialog setCallback(OrderSelectListener selectCallback) {
        callback = selectCallback;
        return this;
    }

    public interface OrderSelectListener {
        void onOrderSelected(InBoundOrder order);

        void onSelectCancel();
    }

    private class LimitedHeightLayoutManager extends LinearLayoutManager {
        public LimitedHeightLayoutManager(Context context) {
            super(context);
            // With auto-measure off, RecyclerView uses this class's onMeasure and does not measure
            // the children itself.
            setAutoMeasureEnabled(false);
        }

        @Override
        public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
            // An empty list uses the default measurement rather than a height of zero rows.
            if (getItemCount() <= 0 || state.getItemCount() <= 0) {
                super.onMeasure(recycler, state, widthSpec, heightSpec);
                return;
            }
            // Measure the height of first item (assuming all items have same height)
            View header = recycler.getViewForPosition(0);
            if (header != null) {
                measureChild(header, widthSpec, heightSpec);

                // Takes the width from the parent's spec as it stands; only the height is capped.
                int sImpliedWidthSpec = View.MeasureSpec.getSize(widthSpec);

                // show at most three items
                if (getItemCount() < 3) {
                    // Height is a 48+16 = 64 dp row per item plus a 1 dp divider between rows;
                    // with 2 orders it is 2×64 dp + 1×1 dp = 129 dp, each part converted to pixels
                    // on its own.
                    setMeasuredDimension(sImpliedWidthSpec,
                        DensityUtils.dp2px(context, 48 + 16f) * getItemCount() + DensityUtils.dp2px(context, 1) * (getItemCount() - 1));
                } else {
                    // With 3 or more orders the height stops at 3×64 dp + 2×1 dp = 194 dp, so any
                    // further rows scroll.
                    setMeasuredDimension(sImpliedWidthSpec, (DensityUtils.dp2px(context, 48 + 16f) * 3) + DensityUtils.dp2px(context, 1) * (3 - 1));
                }
            }
        }
    }
}

/*
 * Lists InBoundOrder records with two row layouts chosen by order status, plus a single empty or
 * error row and an optional footer. getItemViewType picks the type, onCreateViewHolder inflates
 * the matching layout and records every holder's type in viewTypes, and onBindViewHolder reads it
 * back to decide which binding to cast and which abstract bind method to call. Positions map
 * straight to order indexes because there is no header. Subclasses supply bindItem and
 * bindFailItem and may override the click, long-click, retry and empty-view hooks.
 */
package com.ixvoro.android.nearby.widget.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.databinding.EmptyViewBinding;
import com.ixvoro.android.nearby.databinding.ErrorViewBinding;
import com.ixvoro.android.nearby.databinding.FooterViewBinding;
import com.ixvoro.android.nearby.databinding.InBoundFailListItemBinding;
import com.ixvoro.android.nearby.databinding.InBoundListItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.jakewharton.rxbinding2.view.RxView;

public abstract class InBoundListBindingAdapter extends RecyclerView.Adapter<BindingHolder> {
    /**
     * Public and returned by getItems as the same list; direct changes show only after a notify
     * call.
     */
    public List<InBoundOrder> orders = new ArrayList<>();

    /**
     * -1 selects the built-in layout for that row.
     */
    private int emptyLayoutResId = -1, errorLayoutResId = -1, footerLayoutResId = -1;

    private boolean clickEnabled = true;
    private boolean longClickEnabled = true;
    private boolean showError = false;
    private boolean hasMore = false;
    private boolean footerEnabled = false;

    private EmptyListener emptyListener;
    private ErrorListener errorListener;
    private FooterListener footerListener;

    /**
     * Unlike BindingAdapter, item holders are recorded here too, as 0 or 1.
     */
    private HashMap<BindingHolder, Integer> viewTypes = new HashMap<>();


    public InBoundListBindingAdapter(){
    }


    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        if (getViewType(holder) == -1) {
            if(emptyLayoutResId != -1){
                emptyListener.onBind(holder.getBinding());
            } else {
                onBindEmptyView((EmptyViewBinding) holder.getBinding());
            }
            // Empty, error and footer rows return early, so they get no item click handlers.
            return;
        } else if (getViewType(holder) == -2) {
            if(errorLayoutResId != -1){
                errorListener.onBind(holder.getBinding());
            } else {
                ErrorViewBinding errorBinding = (ErrorViewBinding) holder.getBinding();
                // Taps on the error row's root call onRetry.
                RxView.clicks(errorBinding.rootLayout).subscribe((r -> onRetry()));
            }
            return;
        } else if (getViewType(holder) == -3) {
            if(footerLayoutResId != -1){
                footerListener.onBind(holder.getBinding());
            } else {
                FooterViewBinding footerBinding = (FooterViewBinding) holder.getBinding();
                // The spinner is hidden, then shown only while more orders are expected.
                footerBinding.progressBar.setVisibility(View.GONE);
                if (hasMore) {
                    footerBinding.progressBar.setVisibility(View.VISIBLE);
                    footerBinding.messageText.setText("正在加载更多");
                } else {
                    footerBinding.messageText.setText("---------------没有更多了---------------");
                }
            }
            return;
        } else if(getViewType(holder) == 0){
            // Only one of the two bind calls runs, since a holder has a single type; both fall
            // through to the click wiring.
            bindItem((InBoundListItemBinding) holder.getBinding(), position);
        }
        if ((getViewType(holder) == 1)) {
            bindFailItem((InBoundFailListItemBinding) holder.getBinding(), position);
        }

        bindItemEvents(holder, position);
    }

    private void bindItemEvents(BindingHolder holder, int position) {
        if (clickEnabled) {
            // The position is captured when the row is bound, so a tap reports that index even if
            // the list has changed since.
            RxView.clicks(holder.getBinding().getRoot()).subscribe((v) -> onItemClick(holder.getBinding(), position));
        }
        if (longClickEnabled) {
            RxView.longClicks(holder.getBinding().getRoot()).subscribe((v) -> onItemLongClick(holder.getBinding(), position));
        }
    }

    public abstract void bindItem(InBoundListItemBinding binding, int position);

    public abstract void bindFailItem(InBoundFailListItemBinding binding, int position);


    public InBoundOrder getItem(int position) {
        // Out-of-range positions return null.
        if (position < 0 || position >= orders.size()) {
            return null;
        }
        return orders.get(position);
    }

    @Override
    public int getItemCount() {
        // The empty and error states show one row; otherwise the footer adds one, so 3 orders with
        // a footer give 4 rows.
        if ((orders.isEmpty() || showError)) {
            return 1;
        } else {
            if (footerEnabled) {
                return orders.size() + 1;
            } else {
                return orders.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The error row wins over orders; the empty row only shows without an error.
        if (orders.isEmpty() && !showError) {
            return -1;
        } else if (showError) {
            return -2;
        } else if (footerEnabled && position == getItemCount() - 1) {
            return -3;
        } else if (orders.get(position).status == -1) {
            return 1;
        }else{
            return 0;
        }
    }

    public void onBindEmptyView(EmptyViewBinding binding) {

    }

    public void setShowError(boolean showError) {
        // With true the list collapses to one error row even when orders exist.
        this.showError = showError;
        notifyDataSetChanged();
    }



    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Types 0 and 1 inflate the normal and fail item layouts; the three state types use the
        // caller's layout when set, or the built-in one.
        BindingHolder holder = null;
        if(viewType ==-1){
            holder = BindingHolder.create(parent, emptyLayoutResId == -1 ? R.layout.empty_view : emptyLayoutResId);
            viewTypes.put(holder, -1);
        }
        if (viewType == -2) {
            holder = BindingHolder.create(parent, errorLayoutResId == -1 ? R.layout.error_view : errorLayoutResId);
            viewTypes.put(holder, -2);
        }
        if (viewType == -3) {
            holder = BindingHolder.create(parent, footerLayoutResId == -1 ? R.layout.footer_view : footerLayoutResId);
            viewTypes.put(holder, -3);
        }
        if(viewType == 0){
            holder = BindingHolder.create(parent, R.layout.in_bound_list_item);
            viewTypes.put(holder, 0);
        }
        if(viewType == 1){
            holder = BindingHolder.create(parent, R.layout.in_bound_fail_list_item);
            viewTypes.put(holder, 1);
        }

        return holder;
    }

    public void onItemClick(ViewDataBinding binding, int position) {

    }


    public void onRetry() {

    }

    public void onItemLongClick(ViewDataBinding binding, int position) {

    }

    public List<InBoundOrder> getItems() {
        return orders;
    }


    public void setOrders(boolean hasMore, List<InBoundOrder> orders) {
        // A null list empties the adapter; hasMore controls the footer's text.
        this.hasMore = hasMore;
        this.orders.clear();
        if (orders != null) {
            this.orders.addAll(orders);
        }
        notifyDataSetChanged();
    }

    public int getViewType(BindingHolder holder) {
        // A holder missing from the map counts as type 0.
        return viewTypes.get(holder) != null ? viewTypes.get(holder) : 0;
    }


    public interface EmptyListener {
        void onBind(ViewDataBinding binding);
    }

    public interface ErrorListener {
        void onBind(ViewDataBinding binding);
    }

    public interface FooterListener {
        void onBind(ViewDataBinding binding);
    }
}

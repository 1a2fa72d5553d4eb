/*
 * Holds a list of items of type V and shows them through a data-binding row layout, or as a single
 * loading, error or empty row, with an optional header row before the items and footer row after
 * them. getItemCount and getItemViewType decide which row sits at each position;
 * onCreateViewHolder records each special holder's type in viewTypes and onBindViewHolder reads it
 * back through getViewType, so item holders, which are not recorded, read as 0. The load-more
 * state is shared with BestRecyclerView, which checks canLoadMore and isLoadingMore and calls
 * startLoadingMore; addItems, replaceItems and setShowError clear it again.
 */
package com.ixvoro.android.nearby.widget.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.databinding.EmptyViewBinding;
import com.ixvoro.android.nearby.databinding.ErrorViewBinding;
import com.ixvoro.android.nearby.databinding.FooterViewBinding;
import com.ixvoro.android.nearby.databinding.LoadingLayoutBinding;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import com.jakewharton.rxbinding2.view.RxView;

/**
 * T is the generated binding class of the item layout and V the item type; subclasses fill each
 * row in bindItem.
 */
public abstract class
BindingAdapter<T extends ViewDataBinding, V> extends RecyclerSwipeAdapter<BindingHolder> implements RecyclerCallback {
    private List<V> items = new ArrayList<>();

    private int layoutResId;
    /**
     * -1 means use the built-in layout; a custom id is set together with the listener that binds
     * it.
     */
    private int emptyLayoutResId = -1, errorLayoutResId = -1, footerLayoutResId = -1, loadingLayoutResId = -1, headerLayoutResId = -1;

    private boolean clickEnabled = true;
    private boolean longClickEnabled = true;
    private boolean showLoading = false;
    private boolean showError = false;
    private boolean hasMore = false;
    private boolean footerEnabled = false;
    /**
     * True from a load-more request until the next data or error update; while true the loading
     * row is not shown.
     */
    private boolean loadingMore = false;
    private boolean headerEnabled = false;

    private EmptyListener emptyListener;
    private ErrorListener errorListener;
    private FooterListener footerListener;
    private LoadingListener loadingListener;
    private HeaderListener headerListener;

    /**
     * Maps a holder to its special view type; item holders are never put here.
     */
    private HashMap<BindingHolder, Integer> viewTypes = new HashMap<>();

    public BindingAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public abstract void bindItem(T binding, int position);

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        // With a custom layout the matching listener binds it; otherwise the built-in binding is
        // cast to its generated class.
        if (getViewType(holder) == -1) {
            if(emptyLayoutResId != -1){
                emptyListener.onBind(holder.getBinding());
            } else {
                onBindEmptyView((EmptyViewBinding) holder.getBinding());
            }
        } else if (getViewType(holder) == -2) {
            if(errorLayoutResId != -1){
                errorListener.onBind(holder.getBinding());
            } else {
                ErrorViewBinding errorBinding = (ErrorViewBinding) holder.getBinding();
                // A tap on the error row's root calls onRetry.
                RxView.clicks(errorBinding.rootLayout).subscribe((r -> onRetry()));
            }
        } else if (getViewType(holder) == 1) {
            if(footerLayoutResId != -1){
                footerListener.onBind(holder.getBinding());
            } else {
                FooterViewBinding footerBinding = (FooterViewBinding) holder.getBinding();
                // The progress bar is hidden first and shown again only while more pages are
                // expected, so a recycled footer never keeps a stale spinner.
                footerBinding.progressBar.setVisibility(View.GONE);
                if (hasMore) {
                    footerBinding.progressBar.setVisibility(View.VISIBLE);
                    footerBinding.messageText.setText("正在加载更多");
                    footerBinding.messageText.setTextColor(footerBinding.messageText.getContext().getResources().getColor(com.ixvoro.android.nearby.hprint.R.color.colorAccent));
                } else {
                    footerBinding.messageText.setText("------没有更多了------");
                    footerBinding.messageText.setTextColor(footerBinding.messageText.getContext().getResources().getColor(R.color.textMinorColor));
                }
            }
        } else if (getViewType(holder) == -4) {
            if(headerLayoutResId != -1){
                headerListener.onBind(holder.getBinding());
            } else {
                //do nothing
            }
        } else if (getViewType(holder) == -3) {
            if(loadingLayoutResId != -1){
                loadingListener.onBind(holder.getBinding());
            } else {
                ((LoadingLayoutBinding) holder.getBinding()).tipText.setText("玩命加载中");
            }
        } else {
            // Item positions skip the header row: with a header, position 3 binds item 2.
            if (headerEnabled) {
                bindItem((T) holder.getBinding(), position - 1);
                bindClickEvents(holder, position - 1);
            } else {
                bindItem((T) holder.getBinding(), position);
                bindClickEvents(holder, position);
            }
        }

    }

    private void bindClickEvents(BindingHolder holder, int position) {
        if (clickEnabled) {
            // The position is looked up when the tap happens, not when the row is bound.
            RxView.clicks(holder.getBinding().getRoot()).subscribe((v) -> onItemClick((T) holder.getBinding(), currentPosition(holder, position)));
        }
        if (longClickEnabled) {
            RxView.longClicks(holder.getBinding().getRoot()).subscribe((v) -> onItemLongClick((T) holder.getBinding(), currentPosition(holder, position)));
        }
    }

    private int currentPosition(BindingHolder holder, int boundPosition) {
        // A holder being removed or not yet laid out reports a negative position, and the bound
        // position is used then; with a header, adapter position 4 maps to item 3.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition < 0) {
            return boundPosition;
        }
        return headerEnabled ? adapterPosition - 1 : adapterPosition;
    }

    public boolean isEmpty(){
        return items.isEmpty();
    }

    boolean isLoadingMore() {
        return loadingMore;
    }

    void startLoadingMore() {
        loadingMore = true;
    }

    boolean canLoadMore() {
        // No request for an empty list, after an update that said there is no more, or while the
        // error row is shown.
        return !items.isEmpty() && hasMore && !showError;
    }

    @Nullable
    public V getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position < 0 || position >= items.size()) {
            return null;
        }

        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // Loading, error and empty states each collapse the list to one row. Otherwise header and
        // footer each add one: 5 items with both give 7 rows, header at 0, items at 1 to 5, footer
        // at 6.
        if ((showLoading && !loadingMore && isEmpty()) || showError || items.isEmpty()) {
            return 1;
        } else {
            if (headerEnabled && footerEnabled) {
                return items.size() + 2;
            } else if (footerEnabled) {
                return items.size() + 1;
            } else if (headerEnabled) {
                return items.size() + 1;
            } else {
                return items.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // State rows are checked first, in the order loading, error, empty; only then do the
        // header and footer positions apply.
        if ((showLoading && !loadingMore && isEmpty())) {
            return -3;
        } else if (showError) {
            return -2;
        } else if (items.isEmpty()) {
            return -1;
        } else if (footerEnabled && position == getItemCount() - 1) {
            return 1;
        } else if (headerEnabled && position == 0) {
            return -4;
        } else {
            // Any other position falls to the parent's type, which onCreateViewHolder treats as an
            // item row when it is 0.
            return super.getItemViewType(position);
        }
    }

    public void onBindEmptyView(EmptyViewBinding binding) {

    }

    public void setShowError(boolean showError) {
        // Showing or hiding the error also ends any pending load-more, so the next request can
        // fire.
        loadingMore = false;

        this.showError = showError;
        notifyDataSetChanged();
    }

    public void setShowLoading(boolean showLoading) {
        // The loading row only appears while the list is empty and no load-more is pending.
        this.showLoading = showLoading;
        notifyDataSetChanged();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingHolder holder = null;

        if (viewType == 0) {
            return BindingHolder.create(parent, layoutResId);
        }
        // Each special type inflates the caller's layout when one was set, or the built-in layout
        // otherwise.
        if (viewType == -1) {
            holder = BindingHolder.create(parent, emptyLayoutResId == -1 ? R.layout.empty_view : emptyLayoutResId);
            viewTypes.put(holder, -1);
        }
        if (viewType == -2) {
            holder = BindingHolder.create(parent, errorLayoutResId == -1 ? R.layout.error_view : errorLayoutResId);
            viewTypes.put(holder, -2);
        }
        if (viewType == -3) {
            holder = BindingHolder.create(parent, loadingLayoutResId == -1 ? R.layout.loading_layout : loadingLayoutResId);
            viewTypes.put(holder, -3);
        }
        if (viewType == -4) {
            holder = BindingHolder.create(parent, headerLayoutResId == -1 ? R.layout.header_view : headerLayoutResId);
            viewTypes.put(holder, -4);
        }
        if (viewType == 1) {
            holder = BindingHolder.create(parent, footerLayoutResId == -1 ? R.layout.footer_view : footerLayoutResId);
            viewTypes.put(holder, 1);
        }

        return holder;
    }

    public void onItemClick(T binding, int position) {

    }

    public void onRetry() {

    }

    public void onItemLongClick(T binding, int position) {

    }

    /**
     * Returns the live list, so changes made through it reach the screen only after a notify call.
     */
    public List<V> getItems() {
        return items;
    }

    public void setItem(int position, V item) {
        // Null items and out-of-range positions are ignored without a refresh.
        if (item == null) return;
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.set(position, item);
        notifyDataSetChanged();
    }

    @Nullable
    public V removeItem(int position) {
        V result;
        if (position < 0 || position >= items.size()) {
            return null;
        }
        result = items.remove(position);
        notifyDataSetChanged();
        return result;
    }

    /**
     * A null list empties the adapter; hasMore then drives the footer text and whether load-more
     * can fire again.
     */
    public void replaceItems(boolean hasMore, List<V> items) {
        this.loadingMore = false;
        this.hasMore = hasMore;

        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public BindingAdapter<T, V> setHeaderEnabled(boolean headerEnabled) {
        // Neither the header nor the footer flag setter notifies, so set them before data arrives
        // or refresh afterwards.
        this.headerEnabled = headerEnabled;
        return this;
    }

    public void addItem(int position, V item) {
        if (item == null) return;
        // Null items are skipped; a position outside 0..size throws from List.add.
        items.add(position, item);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(boolean hasMore, V... items) {
        // The varargs are wrapped as a fixed-size list whose elements are then added to items.
        addItems(hasMore, Arrays.asList(items));
    }

    public void addItems(boolean hasMore, List<V> items) {
        loadingMore = false;
        this.hasMore = hasMore;

        // An empty or null page still updates hasMore, clears the pending flag and refreshes,
        // which is how the footer switches to its no-more text.
        if (items != null && !items.isEmpty()){
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public BindingAdapter<T, V> setFooterEnabled(boolean footerEnabled) {
        this.footerEnabled = footerEnabled;
        return this;
    }

    public BindingAdapter<T, V> setEmptyView(int emptyLayoutResId, EmptyListener listener) {
        // onBindViewHolder calls this listener whenever the id is not -1.
        this.emptyLayoutResId = emptyLayoutResId;
        this.emptyListener = listener;
        return this;
    }

    public BindingAdapter<T, V> setErrorView(int errorLayoutResId, ErrorListener listener) {
        this.errorLayoutResId = errorLayoutResId;
        this.errorListener = listener;
        return this;
    }

    public BindingAdapter<T, V> setFooterView(int footerLayoutResId, FooterListener listener) {
        this.footerLayoutResId = footerLayoutResId;
        this.footerListener = listener;
        return this;
    }

    public BindingAdapter<T, V> setHeaderView(int headerLayoutResId, HeaderListener listener) {
        this.headerLayoutResId = headerLayoutResId;
        this.headerListener = listener;
        return this;
    }

    public int getViewType(BindingHolder holder) {
        return viewTypes.get(holder) != null ? viewTypes.get(holder) : 0;
    }

    public void removeAt(int i) {
        // removeItem already refreshes everything; the removal notice for index i follows.
        removeItem(i);
        notifyItemRemoved(i);
    }

    public void moveItem(int fromPosition, int toPosition) {//移动
        // Adjacent swaps shift the items in between: moving 1 to 3 in [a, b, c, d] gives [a, c, b,
        // d] then [a, c, d, b].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * All five listener interfaces share one shape and receive the untyped binding, which the
     * caller casts to its own layout's class.
     */
    public interface EmptyListener {
        void onBind(ViewDataBinding binding);
    }

    public interface ErrorListener {
        void onBind(ViewDataBinding binding);
    }

    public interface FooterListener {
        void onBind(ViewDataBinding binding);
    }

    public interface LoadingListener {
        void onBind(ViewDataBinding binding);
    }

    public interface HeaderListener {
        void onBind(ViewDataBinding binding);
    }
}

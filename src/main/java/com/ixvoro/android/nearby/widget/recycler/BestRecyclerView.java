/*
 * Extends RecyclerView to request the next page when scrolling stops on the last row, and accepts
 * only a BindingAdapter, optionally wrapped in a slide-in animation adapter. Every listener passed
 * to addOnScrollListener is wrapped in a LoadMoreScrollListener that runs the load-more check
 * before forwarding events, and the constructor adds one wrapper with no delegate so the check
 * runs even when callers add none. Each wrapper records the last visible position in onScrolled
 * and reads it when scrolling goes idle; the pending-load flag itself lives in the BindingAdapter.
 */
package com.ixvoro.android.nearby.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.BounceInterpolator;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

public class BestRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private class LoadMoreScrollListener extends OnScrollListener {
        private OnScrollListener delegate;
        /**
         * Updated on each scroll; with a layout manager other than LinearLayoutManager or
         * GridLayoutManager it keeps its last value, starting at 0.
         */
        private int lastVisiblePosition;

        public LoadMoreScrollListener(OnScrollListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Example: 10 items plus a footer give a count of 11, so going idle with position 10
            // visible, and 11 >= pageSize 10, triggers; an adapter count below pageSize never
            // does.
            if (newState == SCROLL_STATE_IDLE && lastVisiblePosition + 1 == getAdapter().getItemCount()
                    && getAdapter().getItemCount() >= pageSize) {
                if (mOnLoadMoreLister != null && bindingAdapter.canLoadMore() && !bindingAdapter.isLoadingMore()) {
                    // Setting the flag before the callback keeps later idle events from firing a
                    // second request until the adapter gets new data or an error state.
                    bindingAdapter.startLoadingMore();
                    mOnLoadMoreLister.onLoadMore();
                }
            }

            if (delegate != null) {
                delegate.onScrollStateChanged(recyclerView, newState);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (getLayoutManager() instanceof LinearLayoutManager) {
                lastVisiblePosition = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            } else if (getLayoutManager() instanceof GridLayoutManager) {
                lastVisiblePosition = ((GridLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            }

            if (delegate != null) {
                delegate.onScrolled(recyclerView, dx, dy);
            }
        }
    }

    private BindingAdapter bindingAdapter;

    private final List<LoadMoreScrollListener> scrollWrappers = new ArrayList<>();

    OnLoadMoreListener mOnLoadMoreLister = null;

    private boolean showAnimate = false;

    /**
     * Minimum adapter item count before load-more can fire.
     */
    private int pageSize = 10;

    public BestRecyclerView(Context context) {
        this(context, null);
    }

    @Override
    public void addOnScrollListener(OnScrollListener listener) {
        LoadMoreScrollListener wrapper = new LoadMoreScrollListener(listener);
        scrollWrappers.add(wrapper);
        super.addOnScrollListener(wrapper);
    }

    @Override
    public void removeOnScrollListener(OnScrollListener listener) {
        for (LoadMoreScrollListener wrapper : scrollWrappers) {
            // Matching is by identity on the wrapped delegate, so passing null removes the
            // constructor's own wrapper and with it the load-more check.
            if (wrapper.delegate == listener) {
                scrollWrappers.remove(wrapper);
                super.removeOnScrollListener(wrapper);
                return;
            }
        }
        super.removeOnScrollListener(listener);
    }

    @Override
    public void clearOnScrollListeners() {
        // This also drops the constructor's wrapper, so load-more stops until another listener is
        // added.
        scrollWrappers.clear();
        super.clearOnScrollListeners();
    }

    public BestRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public BestRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        addOnScrollListener(null);
        setVerticalScrollBarEnabled(true);
    }

    /**
     * Must be called before setAdapter, since the flag is only read there.
     */
    public BestRecyclerView animate(boolean showAnimat){
        this.showAnimate = showAnimat;
        return this;
    }

    public void setOnLoadMoreLister(OnLoadMoreListener listener){
        this.mOnLoadMoreLister = listener;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Any other adapter type throws; null detaches the adapter.
        if(adapter != null && !(adapter instanceof BindingAdapter)){
            throw new IllegalArgumentException("adapter type error, should use BindingAdapter");
        }

        // Kept separately because getAdapter may return the animation wrapper, while the scroll
        // listener needs the BindingAdapter's load-more methods.
        bindingAdapter = (BindingAdapter) adapter;//用于检查用户赋予recycleView的adapter
        if(showAnimate && adapter != null){
            AnimationAdapter animAdapter = new SlideInBottomAnimationAdapter(bindingAdapter);
            animAdapter.setDuration(1000);
            animAdapter.setInterpolator(new BounceInterpolator());
            // With first-only off, rows animate every time they are bound, not only the first
            // time.
            animAdapter.setFirstOnly(false);
            super.setAdapter(animAdapter);
        } else {
            super.setAdapter(bindingAdapter);
        }
    }
}

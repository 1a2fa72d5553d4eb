/*
 * Base fragment that inflates a data-binding layout from the subclass's layout id and turns the
 * user-visible hint into two hooks: a one-time lazyLoad and onVisibleChanged. onViewCreated and
 * setUserVisibleHint share the cachedView, firstLoad and visibleLoaded flags. Whichever of them
 * first runs with the view present and the fragment visible fires lazyLoad. resetState in onCreate
 * and onDestroy restores the flags for each new fragment lifetime.
 */
package com.ixvoro.android.nearby.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

abstract public class BaseFragment<T extends ViewDataBinding> extends Fragment {

    /**
     * Assigned in onCreateView; subclasses reach their views through it once the view has been
     * created.
     */
    protected T binding;

    //是否使用缓存的view, 默认true
    private boolean useCachedView;

    private View cachedView;
    private boolean visibleLoaded;
    /**
     * True until lazyLoad has run once in this fragment lifetime; only resetState sets it back.
     */
    private boolean firstLoad;

    protected abstract
    @LayoutRes
    int getLayoutId();

    protected void lazyLoad() {

    }

    protected void onVisibleChanged(boolean visible) {

    }

    private void resetState() {
        firstLoad = true;
        visibleLoaded = false;
        cachedView = null;
        useCachedView = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resetState();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (cachedView == null) {
            cachedView = view;
            // setUserVisibleHint ignores hints that arrive before a view exists, so the visible
            // case is replayed here.
            if (getUserVisibleHint()) {
                if (firstLoad) {
                    lazyLoad();
                    firstLoad = false;
                }
                onVisibleChanged(true);
                visibleLoaded = true;
            }
        }

        if (useCachedView) {
            if (cachedView != null) {
                view = cachedView;
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before onViewCreated are dropped here, because onViewCreated checks
        // the current hint itself.
        if (cachedView == null) {
            return;
        }
        if (firstLoad && isVisibleToUser) {
            lazyLoad();
            firstLoad = false;
        }
        if (isVisibleToUser) {
            onVisibleChanged(true);
            visibleLoaded = true;
        } else {
            // Hidden is reported only after a visible report, so a fragment that was never shown
            // gets no onVisibleChanged(false).
            if (visibleLoaded) {
                visibleLoaded = false;
                onVisibleChanged(false);
            }
        }
    }
}

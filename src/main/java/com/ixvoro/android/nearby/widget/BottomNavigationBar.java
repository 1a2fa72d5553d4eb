/*
 * A five-tab bottom bar that keeps the current tab index and reports changes to a
 * TabSelectedListener. Each tab click is throttled and goes to selectPosition, which marks the
 * views as selected and calls onUnselected, onSelected or onReselected. Nothing happens, including
 * the selected state of the views, until a listener is set.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.databinding.BottomNavigationBarBinding;

import java.util.concurrent.TimeUnit;

public class BottomNavigationBar extends FrameLayout {

    private BottomNavigationBarBinding binding;
    private TabSelectedListener tabSelectedListener;
    /**
     * Index of the selected tab, 0 to 4; it starts at 0 even before any tab view is marked
     * selected.
     */
    private int currentPosition = 0;

    public BottomNavigationBar(@NonNull Context context) {
        super(context);
        initView();
    }

    public BottomNavigationBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        binding = BottomNavigationBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Called before any listener can be set, so this returns at once and leaves no tab marked;
        // callers select a tab after setTabSelectedListener.
        selectPosition(0, true);
        // throttleFirst lets the first click through and drops further clicks on the same tab for
        // one second.
        RxView.clicks(binding.tabFirst)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    selectPosition(0, true);
                });
        RxView.clicks(binding.tabSecond)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    selectPosition(1, true);
                });
        // The third tab listens on tabThirdClick, while getSpecificView marks tabThird as
        // selected.
        RxView.clicks(binding.tabThirdClick)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    selectPosition(2, true);
                });
        RxView.clicks(binding.tabFourth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    selectPosition(3, true);
                });
        RxView.clicks(binding.tabFifth)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> {
                    selectPosition(4, true);
                });
    }

    public BottomNavigationBarBinding getBinding() {
        return binding;
    }

    /**
     * Any position outside 1 to 4, including negative values, maps to the first tab.
     */
    public View getSpecificView(int position) {
        switch (position) {
            case 1:
                return binding.tabSecond;
            case 2:
                return binding.tabThird;
            case 3:
                return binding.tabFourth;
            case 4:
                return binding.tabFifth;
            default:
                return binding.tabFirst;
        }
    }

    /**
     * With needListener true, tapping the current tab only calls onReselected. Otherwise, for
     * example going from 0 to 2: onUnselected(0), tabFirst deselected, tabThird selected,
     * onSelected(2), then currentPosition becomes 2. With needListener false and the same
     * position, unselect and select both run on that tab.
     */
    public void selectPosition(int position, boolean needListener) {
        if (tabSelectedListener == null) {
            return;
        }
        if (needListener && currentPosition == position) {
            tabSelectedListener.onReselected(currentPosition);
            return;
        }
        tabSelectedListener.onUnselected(currentPosition);
        getSpecificView(currentPosition).setSelected(false);
        getSpecificView(position).setSelected(true);
        tabSelectedListener.onSelected(position);
        currentPosition = position;
    }

    public BottomNavigationBar setTabSelectedListener(TabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
        return this;
    }

    public interface TabSelectedListener {

        void onReselected(int currentPosition);

        void onUnselected(int lastPosition);

        void onSelected(int currentPosition);
    }
}

/*
 * Holds final, non-null references to seven views of one layout: a bar chart, three image views, a
 * recycler view, a title text and a toolbar. A subclass finds the views and passes them to the
 * protected constructor, which stores each one once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;

public abstract class StatisticsBinding extends ViewDataBinding {
    @NonNull
    public final BarChart chart;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Argument order must match the order in which the subclass casts its looked-up views.
     * Swapping the three ImageView parameters would still compile but would bind the wrong image.
     */
    protected StatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount, BarChart chart, ImageView firstImage, RecyclerView recyclerView, ImageView secondImage, ImageView thirdImage, TextView titleText, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.firstImage = firstImage;
        this.recyclerView = recyclerView;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}

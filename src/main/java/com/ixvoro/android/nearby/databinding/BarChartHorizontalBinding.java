/*
 * Exposes the layout's BarChart as a final field. Chart setup and data are applied by callers, not
 * here, and BarChartHorizontalBindingImpl supplies the view.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

public abstract class BarChartHorizontalBinding extends ViewDataBinding {
    @NonNull
    public final BarChart barChart;

    protected BarChartHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount, BarChart barChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barChart = barChart;
    }
}

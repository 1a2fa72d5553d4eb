// Stand-in for MPAndroidChart v3 (com.github.mikephil.charting.data): the value of one bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}

// Stand-in for MPAndroidChart v3 (com.github.mikephil.charting.interfaces.datasets): a set of bars.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /**
     * The entry at this x, or else the one with the nearest x; the second value (the y to prefer
     * among equal x) is not needed, as each x has one bar. Null when the set is empty.
     */
    BarEntry getEntryForXValue(float xValue, float closestToY);

    String getLabel();

    int getColor();

    boolean isHighlightEnabled();

    int getHighLightAlpha();
}

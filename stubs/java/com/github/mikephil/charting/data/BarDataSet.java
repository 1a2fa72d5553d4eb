// Stand-in for MPAndroidChart v3 (com.github.mikephil.charting.data): a labelled list of bars in one colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private boolean highlightEnabled = true;
    private int highLightAlpha = 120;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries != null ? entries : new ArrayList<>();
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    /** Alpha, 0 to 255, of the dark overlay on a highlighted bar. */
    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    /**
     * closestToY is ignored here, whereas MPAndroidChart uses it to choose among entries at the
     * nearest x; this scans every entry, so it needs no sorting by x, and on a tie keeps the
     * earlier entry.
     */
    @Override
    public BarEntry getEntryForXValue(float xValue, float closestToY) {
        BarEntry nearest = null;
        for (BarEntry entry : entries) {
            if (nearest == null || Math.abs(entry.getX() - xValue) < Math.abs(nearest.getX() - xValue)) {
                nearest = entry;
            }
        }
        return nearest;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public int getHighLightAlpha() {
        return highLightAlpha;
    }
}

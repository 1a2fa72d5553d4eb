/*
 * Maps a chart axis value to a label by using its integer part as an index into a settable list,
 * and returns "out" otherwise.
 */
package com.ixvoro.android.nearby.ui.mpformatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class StringAxisFormatter implements IAxisValueFormatter {

    public List<String> labels = null;

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }


    @Override
    public String getFormattedValue(float v, AxisBase axisBase) {
        // The cast truncates toward zero, so 2.7 reads labels[2] and -0.5 reads labels[0].
        int idx = (int) v;
        if (labels != null && idx >= 0 && idx < labels.size()) {
            return labels.get(idx);
        }
        return "out";
    }
}

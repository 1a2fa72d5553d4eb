package com.ixvoro.android.nearby.ui.mpformatter;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.ixvoro.android.nearby.R;

/**
 * Marker over a highlighted bar of the statistics charts: shows the bar's count in the layout's
 * TextView tvContent (layouts custom_marker_view and marker_text_new).
 */
public class TextMarkerView extends MarkerView {

    private final TextView tvContent;

    public TextMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The bars hold parcel counts, so the value is shown as a whole number.
        tvContent.setText(String.valueOf((int) e.getY()));
        super.refreshContent(e, highlight);
    }
}

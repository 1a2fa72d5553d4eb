// Stand-in for MPAndroidChart v3 (com.github.mikephil.charting.charts): a bar chart view with axes, grid, legend, values, highlights and markers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Bars stand on the left axis's scale, from its minimum (or 0) up; x labels come from the x
 * axis's formatter, one per whole x value, thinned to the label count. With scale minima above 1
 * only that share of the x range fits the view and a drag scrolls it. A tap selects the bar under
 * it (when touch is enabled), and each highlighted bar is darkened by its set's highlight alpha
 * and carries the marker. HorizontalBarChart lays the same out sideways.
 */
public class BarChart extends Chart {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final RectF content = new RectF();
    private BarData data;
    private boolean drawValueAboveBar = true;
    private boolean drawBarShadow;
    private boolean drawGridBackground;
    private float scaleX = 1f;
    private float scroll;
    private float lastTouchX;
    private float downX;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;
    private float yStep;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected boolean isHorizontal() {
        return false;
    }

    public void setData(BarData data) {
        this.data = data;
        highlights = null;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /** Removes the data; the chart shows its no-data text. */
    public void clear() {
        data = null;
        highlights = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    /**
     * The right axis only keeps its settings here and is never drawn, while the library draws it
     * by default.
     */
    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** The least zoom: scaleX 2 shows half of the x range at a time. */
    public void setScaleMinima(float scaleX, float scaleY) {
        // scaleY is ignored here, where the library also sets the least vertical zoom.
        this.scaleX = Math.max(1f, scaleX);
        invalidate();
    }

    @Override
    protected boolean hasData() {
        if (data == null) {
            return false;
        }
        for (IBarDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                return true;
            }
        }
        return false;
    }

    private void computeRanges() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        float dataMin = Float.MAX_VALUE;
        float dataMax = -Float.MAX_VALUE;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                dataMin = Math.min(dataMin, e.getY());
                dataMax = Math.max(dataMax, e.getY());
            }
        }
        xMin -= 0.5f;
        xMax += 0.5f;
        yMin = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : Math.min(0, dataMin);
        float span = Math.max(dataMax - yMin, 1f);
        int count = axisLeft.getLabelCount() - 1;
        if (axisLeft.isForceLabelsEnabled()) {
            yStep = span / count;
        } else {
            double raw = span / count;
            double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
            double[] nice = {1, 2, 2.5, 5, 10};
            double step = magnitude * 10;
            for (double n : nice) {
                if (n * magnitude >= raw) {
                    step = n * magnitude;
                    break;
                }
            }
            yStep = (float) Math.max(step, axisLeft.getGranularity());
        }
        yMax = yMin + (float) Math.ceil(span / yStep) * yStep;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeRanges();
        paint.setTextSize(dp(10));
        boolean legendShown = legend.isEnabled();
        float legendHeight = legendShown ? dp(20) : 0;
        boolean legendTop = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float labelHeight = dp(16);
        float leftWidth = axisLeft.isEnabled() ? paint.measureText(axisLeft.getFormattedLabel(yMax)) + dp(6) : dp(4);
        content.set(getPaddingLeft() + (isHorizontal() ? dp(40) : leftWidth),
                getPaddingTop() + (legendTop ? legendHeight : dp(8)),
                getWidth() - getPaddingRight() - dp(8),
                getHeight() - getPaddingBottom() - labelHeight - (legendTop ? 0 : legendHeight));
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawGridAndLabels(canvas);
        canvas.save();
        canvas.clipRect(content);
        drawBars(canvas);
        canvas.restore();
        if (legendShown) {
            drawLegend(canvas, legendTop ? getPaddingTop() + dp(4) : getHeight() - getPaddingBottom() - dp(4) - dp(10));
        }
    }

    /** Pixel along the value axis for a y value. */
    private float valuePos(float y) {
        float share = (y - yMin) / (yMax - yMin);
        return isHorizontal() ? content.left + share * content.width() : content.bottom - share * content.height();
    }

    /** Pixel along the category axis for an x value, after zoom and scroll. */
    private float categoryPos(float x) {
        float share = (x - xMin) / (xMax - xMin);
        return isHorizontal() ? content.top + share * content.height() * scaleX - scroll
                : content.left + share * content.width() * scaleX - scroll;
    }

    private float categoryLength() {
        return (isHorizontal() ? content.height() : content.width()) * scaleX;
    }

    private void drawGridAndLabels(Canvas canvas) {
        paint.setStrokeWidth(axisLeft.getGridLineWidth());
        for (float y = yMin; y <= yMax + yStep / 2; y += yStep) {
            float p = valuePos(y);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                paint.setPathEffect(axisLeft.getGridDashPathEffect());
                if (isHorizontal()) {
                    canvas.drawLine(p, content.top, p, content.bottom, paint);
                } else {
                    canvas.drawLine(content.left, p, content.right, p, paint);
                }
                paint.setPathEffect(null);
            }
            if (axisLeft.isEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                String label = axisLeft.getFormattedLabel(y);
                if (isHorizontal()) {
                    canvas.drawText(label, p - paint.measureText(label) / 2, content.bottom + dp(12), paint);
                } else {
                    canvas.drawText(label, content.left - paint.measureText(label) - dp(4), p + dp(4), paint);
                }
            }
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            if (isHorizontal()) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            } else {
                canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            }
        }
        if (!xAxis.isEnabled()) {
            return;
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(xAxis.getAxisLineColor());
            if (isHorizontal()) {
                canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            } else {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
        }
        int first = (int) Math.ceil(xMin);
        int last = (int) Math.floor(xMax);
        int visible = Math.max(1, (int) ((last - first + 1) / scaleX));
        int every = Math.max(Math.max(1, (int) Math.ceil(xAxis.getGranularity())),
                (int) Math.ceil(visible / (double) xAxis.getLabelCount()));
        paint.setColor(xAxis.getTextColor());
        for (int x = first; x <= last; x += every) {
            float p = categoryPos(x);
            String label = xAxis.getFormattedLabel(x);
            if (isHorizontal()) {
                if (p >= content.top && p <= content.bottom) {
                    canvas.drawText(label, content.left - paint.measureText(label) - dp(4), p + dp(4), paint);
                }
            } else if (p >= content.left && p <= content.right) {
                canvas.drawText(label, p - paint.measureText(label) / 2, content.bottom + dp(12), paint);
            }
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                if (isHorizontal()) {
                    canvas.drawLine(content.left, p, content.right, p, paint);
                } else {
                    canvas.drawLine(p, content.top, p, content.bottom, paint);
                }
                paint.setColor(xAxis.getTextColor());
            }
        }
    }

    private RectF barRect(BarEntry e) {
        float half = data.getBarWidth() / 2 / (xMax - xMin) * categoryLength();
        float c = categoryPos(e.getX());
        float base = valuePos(Math.max(yMin, 0));
        float end = valuePos(yMin + (e.getY() - yMin) * phaseY);
        return isHorizontal() ? new RectF(Math.min(base, end), c - half, Math.max(base, end), c + half)
                : new RectF(c - half, Math.min(base, end), c + half, Math.max(base, end));
    }

    private void drawBars(Canvas canvas) {
        paint.setTextSize(dp(data.getValueTextSize()));
        for (IBarDataSet set : data.getDataSets()) {
            int shown = (int) Math.ceil(set.getEntryCount() * phaseX);
            for (int i = 0; i < shown; i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF bar = barRect(e);
                if (drawBarShadow) {
                    // The shadow is a fixed translucent black here rather than the set's bar
                    // shadow color as in the library.
                    paint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(isHorizontal() ? new RectF(content.left, bar.top, content.right, bar.bottom)
                            : new RectF(bar.left, content.top, bar.right, content.bottom), paint);
                }
                paint.setColor(set.getColor());
                canvas.drawRect(bar, paint);
                if (Color.alpha(data.getValueTextColor()) > 0) {
                    paint.setColor(data.getValueTextColor());
                    // Values print as a whole number or through String.valueOf here, not through
                    // the set's value formatter as in the library.
                    String value = e.getY() == Math.rint(e.getY()) ? String.valueOf((long) e.getY()) : String.valueOf(e.getY());
                    float width = paint.measureText(value);
                    if (isHorizontal()) {
                        canvas.drawText(value, drawValueAboveBar ? bar.right + dp(2) : bar.right - width - dp(2),
                                bar.centerY() + dp(3), paint);
                    } else {
                        canvas.drawText(value, bar.centerX() - width / 2,
                                drawValueAboveBar ? bar.top - dp(3) : bar.top + dp(12), paint);
                    }
                }
            }
        }
        if (highlights == null) {
            return;
        }
        for (Highlight h : highlights) {
            IBarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            BarEntry e = set != null ? set.getEntryForXValue(h.getX(), h.getY()) : null;
            if (e == null || !set.isHighlightEnabled()) {
                continue;
            }
            RectF bar = barRect(e);
            paint.setColor(Color.argb(set.getHighLightAlpha(), 0, 0, 0));
            canvas.drawRect(bar, paint);
            if (marker != null) {
                marker.refreshContent(e, h);
                if (isHorizontal()) {
                    marker.draw(canvas, bar.right + marker.getWidth() / 2f, bar.centerY() + marker.getHeight() / 2f);
                } else {
                    marker.draw(canvas, bar.centerX(), bar.top);
                }
            }
        }
    }

    private void drawLegend(Canvas canvas, float top) {
        float size = dp(8);
        float gap = dp(6);
        paint.setTextSize(dp(10));
        float total = 0;
        for (IBarDataSet set : data.getDataSets()) {
            total += size + gap + paint.measureText(String.valueOf(set.getLabel())) + gap * 2;
        }
        float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? dp(8)
                : legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER ? (getWidth() - total) / 2
                : getWidth() - total - dp(8);
        for (IBarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + size / 2, top + size / 2, size / 2, paint);
            } else if (legend.getForm() == Legend.LegendForm.LINE) {
                canvas.drawLine(x, top + size / 2, x + size, top + size / 2, paint);
            } else {
                canvas.drawRect(x, top, x + size, top + size, paint);
            }
            x += size + gap;
            paint.setColor(legend.getTextColor());
            canvas.drawText(String.valueOf(set.getLabel()), x, top + size, paint);
            x += paint.measureText(String.valueOf(set.getLabel())) + gap * 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !hasData()) {
            return false;
        }
        float along = isHorizontal() ? event.getY() : event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = along;
                downX = along;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The only gesture here is a drag that scrolls a view zoomed by setScaleMinima;
                // the library also zooms by pinch and double tap.
                if (dragEnabled && scaleX > 1f) {
                    float max = categoryLength() - (isHorizontal() ? content.height() : content.width());
                    scroll = Math.max(0, Math.min(max, scroll - (along - lastTouchX)));
                    invalidate();
                }
                lastTouchX = along;
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(along - downX) < dp(8)) {
                    select(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    /** Selects the bar under the point, or clears the selection when there is none. */
    private void select(float px, float py) {
        for (int s = 0; s < data.getDataSets().size(); s++) {
            IBarDataSet set = data.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF bar = barRect(e);
                boolean hit = isHorizontal() ? py >= bar.top && py <= bar.bottom : px >= bar.left && px <= bar.right;
                // A second tap on the highlighted bar selects it again here, where the library
                // clears the highlight instead.
                if (hit && set.isHighlightEnabled()) {
                    Highlight h = new Highlight(e.getX(), e.getY(), s);
                    highlightValues(new Highlight[]{h});
                    if (selectionListener != null) {
                        selectionListener.onValueSelected(e, h);
                    }
                    return;
                }
            }
        }
        highlightValues(null);
        if (selectionListener != null) {
            selectionListener.onNothingSelected();
        }
    }
}

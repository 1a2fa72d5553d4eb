/*
 * Displays a bar chart of daily storeCount values passed as a JSON list in the launching intent,
 * with a permanent marker on every real bar. initView parses the records, configures the chart,
 * axes and legend, then calls renderChart. renderChart builds the labels, the entries and the
 * highlight array that the selection listener keeps reapplying. While resumed, the activity
 * listens to OrientationManager and closes itself when the device turns to portrait after a
 * different orientation has been seen.
 */
package com.ixvoro.android.nearby.ui.statistics.horizontal;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.OrientationManager;
import com.ixvoro.android.nearby.databinding.BarChartHorizontalBinding;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.model.response.MonthOperateResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.mpformatter.StringAxisFormatter;
import com.ixvoro.android.nearby.ui.mpformatter.TextMarkerView;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.fasterxml.jackson.core.type.TypeReference;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class BarChartHorizontalActivity extends AppCompatActivity implements BaseView, OrientationManager.OnScreenChangeListener {

    public static final String TAG = "图表横屏";
    public static final String KEY_TITLE = "title";
    public static final String KEY_DATA = "data";
    private List<MonthOperateResModel> records;
    private BarChartHorizontalBinding viewBinding;
    private StringAxisFormatter labelFormatter;
    /**
     * One highlight per real record, built in renderChart and reapplied on every tap so the
     * markers stay fixed.
     */
    private Highlight[] highlights;
    /**
     * Integer.MAX_VALUE means no orientation event has arrived yet, so a first event on its own
     * never finishes the activity.
     */
    private int lastScreenOrientation = Integer.MAX_VALUE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getActivityTitle() {
        return "TAG::" + getIntent().getStringExtra(KEY_TITLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bar_chart_horizontal;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        viewBinding = (BarChartHorizontalBinding) binding;
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        String initString = getIntent().getStringExtra(KEY_DATA);
        // records may be null here; every later use checks for that, and renderChart clears the
        // chart in that case.
        records = JsonUtil.fromJsonType(initString, new TypeReference<List<MonthOperateResModel>>() {
        });
        viewBinding.barChart.setTouchEnabled(true);
        viewBinding.barChart.setPinchZoom(false);
        viewBinding.barChart.setDrawBarShadow(false);
        viewBinding.barChart.setDrawValueAboveBar(true);
        viewBinding.barChart.setDrawGridBackground(false);
        viewBinding.barChart.animateXY(1500, 1500);
        viewBinding.barChart.setDragEnabled(true);
        viewBinding.barChart.setPinchZoom(false);
        viewBinding.barChart.setScaleXEnabled(false);
        viewBinding.barChart.setScaleYEnabled(false);
        viewBinding.barChart.setNoDataText("暂无数据");
        viewBinding.barChart.setNoDataTextColor(Color.parseColor("#ffe400"));
        viewBinding.barChart.setDescription(null);
        if (records != null && !records.isEmpty()) {
            // Sets a minimum horizontal zoom so crowded charts start zoomed in and are panned by
            // dragging. For example, 15 records start at 1.5x, 25 at 2x, and 10 or fewer at the
            // default.
            if (records.size() > 10 && records.size() <= 20) {
                viewBinding.barChart.setScaleMinima(1.5f, 1);
            }
            if (records.size() > 20) {
                viewBinding.barChart.setScaleMinima(2f, 1);
            }
        }
        @ColorInt int themeTextColor = Color.parseColor("#ffffff");
        labelFormatter = new StringAxisFormatter();

        XAxis xAxis = viewBinding.barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(themeTextColor);
        xAxis.setAxisLineColor(themeTextColor);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(labelFormatter);
        xAxis.setGranularityEnabled(true);//设置重复的值不显示
        xAxis.setGranularity(1.0f); // 禁止放大后x轴标签重绘
        if (records != null) {
            // The label count matches the slot count: renderChart pads fewer than 10 records up to
            // 10 slots, and otherwise there is one label per record.
            if (records.size() < 10) {
                xAxis.setLabelCount(10);
            } else {
                xAxis.setLabelCount(records.size());
            }
        }

        YAxis leftAxis = viewBinding.barChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);//左侧Y坐标线
        leftAxis.setDrawGridLines(true);//绘制内部格子格线
        leftAxis.setGridColor(Color.parseColor("#518dea"));
        leftAxis.enableGridDashedLine(DensityUtils.dpToPx(this, 3.0f), DensityUtils.dpToPx(this, 2.0f), 0);
        leftAxis.setGridLineWidth(1f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextColor(themeTextColor);
        // Bars grow from zero, and the left axis asks for four labels without forcing them.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(4, false);

        YAxis rightAxis = viewBinding.barChart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        // Only the left axis shows values.
        rightAxis.setEnabled(false);

        Legend legend = viewBinding.barChart.getLegend();
        legend.setTextColor(Color.WHITE);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setEnabled(true);

        // Whatever is tapped, or when nothing is, the stored highlights are restored, so user
        // input never changes the set of markers.
        viewBinding.barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                viewBinding.barChart.highlightValues(highlights);
            }

            @Override
            public void onNothingSelected() {
                viewBinding.barChart.highlightValues(highlights);
            }
        });
        // Runs last because it needs labelFormatter, which is created above.
        renderChart();
    }

    private void renderChart() {
        if (records == null) {
            viewBinding.barChart.clear();
            return;
        }

        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<BarEntry> values = new ArrayList<>();

        // Each record becomes one bar at x = index, labelled MM/dd from dayStr. DateTime.parse
        // must accept dayStr as an ISO date, or it throws.
        for (int i = 0; i < this.records.size(); i++) {
            DateTime dateTime = DateTime.parse(this.records.get(i).dayStr);
            xVals.add(dateTime.toString("MM/dd"));
            values.add(new BarEntry(i, this.records.get(i).storeCount));
        }
        // Pads to 10 slots with blank labels and zero-height bars; with 3 records, x = 3 through 9
        // are padding.
        if (records.size() < 10) {
            for (int i = records.size(); i < 10; i++) {
                xVals.add("");
                values.add(new BarEntry(i, 0));
            }
        }

        // The formatter maps x indices to these labels, so labels and entries must stay aligned by
        // index.
        labelFormatter.setLabels(xVals);

        BarDataSet barDataSet = new BarDataSet(values, "运单总数");
        barDataSet.setColor(Color.parseColor("#ffffff"));
        barDataSet.setHighlightEnabled(true);
        // Alpha 0 hides the highlight overlay, leaving only the marker view visible.
        barDataSet.setHighLightAlpha(0);

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet);
        BarData data = new BarData(dataSets);

        data.setValueTextSize(9f);
        // A fully transparent color keeps the value text above the bars from being visible.
        data.setValueTextColor(Color.parseColor("#00000000"));
        data.setBarWidth(0.2f);
        viewBinding.barChart.setData(data);

        MarkerView mv = new TextMarkerView(BarChartHorizontalActivity.this, R.layout.custom_marker_view);
        mv.setChartView(viewBinding.barChart);
        viewBinding.barChart.setMarker(mv);
        {   // highlights
            ArrayList<Highlight> tempHighlights = new ArrayList<>();
            // Only real records get highlights, not the padding. With 3 records the array holds 3
            // entries, at x = 0, 1 and 2 on data set 0.
            for (int i = 0; i < records.size(); i++) {
                IBarDataSet set = data.getDataSetByIndex(0);
                // Looks up the bar at x = i to reuse its y value for the highlight.
                float yVal = set.getEntryForXValue(i, Float.NaN).getY();
                tempHighlights.add(new Highlight(i, yVal, 0));
            }
            highlights = tempHighlights.toArray(new Highlight[0]);
            viewBinding.barChart.highlightValues(highlights);
        }
    }

    @Override
    protected void onDestroy() {
        Logger.info(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info(TAG, "pause");
        // The listener is registered only while the activity is resumed: added in onResume and
        // removed here.
        OrientationManager.getInstance().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info(TAG, "resume");
        OrientationManager.getInstance().addListener(this);
    }

    @Override
    public void onScreenChange(int screenOrientation) {
        if (SCREEN_ORIENTATION_PORTRAIT == screenOrientation) {
            //切换为竖屏
            Logger.info(TAG, "onRotate2Portrait");
            // Finishes only on a change into portrait from a known orientation: landscape followed
            // by portrait closes the activity, but a first event of portrait does not.
            if (lastScreenOrientation != screenOrientation && lastScreenOrientation != Integer.MAX_VALUE) {
                finish();
            }
        } else if (SCREEN_ORIENTATION_LANDSCAPE == screenOrientation) {
            //切换为横屏
            if (lastScreenOrientation != screenOrientation) {
                Logger.info(TAG, "onRotate2Landcape");
            }
        }
        // Recorded for every event, including orientations other than portrait and landscape.
        lastScreenOrientation = screenOrientation;
    }

    @Override
    public void openPage(Activity currentActivity, String title) {
        ActivityHelper.openPage(this, currentActivity, title);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String prefix, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, prefix, bitmap);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void onSoftEvent(boolean isOpen, View rootView) {
        ActivityHelper.onSoftEvent(this, isOpen, rootView);
    }
}

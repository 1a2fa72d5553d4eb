/*
 * Shows a month of operation statistics as a seven-slot bar chart and a per-day list, and opens a
 * landscape chart page when the device is rotated or the chart icon is tapped. The month lives in
 * titleText as a "YYYY-MM" string, with selectedMonth kept alongside it; the month buttons and the
 * picker change both and call loadMonthData, which passes the title text to the presenter. Results
 * arrive in setMonthOperateData or showLoadError, which re-register the orientation listener that
 * loadMonthData removed, so a rotation while a request is pending does not open the chart page.
 * onViewCreated runs setupChart, setupRecycler and setupActions before the first load because they
 * create the formatter, adapter and presenter used later.
 */
package com.ixvoro.android.nearby.ui.statistics;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.OrientationManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.StatisticListItemBinding;
import com.ixvoro.android.nearby.databinding.StatisticsBinding;
import com.ixvoro.android.nearby.databinding.ViewNotShowBinding;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.model.response.MonthOperateResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.ui.mpformatter.StringAxisFormatter;
import com.ixvoro.android.nearby.ui.mpformatter.TextMarkerView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

public class StatisticsFragment extends BaseFragment<StatisticsBinding> implements MonthStatsView,
        OrientationManager.OnScreenChangeListener {
    /**
     * X轴日期标签格式化器
     */
    private StringAxisFormatter formatter;
    /**
     * 上次屏幕方向，Integer.MAX_VALUE 表示未知
     */
    private int screenOrientation = Integer.MAX_VALUE;
    /**
     * 月份份运营统计数据列表
     */
    private List<MonthOperateResModel> monthData;
    /**
     * 选择的月份
     */
    private DateTime selectedMonth;
    private MonthStatsPresenter presenter;
    /**
     * Millis of the last successful month load; 0 means none yet, which blocks the reload in
     * resetState.
     */
    private long lastRefreshTime = 0L;

    private void showChart(List<MonthOperateResModel> data) {
        // A null or empty list clears the chart and leaves the previous labels in the formatter.
        if (data == null || data.isEmpty()) {
            binding.chart.clear();
            return;
        }

        // The bars come from the presenter's getLastWeekData, not from the whole list passed in.
        data = presenter.getLastWeekData(data);
        List<String> labels = new ArrayList<>();
        ArrayList<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Each dayStr is parsed and shown as "MM/dd", and its storeCount becomes the bar
            // height at x = i.
            labels.add(DateTime.parse(data.get(i).dayStr).toString("MM/dd"));
            values.add(new BarEntry(i, data.get(i).storeCount));
        }

        //补图表数据
        if (data.size() < 7) {
            // Pads to seven slots with blank labels and zero bars to match the seven x-axis
            // labels; with three days of data, entries are added at x = 3 to 6.
            for (int i = data.size(); i < 7; ++i) {
                labels.add("");
                values.add(new BarEntry(i, 0));
            }
        }
        formatter.setLabels(labels);

        BarDataSet barDataSet = new BarDataSet(values, "运单总数");
        // Bars are drawn white; a highlight alpha of 0 keeps highlighting from tinting them.
        barDataSet.setColor(Color.parseColor("#ffffff"));
        barDataSet.setHighlightEnabled(true);
        barDataSet.setHighLightAlpha(0);

        List<IBarDataSet> barDataSets = new ArrayList<>();
        barDataSets.add(barDataSet);

        //传递数据
        BarData barData = new BarData(barDataSets);
        barData.setValueTextSize(9f);
        // Value text uses a fully transparent color, so the numbers above the bars are hidden and
        // the marker view shows them instead.
        barData.setValueTextColor(Color.parseColor("#00000000"));
        barData.setBarWidth(0.2f);
        binding.chart.setData(barData);
        binding.chart.animateXY(1500, 1500); //添加动画效果


        //显示data值
        MarkerView mv = new TextMarkerView(getActivity(), R.layout.marker_text_new);
        mv.setChartView(binding.chart);
        binding.chart.setMarker(mv);
        List<Highlight> dataHighlights = new ArrayList<>();
        // Each real bar, but no padding slot, is highlighted so the marker is drawn over it;
        // entries are looked up by x in the single data set.
        for (int i = 0; i < data.size(); i++) {
            IBarDataSet dataSet = barData.getDataSetByIndex(0);
            BarEntry e = dataSet.getEntryForXValue((float) i, Float.NaN);
            Highlight highlight = new Highlight(i, e.getY(), 0);
            dataHighlights.add(highlight);
        }
        Highlight[] sales = dataHighlights.toArray(new Highlight[0]);
        binding.chart.highlightValues(sales);
    }

    private void resetState() {
        // Reloads only when the title shows the current month, a load has succeeded and 300,000 ms
        // have passed; a past month is never refreshed this way.
        if (TextUtils.equals(DateTime.now().toString("YYYY-MM"), binding.titleText.getText())
                && lastRefreshTime != 0
                && DateTime.now().getMillis() - lastRefreshTime >= 5 * 60 * 1000) {
            loadMonthData();
        }
    }

    private BindingAdapter adapter;

    /**
     * Created lazily and cached in the field; setupRecycler calls this before anything else reads
     * the adapter field directly.
     */
    private BindingAdapter getAdapter() {
        if (null == adapter) {
            adapter = new BindingAdapter<StatisticListItemBinding, MonthOperateResModel>(R.layout.statistic_list_item) {


                @Override
                public void onRetry() {
                    //reset error state and reload
                    adapter.setShowError(false);
                    // Clears the error row and reloads the month currently shown in the title.
                    loadMonthData();
                }

                @Override
                public void bindItem(StatisticListItemBinding binding, final int pos) {
                    //show the day statistic data
                    MonthOperateResModel day = getItem(pos);
                    // dayStr is parsed by DateTime and shown as "MM/dd"; each count label is a
                    // fixed Chinese prefix followed by the value.
                    binding.dateText.setText(new DateTime(day.dayStr).toString("MM/dd"));
                    binding.pickupCountText.setText("已取件数：" + day.pickupCount);
                    binding.rejectCountText.setText("拒收件数：" + day.rejectCount);
                    binding.waitPickupCountText.setText("待取件数：" + day.waitPickupCount);
                    binding.retentCountText.setText("滞留件数：" + day.retentCount);
                    binding.storeCountText.setText(String.valueOf(day.storeCount));
                }

                @Override
                public void onItemClick(StatisticListItemBinding binding, final int pos) {
                    MonthOperateResModel dayData = getItem(pos);
                    // Opens the courier statistics route with the tapped day's dayStr under
                    // "date".
                    RouteBuilder builder = Router.build("/statistic/StatisticsCourierActivity");
                    builder.withString("date", dayData.dayStr);
                    builder.navigation();
                }
            };
        }
        return adapter;
    }

    private void setupChart() {
        //chart config
        binding.chart.setTouchEnabled(false);
        binding.chart.setPinchZoom(false);
        binding.chart.setDrawBarShadow(false);
        binding.chart.setDrawValueAboveBar(true);
        binding.chart.setDrawGridBackground(false);
        binding.chart.setNoDataText("暂无数据");
        binding.chart.setNoDataTextColor(Color.parseColor("#ffe400"));
        binding.chart.setDescription(null);

        formatter = new StringAxisFormatter();

        int white = Color.parseColor("#ffffff");

        //xAxis config
        XAxis xAxis = binding.chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(white);
        xAxis.setAxisLineColor(white);
        xAxis.setDrawGridLines(false);
        // The shared formatter maps each x index to the label list that showChart fills in.
        xAxis.setValueFormatter(formatter);
        xAxis.setLabelCount(7);


        //left axis config
        YAxis leftAxis = binding.chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#518dea"));
        leftAxis.enableGridDashedLine(DensityUtils.dp2px(getActivity(), 3.0f), DensityUtils.dp2px(getActivity(), 2.0f), 0f);

        leftAxis.setGridLineWidth(1.0f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextColor(white);
        // The left axis starts at zero with four labels; the right axis is disabled below.
        leftAxis.setAxisMinimum(0);
        leftAxis.setLabelCount(4, false);

        //right axis config
        YAxis rightAxis = binding.chart.getAxisRight();
        rightAxis.setDrawAxisLine(true);
        rightAxis.setEnabled(false);

        //legend config
        Legend l = binding.chart.getLegend();
        l.setTextColor(Color.WHITE);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setEnabled(true);
    }

    private void setupRecycler() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dp2px(getActivity(), 3f)));
        binding.recyclerView.setAdapter(getAdapter());
    }

    private void setupActions() {
        //setup menus
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("业务统计");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        setHasOptionsMenu(true);

        // The presenter is created here, so setupActions must run before loadMonthData.
        presenter = new MonthStatsPresenterImpl(this);
        binding.titleText.setText(DateTime.now().toString("YYYY-MM"));
        selectedMonth = DateTime.now();

        //titles actions
        //向后翻月单击事件
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.thirdImage).subscribe(e -> {
            // Parses the current title, steps back one month and writes it back as "YYYY-MM";
            // selectedMonth is then rebuilt from the new title text.
            binding.titleText.setText(new DateTime(binding.titleText.getText().toString()).minusMonths(1)
                    .toString("YYYY-MM"));
            selectedMonth = new DateTime(binding.titleText.getText().toString());
            loadMonthData();
        });
        //向前翻月单击事件
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.secondImage).subscribe(e -> {
            // 不允许向前选择时间
            if (TextUtils.equals(binding.titleText.getText().toString(), DateTime.now().toString("YYYY-MM"))) {
                ToastUtil.showShort("已选择到最新月份");
                return;
            }
            binding.titleText.setText(new DateTime(binding.titleText.getText().toString()).plusMonths(1)
                    .toString("YYYY-MM"));
            selectedMonth = new DateTime(binding.titleText.getText().toString());
            loadMonthData();
        });
        //选择月份单击事件
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.titleText).subscribe(e -> {
            com.bigkoo.pickerview.TimePickerView.Builder builder = new com.bigkoo.pickerview.TimePickerView.Builder(getActivity(), (date, v) -> {
                DateTime selectedDateTime = new DateTime(date.getTime());
                DateTime nowDateTime = DateTime.now();

                // A picked date after now is replaced by now, so the title never shows a future
                // month; the picker range also ends at now.
                DateTime changeDateTime = (selectedDateTime.isAfterNow()) ? nowDateTime : selectedDateTime;
                binding.titleText.setText(changeDateTime.toString("YYYY-MM"));
                selectedMonth = changeDateTime;

                loadMonthData();
            });
            // Only the year and month wheels are shown, and the picker opens on selectedMonth.
            builder.setType(new boolean[]{true, true, false, false, false, false});
            builder.setCancelText("取消");
            builder.setSubmitText("确定");
            builder.setCancelColor(getActivity().getResources().getColor(R.color.text_main));
            builder.setSubmitColor(getActivity().getResources().getColor(R.color.colorPrimary));
            builder.setTitleBgColor(Color.WHITE);
            builder.setRangDate(null, DateTime.now().toCalendar(Locale.CHINA));
            builder.setLabel("年", "月", "日", "时", "分", "秒");
            com.bigkoo.pickerview.TimePickerView timePickerView = builder.build();
            timePickerView.setDate(selectedMonth.toCalendar(Locale.CHINA));
            timePickerView.show();
        });
        //图表点击事件
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.firstImage).subscribe(e -> {
            // The explanatory dialog is skipped once its checkbox has been ticked; the choice is
            // stored when "知道了" is pressed, and the chart page opens either way.
            if (SpConfig.getInstance().isDialogNotShow()) {
                openChartPage();
            } else {
                ViewNotShowBinding viewBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                        R.layout.view_not_show, (ViewGroup) getActivity().getWindow().getDecorView(), false);
                new AlertDialog.Builder(getActivity())
                        .setView(viewBinding.getRoot())
                        .setCancelable(false)
                        .setPositiveButton("知道了", (dialog1, which) -> {
                            SpConfig.getInstance().setDialogNotShow(viewBinding.checkBox.isChecked());
                            openChartPage();
                        }).show();
            }

        });
    }

    private void loadMonthData() {
        // The listener is dropped while the request is pending and re-added in setMonthOperateData
        // or showLoadError.
        OrientationManager.getInstance().removeListener(this);
        presenter.loadMonthOperate(binding.titleText.getText().toString());
    }

    private void openChartPage() {
        // Nothing opens while the list is empty; a toast says so instead.
        if (adapter.getItems().isEmpty()) {
            Logger.info("业务统计", "list is null");
            ToastUtil.showShort("暂无数据，无法横屏查看");
            return;
        }
        RouteBuilder builder = Router.build("/chart/BarChartHorizonalActivity");
        builder.withString("title", selectedMonth.toString("YYYY-MM"));
        // The reversed monthData copy is sent as JSON, with the selected month as the title.
        builder.withString("data", JsonUtil.toJson(monthData));
        builder.navigation();
    }

    @Override
    public void setMonthOperateData(List<MonthOperateResModel> data) {
        //show chart
        monthData = new ArrayList<>();
        if (data != null) {
            // Collections.copy needs a destination at least as long as the source, so monthData is
            // first filled with data.size() nulls, then overwritten and reversed; the list keeps
            // the original order while the chart and chart page get the reversed one.
            Collections.addAll(monthData, new MonthOperateResModel[data.size()]);
            Collections.copy(monthData, data);
            Collections.reverse(monthData);
        }
        // With null data monthData stays empty, and showChart then clears the chart.
        adapter.replaceItems(false, data);
        showChart(monthData);
        //add screen orientation listener
        OrientationManager.getInstance().addListener(this);
        // Records when this successful load finished, for resetState.
        lastRefreshTime = DateTime.now().getMillis();
    }

    @Override
    public void showLoadError() {
        adapter.setShowError(true);
        // A failed load still re-registers the listener, since loadMonthData removed it.
        OrientationManager.getInstance().addListener(this);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onDetach() {
        // presenter stays null if setupActions never ran, hence the check.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment stops listening; when shown again the orientation is reset to unknown
        // and a stale current-month view reloads.
        if (hidden) {
            OrientationManager.getInstance().removeListener(this);
        } else {
            Logger.info("业务统计", "onHiddenChanged");
            screenOrientation = Integer.MAX_VALUE;
            OrientationManager.getInstance().addListener(this);
            resetState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info("业务统计", "onPause");
        //remove orientation listener
        OrientationManager.getInstance().removeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the resume work; onHiddenChanged does it once the fragment is
        // shown.
        if (isHidden()) {
            return;
        }
        Logger.info("业务统计", "onResume");
        screenOrientation = Integer.MAX_VALUE;
        OrientationManager.getInstance().addListener(this);
        resetState();
    }

    @Override
    public void onScreenChange(int orientation) {
        // Opens the chart page only on a change to landscape from a known orientation; after
        // resume the first callback, even in landscape, only records it because screenOrientation
        // is still Integer.MAX_VALUE.
        if (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE == orientation && screenOrientation != orientation && screenOrientation != Integer.MAX_VALUE) {
            Logger.info("业务统计", "onRotate2Landscape");
            openChartPage();
        }

        // Turning back to portrait is only logged.
        if (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT == orientation && screenOrientation != orientation) {
            Logger.info("业务统计", "onRotate2Portrait");
        }
        screenOrientation = orientation;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.statistics;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupChart();
        setupRecycler();
        setupActions();
        // The first load uses the current month that setupActions wrote into the title.
        loadMonthData();
    }

    @Override
    public DateTime getSelectedDate() {
        // Exposes the chosen month through MonthStatsView; it starts as now and follows each title
        // change.
        return selectedMonth;
    }
}

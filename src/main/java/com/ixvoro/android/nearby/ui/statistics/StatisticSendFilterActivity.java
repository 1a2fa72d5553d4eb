/*
 * Lets the user choose statistics filters and returns them to the caller as an activity result.
 * Four grids keep their chosen row in int fields: date preset, order type, best type and source
 * type. Each bindItem checks its row from that field, and the three type grids also copy the
 * chosen row's code into a code field. initView builds the pickers, grids, listeners and option
 * lists, then calls rememberSelected to restore the launching Intent's choices. onCheckedChanged
 * turns the date preset into start and end strings. Confirm checks the dates and returns
 * everything with RESULT_OK.
 */
package com.ixvoro.android.nearby.ui.statistics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivitySendFilterBinding;
import com.ixvoro.android.nearby.databinding.ExpressItemSentRecordBinding;
import com.ixvoro.android.nearby.databinding.ItemStatsSendFilterBinding;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.model.other.BestType;
import com.ixvoro.android.nearby.model.other.OrderType;
import com.ixvoro.android.nearby.model.other.SourceType;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.bigkoo.pickerview.TimePickerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;

public class StatisticSendFilterActivity extends AppCompatActivity implements BaseView {

    private ActivitySendFilterBinding binding;
    private TimePickerView startPicker;
    private TimePickerView endPicker;
    private String startDate;
    private String endDate;

    /**
     * The date, position and time-selection keys are read from the launching Intent in
     * rememberSelected and written back on confirm; the code and title keys are only written.
     */
    public static final String KEY_START = "start";
    public static final String KEY_END = "end";
    /**
     * Request code 1107, under which a caller can match this screen's result.
     */
    public static final int RequestCode = 1107;
    public static final String KEY_TITLE = "title";
    public static final String KEY_TIME_SELECTION = "key_time_selection";
    public static final String ORDER_TYPE_CODE = "order_type_code";
    public static final String ORDER_TYPE_POSITION = "order_type_position";
    public static final String BEST_TYPE_CODE = "best_type_code";
    public static final String BEST_TYPE_POSITION = "best_type_position";
    public static final String SOURCE_TYPE_CODE = "source_type_code";
    public static final String SOURCE_TYPE_POSITION = "source_type_position";


    /**
     * Selected row of the order-type grid; 0 is the 全部 row.
     */
    public int selectedPosition = 0;
    /**
     * Selected row of the best-type grid, with the same 0 default.
     */
    public int courierSelection = 0;
    public int sourceSelection = 0;
    /**
     * Written by bindItem when the selected row is bound; null for the 全部 row or before that row
     * has been bound.
     */
    private String orderTypeCode;
    public String bestTypeCode;
    public String sourceTypeCode;
    /**
     * Index into the date options built in loadFilterOptions, matched to the cases in
     * onCheckedChanged.
     */
    private int timeSelection;

    public BindingAdapter<ItemStatsSendFilterBinding, OrderType> orderTypeAdapter =
            new BindingAdapter<ItemStatsSendFilterBinding, OrderType>(R.layout.item_stats_send_filter) {

                @Override
                public void bindItem(ItemStatsSendFilterBinding binding, int position) {
                    final OrderType ordertype = this.getItem(position);
                    if (ordertype == null) {
                        return;
                    }
                    binding.filter.setText(ordertype.name);
                    // Binding the selected row is what records its code; if that row is never
                    // bound, orderTypeCode keeps its old value.
                    if (position == selectedPosition) {
                        orderTypeCode = ordertype.code;
                        binding.filter.setChecked(true);
                    } else {
                        binding.filter.setChecked(false);
                    }
                }

                @Override
                public void onItemClick(ItemStatsSendFilterBinding binding, int position) {
                    // Rebinding every row moves the check mark and, through bindItem, updates the
                    // code.
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            };

    private BindingAdapter<ItemStatsSendFilterBinding, BestType> bestTypeAdapter =
            new BindingAdapter<ItemStatsSendFilterBinding, BestType>(R.layout.item_stats_send_filter) {

                @Override
                public void bindItem(ItemStatsSendFilterBinding binding, int position) {
                    final BestType cr = this.getItem(position);
                    if (cr == null) {
                        return;
                    }
                    binding.filter.setText(cr.name);
                    // Same pattern as the order-type grid: the selected row writes bestTypeCode as
                    // it is bound.
                    if (courierSelection == position) {
                        binding.filter.setChecked(true);
                        bestTypeCode = cr.code;
                    } else {
                        binding.filter.setChecked(false);

                    }
                }

                @Override
                public void onItemClick(ItemStatsSendFilterBinding binding, int position) {
                    super.onItemClick(binding, position);
                    courierSelection = position;
                    notifyDataSetChanged();
                }
            };

    private BindingAdapter<ItemStatsSendFilterBinding, SourceType> sourceTypeAdapter =
            new BindingAdapter<ItemStatsSendFilterBinding, SourceType>(R.layout.item_stats_send_filter) {
                @Override
                public void bindItem(ItemStatsSendFilterBinding binding, int position) {
                    final SourceType cr = this.getItem(position);
                    if (cr == null) {
                        return;
                    }
                    binding.filter.setText(cr.name);
                    // The selected row writes sourceTypeCode as it is bound.
                    if (sourceSelection == position) {
                        binding.filter.setChecked(true);
                        sourceTypeCode = cr.code;
                    } else {
                        binding.filter.setChecked(false);

                    }
                }

                @Override
                public void onItemClick(ItemStatsSendFilterBinding binding, int position) {
                    super.onItemClick(binding, position);
                    sourceSelection = position;
                    notifyDataSetChanged();
                }
            };

    private BindingAdapter<ExpressItemSentRecordBinding, String> dateOptionAdapter =
            new BindingAdapter<ExpressItemSentRecordBinding, String>(R.layout.express_item_sent_record) {
                @Override
                public void bindItem(ExpressItemSentRecordBinding binding, int position) {
                    final String cr = this.getItem(position);
                    if (cr == null) {
                        return;
                    }
                    binding.checkedTextView.setText(cr);
                    if (timeSelection == position) {
                        binding.checkedTextView.setChecked(true);
                    } else {
                        binding.checkedTextView.setChecked(false);
                    }
                }

                @Override
                public void onItemClick(ExpressItemSentRecordBinding binding, int position) {
                    super.onItemClick(binding, position);
                    timeSelection = position;
                    // Runs before the rebind so the new range and title are set; choosing the
                    // custom option also shows the start and end fields.
                    onCheckedChanged();
                    notifyDataSetChanged();
                }
            };

    /**
     * Sent back as KEY_TITLE; onCheckedChanged keeps it in step with the date preset.
     */
    private String title = "今天";

    private void loadFilterOptions() {
        // Three columns per grid.
        final int spanCount = 3;
        binding.rvDateOption.setLayoutManager(new GridLayoutManager(this, spanCount));
        binding.rvDateOption.setAdapter(dateOptionAdapter);
        // Order matters: the list index becomes timeSelection and must match the cases in
        // onCheckedChanged, from 0 for today to 5 for custom.
        final List<String> dateOptionList = new ArrayList<>();
        dateOptionList.add("今天");
        dateOptionList.add("本周");
        dateOptionList.add("本月");
        dateOptionList.add("最近7天");
        dateOptionList.add("最近30天");
        dateOptionList.add("自定义");
        dateOptionAdapter.replaceItems(false, dateOptionList);

        final List<OrderType> orderTypeList = new ArrayList<>();
        // Each type list starts with a 全部 entry whose code is null at position 0, which every
        // reset and missing extra selects.
        OrderType orderAll = new OrderType();
        orderAll.code = null;
        orderAll.name = "全部";
        orderTypeList.add(orderAll);

        OrderType orderLing = new OrderType();
        orderLing.code = "LING";
        orderLing.name = "星火寄件";
        orderTypeList.add(orderLing);

        OrderType orderSP = new OrderType();
        orderSP.code = "SP";
        orderSP.name = "SP寄件";
        orderTypeList.add(orderSP);


        orderTypeAdapter.replaceItems(false, orderTypeList);

        final List<BestType> bestTypeList = new ArrayList<>();
        BestType bestTypeNone = new BestType();
        bestTypeNone.code = null;
        bestTypeNone.name = "全部";
        bestTypeList.add(bestTypeNone);
        BestType bestTypeCommon = new BestType();
        bestTypeCommon.code = "normal";
        bestTypeCommon.name = "普通寄件";
        bestTypeList.add(bestTypeCommon);
        BestType bestType = new BestType();
        bestType.code = "mailbest";
        bestType.name = "我要寄示例速递";
        bestTypeList.add(bestType);

        bestTypeAdapter.replaceItems(false, bestTypeList);


        final List<SourceType> sourceTypeList = new ArrayList<>();

        SourceType sourceTypeNone = new SourceType();
        sourceTypeNone.code = null;
        sourceTypeNone.name = "全部";
        sourceTypeList.add(sourceTypeNone);
        SourceType sourceTypeApp = new SourceType();
        sourceTypeApp.code = "lingapp";
        sourceTypeApp.name = "App";
        sourceTypeList.add(sourceTypeApp);
        SourceType sourceTypeLingWx = new SourceType();
        sourceTypeLingWx.code = "lingwx";
        sourceTypeLingWx.name = "邻里快递";
        sourceTypeList.add(sourceTypeLingWx);
        SourceType sourceTypePC = new SourceType();
        sourceTypePC.code = "ling";
        sourceTypePC.name = "PC";
        sourceTypeList.add(sourceTypePC);

        sourceTypeAdapter.replaceItems(false, sourceTypeList);
    }

    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {
        // The base class supplies the generic binding; it is cast to this layout's binding type.
        binding = (ActivitySendFilterBinding) viewDataBinding;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        // Pickers are built once; the null checks stop a repeated initView from creating new ones.
        // Both pick year, month and day only, set the current moment as the range end so later
        // days cannot be picked, and open on the current day. Each callback writes the day as
        // yyyy-MM-dd to both the text view and the field.
        if (startPicker == null) {
            final TimePickerView.Builder builder = new TimePickerView.Builder(this, (date, v) -> {
                final String dateStr = new DateTime(date.getTime()).toString("yyyy-MM-dd");
                binding.tvStartDate.setText(dateStr);
                startDate = dateStr;
            });
            builder.setType(new boolean[]{true, true, true, false, false, false});
            builder.setRangDate(null, DateTime.now().toCalendar(Locale.US));
            startPicker = builder.build();
            startPicker.setDate(DateTime.now().toCalendar(Locale.US));
        }
        if (endPicker == null) {
            final TimePickerView.Builder builder = new TimePickerView.Builder(this, (date, v) -> {
                final String dateStr = new DateTime(date.getTime()).toString("yyyy-MM-dd");
                binding.tvEndDate.setText(dateStr);
                endDate = dateStr;
            });
            builder.setType(new boolean[]{true, true, true, false, false, false});
            builder.setRangDate(null, DateTime.now().toCalendar(Locale.US));
            endPicker = builder.build();
            endPicker.setDate(DateTime.now().toCalendar(Locale.US));
        }

        binding.rvOrderType.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvOrderType.setAdapter(orderTypeAdapter);
        binding.rvBestType.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvBestType.setAdapter(bestTypeAdapter);
        binding.rvSourceType.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvSourceType.setAdapter(sourceTypeAdapter);


        binding.btnConfirm.setOnClickListener(v -> {
            // A date is null after its field was tapped and no day was picked, or after clearing.
            // String order matches calendar order for zero-padded yyyy-MM-dd, so month 09 sorts
            // before 10.
            if (startDate == null || endDate == null) {
                ToastUtil.showShort("请选择起始和结束时间");
                return;
            }
            if (startDate.compareTo(endDate) > 0) {
                ToastUtil.showShort("开始时间不能大于结束时间");
                return;
            }
            // Every code may be null when 全部 is selected.
            final Intent data = new Intent();
            data.putExtra(KEY_START, startDate);
            data.putExtra(KEY_END, endDate);
            data.putExtra(ORDER_TYPE_CODE, orderTypeCode);
            data.putExtra(ORDER_TYPE_POSITION, selectedPosition);
            data.putExtra(BEST_TYPE_POSITION, courierSelection);
            data.putExtra(BEST_TYPE_CODE, bestTypeCode);
            data.putExtra(SOURCE_TYPE_POSITION, sourceSelection);
            data.putExtra(SOURCE_TYPE_CODE, sourceTypeCode);
            data.putExtra(KEY_TIME_SELECTION, timeSelection);
            data.putExtra(KEY_TITLE, title);
            setResult(RESULT_OK, data);
            finish();
        });
        binding.btnReset.setOnClickListener(v -> resetPage());
        // Opening one picker closes the other and clears this date until a day is picked, so
        // dismissing the picker leaves confirm blocked.
        binding.tvStartDate.setOnClickListener(v -> {
            if (endPicker != null && endPicker.isShowing()) {
                endPicker.dismiss();
            }
            startPicker.show();
            startDate = null;
        });
        binding.tvEndDate.setOnClickListener(v -> {
            if (startPicker != null && startPicker.isShowing()) {
                startPicker.dismiss();
            }
            endPicker.show();
            endDate = null;
        });
        // Clears both dates and their text; confirm then needs both picked again.
        binding.tvClearDate.setOnClickListener(v -> {
            startDate = null;
            endDate = null;
            binding.tvStartDate.setText(null);
            binding.tvEndDate.setText(null);
        });

        // Each reset link returns its grid to row 0 and rebinds so the code follows.
        binding.tvResetOrderType.setOnClickListener(v -> {
            selectedPosition = 0;
            orderTypeAdapter.notifyDataSetChanged();
        });
        binding.tvResetBestType.setOnClickListener(v -> {
            courierSelection = 0;
            bestTypeAdapter.notifyDataSetChanged();
        });

        binding.tvResetSourceType.setOnClickListener(v -> {
            sourceSelection = 0;
            sourceTypeAdapter.notifyDataSetChanged();
        });
        // Options are loaded before rememberSelected so the restored positions have rows to check;
        // the pickers must already exist because onCheckedChanged may call setDate on them.
        loadFilterOptions();
        rememberSelected();
    }

    @Override
    public String getActivityTitle() {
        return "条件筛选";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_filter;
    }

    @Override
    public Destroyable getPresenter() {
        // There is no presenter here; initPresenter is empty as well.
        return null;
    }

    /**
     * These BaseView methods each forward to ActivityHelper, passing this activity.
     */
    @Override
    public void dispatchText(Activity activity, String text) {
        ActivityHelper.dispatchText(this, activity, text);
    }

    @Override
    public void setupMenu(Menu menu) {
        ActivityHelper.setupMenu(this, menu);
    }

    @Override
    public boolean saveBitmap(String path, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveBitmap(this, path, bitmap);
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
    public String convertText(String text) {
        return ActivityHelper.convertText(this, text);
    }

    @Override
    public void onSoftEvent(boolean visible, View view) {
        ActivityHelper.onSoftEvent(this, visible, view);
    }

    public void onCheckedChanged() {
        // Hides the custom date area first; only the custom case shows it again. Each preset sets
        // the title and yyyy-MM-dd bounds ending on the current day.
        binding.llCustomDate.setVisibility(View.GONE);
        switch (timeSelection) {
            case 0://今天
                title = "今天";
                startDate = endDate = DateTime.now().toString("yyyy-MM-dd");
                break;

            case 1://本周
                title = "本周";
                // withDayOfWeek(1) is Monday in Joda's ISO numbering, so on a Thursday the range
                // runs from that week's Monday to the Thursday.
                startDate = DateTime.now().withDayOfWeek(1).toString("yyyy-MM-dd");
                endDate = DateTime.now().toString("yyyy-MM-dd");
                break;

            case 2://本月
                title = "本月";
                // withDayOfMonth(1) moves to the first day of the current month.
                startDate = DateTime.now().withDayOfMonth(1).toString("yyyy-MM-dd");
                endDate = DateTime.now().toString("yyyy-MM-dd");
                break;
            case 3://最近七天
                title = "最近7天";
                // The start is seven days before now: on day 20 of a month it is day 13, and both
                // ends are included in the range.
                startDate = DateTime.now().minus(Period.days(7)).toString("yyyy-MM-dd");
                endDate = DateTime.now().toString("yyyy-MM-dd");
                break;

            case 4://最近三十天
                title = "最近30天";
                startDate = DateTime.now().minus(Period.days(30)).toString("yyyy-MM-dd");
                endDate = DateTime.now().toString("yyyy-MM-dd");
                break;

            case 5://自定义
                // Keeps the current dates, shows them and moves each picker to its date, with
                // DateTime.parse reading the yyyy-MM-dd text. A null date empties its text view
                // and leaves that picker as it was.
                title = "自定义";
                binding.tvStartDate.setText(startDate);
                binding.tvEndDate.setText(endDate);
                if (startDate != null) {
                    startPicker.setDate(DateTime.parse(startDate).toCalendar(Locale.US));
                }
                if (endDate != null) {
                    endPicker.setDate(DateTime.parse(endDate).toCalendar(Locale.US));
                }
                binding.llCustomDate.setVisibility(View.VISIBLE);
                break;
            default:
                // Any other index falls back to the current day.
                title = "今天";
                startDate = endDate = DateTime.now().toString("yyyy-MM-dd");
        }
    }

    public void rememberSelected() {
        // Restores the caller's choices, with 0 for any missing position. The dates are read
        // before onCheckedChanged so the custom case can show them; any preset then overwrites
        // them with a fresh range.
        selectedPosition = getIntent().getIntExtra(ORDER_TYPE_POSITION, 0);
        courierSelection = getIntent().getIntExtra(BEST_TYPE_POSITION, 0);
        sourceSelection = getIntent().getIntExtra(SOURCE_TYPE_POSITION, 0);
        timeSelection = getIntent().getIntExtra(KEY_TIME_SELECTION, 0);
        dateOptionAdapter.notifyDataSetChanged();
        startDate = getIntent().getStringExtra(KEY_START);
        endDate = getIntent().getStringExtra(KEY_END);
        onCheckedChanged();
        orderTypeAdapter.notifyDataSetChanged();
        bestTypeAdapter.notifyDataSetChanged();
        sourceTypeAdapter.notifyDataSetChanged();

    }

    public void resetPage() {
        {
            // Returns every grid to its first row and recomputes the current day's range; each
            // block pairs a field with the adapter whose bindItem reads it.
            selectedPosition = 0;
            orderTypeAdapter.notifyDataSetChanged();
        }
        {
            courierSelection = 0;
            bestTypeAdapter.notifyDataSetChanged();
        }
        {
            sourceSelection = 0;
            sourceTypeAdapter.notifyDataSetChanged();
        }
        {
            timeSelection = 0;
            dateOptionAdapter.notifyDataSetChanged();
        }
        onCheckedChanged();
    }
}

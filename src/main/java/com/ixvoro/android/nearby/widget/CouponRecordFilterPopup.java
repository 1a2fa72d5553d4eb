/*
 * Presents a full-screen popup for choosing a date range, either one of five presets or a custom
 * start and end from date pickers, and hands the result to the subclass's onFilterConfirmed as
 * epoch milliseconds plus a label. The radio group, the pickers and the clear icon all write the
 * shared startTime, endTime and filterLabel fields, and the confirm view validates them and
 * dismisses. Every range starts at local midnight of its first day and ends at local midnight
 * after its last day. Construction selects the default preset and fires confirm once, so
 * onFilterConfirmed runs during construction.
 */
package com.ixvoro.android.nearby.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.PopupCouponUseRecordFilterBinding;
import com.bigkoo.pickerview.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;

public abstract class CouponRecordFilterPopup extends PopupWindow {

    private TimePickerView startPicker;
    private TimePickerView endPicker;

    /**
     * Null means not chosen; confirm refuses to proceed while either is null.
     */
    private Long startTime;
    private Long endTime;

    private String filterLabel;

    private PopupCouponUseRecordFilterBinding binding;

    public CouponRecordFilterPopup(Context context) {
        super(context);
        initViews(context);
    }

    @SuppressLint("SimpleDateFormat")
    private void initViews(Context context) {
        binding = PopupCouponUseRecordFilterBinding.inflate(LayoutInflater.from(context));

        setBackgroundDrawable(new ColorDrawable(0x88333333));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Every change hides the custom date row first; only the custom case shows it again.
        binding.radioGroup.setOnCheckedChangeListener((group, id) -> {
            binding.containerLayout.setVisibility(View.GONE);
            binding.textFifth.setVisibility(View.GONE);
            switch (id) {
                case R.id.radio_button_day:
                    filterLabel = "今天";
                    startTime = parseDate(DateTime.now().toString("YYYY-MM-dd"));
                    endTime = parseDate(DateTime.now().plus(Period.days(1)).toString("YYYY-MM-dd"));
                    break;
                case R.id.radio_button_week:
                    filterLabel = "本周";
                    // Joda numbers Monday 1 to Sunday 7, so on a Wednesday (3) this goes back 2
                    // days to Monday.
                    int dayOfWeek = DateTime.now().getDayOfWeek();
                    startTime = parseDate(DateTime.now().minus(Period.days(dayOfWeek - 1)).toString("YYYY-MM-dd"));
                    endTime = parseDate(DateTime.now().plus(Period.days(1)).toString("YYYY-MM-dd"));
                    break;
                case R.id.radio_button_month:
                    filterLabel = "本月";
                    // On the 15th this goes back 14 days to the 1st.
                    int dayOfMonth = DateTime.now().getDayOfMonth();
                    startTime = parseDate(DateTime.now().minus(Period.days(dayOfMonth - 1)).toString("YYYY-MM-dd"));
                    endTime = parseDate(DateTime.now().plus(Period.days(1)).toString("YYYY-MM-dd"));
                    break;
                case R.id.radio_button_last_week:
                    filterLabel = "最近7天";
                    // Six days back plus today covers 7 days; the 30-day case below likewise goes
                    // back 29.
                    startTime = parseDate(DateTime.now().minus(Period.days(6)).toString("YYYY-MM-dd"));
                    endTime = parseDate(DateTime.now().plus(Period.days(1)).toString("YYYY-MM-dd"));
                    break;
                case R.id.radio_button_last_month:
                    filterLabel = "最近30天";
                    startTime = parseDate(DateTime.now().minus(Period.days(29)).toString("YYYY-MM-dd"));
                    endTime = parseDate(DateTime.now().plus(Period.days(1)).toString("YYYY-MM-dd"));
                    break;
                case R.id.radio_button_custom:
                    filterLabel = "自定义";
                    // Clearing both times and both texts means the user must pick both dates again
                    // before confirm accepts the range.
                    startTime = null;
                    endTime = null;
                    binding.textFourth.setText(null);
                    binding.textThird.setText(null);
                    binding.containerLayout.setVisibility(View.VISIBLE);
                    binding.textFifth.setVisibility(View.VISIBLE);
            }
        });

        binding.textFourth.setOnClickListener(v -> {
            if (startPicker == null) {
                TimePickerView.Builder builder = new TimePickerView.Builder(context, (date, v1) -> {
                    String s = new DateTime(date.getTime()).toString("YYYY-MM-dd");
                    binding.textFourth.setText(s);
                    startTime = parseDate(s);
                });
                // Only year, month and day wheels are shown, and dates after today can't be
                // picked.
                builder.setType(new boolean[]{true, true, true, false, false, false});
                builder.setRangDate(null, DateTime.now().toCalendar(Locale.US));
                builder.isDialog(true);
                builder.isCyclic(false);
                startPicker = builder.build();
            }
            if (startPicker != null && !startPicker.isShowing()) {
                startPicker.dismiss();
            }
            startPicker.show();
        });

        binding.textThird.setOnClickListener(v -> {
            if (endPicker == null) {
                TimePickerView.Builder builder = new TimePickerView.Builder(context, (date, v1) -> {
                    // The end is stored as midnight of the next day while the text shows the
                    // picked day, so choosing the same day for start and end yields a one-day
                    // range that passes confirm.
                    endTime = parseDate(new DateTime(date.getTime()).plus(Period.days(1)).toString("YYYY-MM-dd"));
                    binding.textThird.setText(new DateTime(date.getTime()).toString("YYYY-MM-dd"));
                });
                builder.setType(new boolean[]{true, true, true, false, false, false});
                builder.setRangDate(null, DateTime.now().toCalendar(Locale.US));
                builder.isDialog(true);
                builder.isCyclic(false);
                endPicker = builder.build();
            }
            if (endPicker != null && !endPicker.isShowing()) {
                endPicker.dismiss();
            }
            endPicker.show();
        });

        binding.textPrimary.setOnClickListener(v -> selectDefaultFilter());

        binding.textSecondary.setOnClickListener(v -> {
            if (startTime == null || endTime == null) {
                ToastUtil.showShort("请选择筛选时间");
            } else {
                // End before start is rejected: start on day 10 and end on day 8 store midnight of
                // day 9 as the end, giving a negative distance.
                long distance = endTime - startTime;
                if (distance <= 0) {
                    ToastUtil.showShort("开始时间必须小于结束时间");
                } else {
                    dismiss();
                    String label = filterLabel;
                    // For custom, the label joins the two displayed date strings with a separator
                    // character instead of using the preset name.
                    if (TextUtils.equals(filterLabel, "自定义")) {
                        label = binding.textFourth.getText() + "至" + binding.textThird.getText();
                    }
                    onFilterConfirmed(startTime, endTime, label);
                }
            }
        });

        binding.imageView.setOnClickListener(v -> {
            binding.textFourth.setText(null);
            binding.textThird.setText(null);
            endTime = null;
            startTime = null;
        });

        // The preset must set both times before the simulated confirm click, or confirm would stop
        // at its choose-a-time toast.
        selectDefaultFilter();
        binding.textSecondary.performClick();
    }

    public void selectDefaultFilter() {
        binding.radioButtonFirst.performClick();
    }

    /**
     * Parses yyyy-MM-dd in the default time zone to local midnight in epoch milliseconds; a parse
     * failure yields 0, never null.
     */
    private Long parseDate(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = format.parse(dateStr);
            return date.getTime();
        } catch (ParseException e) {
            //ignore e
        }
        return 0L;
    }

    public void showAsDropDownAt(View anchor, int xOff, int yOff) {
        // From API 24 the height becomes the space below the anchor, e.g. a 1920 px screen with
        // the anchor bottom at 300 gives 1620; older versions keep MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect r = new Rect();
            anchor.getGlobalVisibleRect(r);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - r.bottom;
            setHeight(h);
            showAsDropDown(anchor, xOff, yOff);
        } else {
            showAsDropDown(anchor, xOff, yOff);
        }
    }

    /**
     * Start is inclusive and end exclusive, both in epoch milliseconds; filterText is the preset
     * name or the custom date span.
     */
    protected abstract void onFilterConfirmed(Long startDate, Long endDate, String filterText);
}

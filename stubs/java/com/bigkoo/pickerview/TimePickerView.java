// Stand-in for Android-PickerView 3.2's TimePickerView (com.bigkoo.pickerview): a date and time picker with platform NumberPicker wheels.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * One wheel per field that the type shows (year, month, day, hours, minutes, seconds), each
 * with its label; the day wheel follows the month's length. The date starts as now (or as
 * setDate gives) and is kept within the range; years run 1900 to 2100 unless a range is set.
 */
public class TimePickerView extends BasePickerView {
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(Builder builder) {
        super(builder.context, builder.style);
        listener = builder.listener;
        start = builder.start;
        end = builder.end;
        for (int i = 0; i < 6; i++) {
            NumberPicker picker = new NumberPicker(context);
            String label = builder.labels[i] == null ? "" : builder.labels[i];
            int offset = i == 1 ? 1 : 0;
            picker.setFormatter(value -> (value + offset) + label);
            picker.setWrapSelectorWheel(builder.cyclic);
            picker.setOnValueChangedListener((p, oldValue, newValue) -> read());
            picker.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            pickers[i] = picker;
            wheels.addView(picker);
        }
        setDate(Calendar.getInstance());
    }

    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        if (start != null && date.before(start)) {
            date.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && date.after(end)) {
            date.setTimeInMillis(end.getTimeInMillis());
        }
        update();
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onTimeSelect(date.getTime(), null);
        }
    }

    /** Takes the wheels' values into the date, keeping the day within the new month. */
    private void read() {
        Calendar next = Calendar.getInstance();
        next.clear();
        next.set(pickers[0].getValue(), pickers[1].getValue(), 1);
        int day = Math.min(pickers[2].getValue(), next.getActualMaximum(Calendar.DAY_OF_MONTH));
        next.set(pickers[0].getValue(), pickers[1].getValue(), day, pickers[3].getValue(), pickers[4].getValue(),
                pickers[5].getValue());
        setDate(next);
    }

    private void update() {
        int[] min = {start != null ? start.get(Calendar.YEAR) : 1900, 0, 1, 0, 0, 0};
        int[] max = {end != null ? end.get(Calendar.YEAR) : 2100, 11, date.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            pickers[i].setMinValue(min[i]);
            pickers[i].setMaxValue(max[i]);
            pickers[i].setValue(date.get(FIELDS[i]));
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private final Style style = new Style();
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private Calendar start;
        private Calendar end;
        private boolean cyclic;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hours, minutes and seconds are shown. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** The earliest and latest date; null leaves that end open. */
        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
            labels = new String[]{year, month, day, hours, minutes, seconds};
            return this;
        }

        public Builder setCancelText(String text) {
            style.cancelText = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            style.submitText = text;
            return this;
        }

        public Builder setCancelColor(int color) {
            style.cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            style.submitColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            style.bgColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            style.titleBgColor = color;
            return this;
        }

        public Builder isDialog(boolean dialog) {
            style.dialog = dialog;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            style.outSideCancelable = cancelable;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        /** Whether only the middle row shows its label; every row here shows it. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}

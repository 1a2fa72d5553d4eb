/*
 * Shows a full-width drop-down panel for picking a trade-detail date range. One date picker is
 * shared by the start and end fields, and pickerType decides which field a pick writes to. The
 * dates default to one month ago and today, and callers read them from the public startDate and
 * endDate fields after showAtAnchor.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ixvoro.android.nearby.databinding.DropDownTradeViewBinding;
import com.bigkoo.pickerview.TimePickerView;

import java.util.Locale;

import org.joda.time.DateTime;

public class DropDownFilterTradeDetail extends PopupWindow {
    public DropDownTradeViewBinding binding;
    private TimePickerView timePicker;
    /**
     * Field initializers run before the constructor body, so both defaults are set before
     * initViews copies them into the texts. They are formatted as year-month-day with hyphens.
     */
    public String startDate = DateTime.now().minusMonths(1).toString("YYYY-MM-dd");
    public String endDate = DateTime.now().toString("YYYY-MM-dd");
    /**
     * 0 routes the next pick to the start date and 1 routes it to the end date. It is set by the
     * click listeners just before the picker is shown.
     */
    private int pickerType = 0;

    /**
     * On N and later the height is the display height minus the anchor's visible bottom; for
     * example, 1920 − 300 = 1620 px. Older versions keep MATCH_PARENT.
     */
    public void showAtAnchor(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getRootView().getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
            showAsDropDown(anchor, xoff, yoff);
        } else {
            showAsDropDown(anchor, xoff, yoff);
        }
    }

    public DropDownFilterTradeDetail(Context context) {
        super(context);
        initViews(context);
    }

    public DropDownFilterTradeDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Called from both constructors. It builds the single picker eagerly, unlike the lazy pickers
     * of the record filter.
     */
    public void initViews(Context context) {
        binding = DropDownTradeViewBinding.inflate(LayoutInflater.from(context));
        setBackgroundDrawable(new ColorDrawable(0x88333333));
        setContentView(binding.getRoot());
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);

        binding.startTimeText.setText(startDate);
        binding.endTimeText.setText(endDate);
        //时间选择器
        TimePickerView.Builder builder = new TimePickerView.Builder(context, (d, v) -> {
            String str = new DateTime(d.getTime()).toString("YYYY-MM-dd");
            // Any pickerType other than 0 or 1 drops the pick.
            switch (pickerType) {
                case 0:
                    binding.startTimeText.setText(str);
                    startDate = str;
                    break;
                case 1:
                    binding.endTimeText.setText(str);
                    endDate = str;
                    break;
            }

        });
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.isDialog(true);
        // The latest selectable date is today, so an end date cannot be in the future.
        builder.setRangDate(null, DateTime.now().toCalendar(Locale.US));
        timePicker = builder.build();
        binding.startTimeText.setOnClickListener(v -> {
            pickerType = 0;
            // Dismisses an open picker before showing it again, so a switch between fields reopens
            // it with the new pickerType.
            if (timePicker.isShowing()) timePicker.dismiss();
            timePicker.show();
        });
        binding.endTimeText.setOnClickListener(v -> {
            pickerType = 1;
            if (timePicker.isShowing()) timePicker.dismiss();
            timePicker.show();
        });
        binding.resetButton.setOnClickListener(v -> {
            // Reset leaves both dates null rather than restoring the one-month default.
            startDate = null;
            endDate = null;
            binding.startTimeText.setText(null);
            binding.endTimeText.setText(null);
        });
        binding.clearIcon.setOnClickListener(v -> {
            // Routes through resetButton, so the clearing steps exist in one place.
            binding.resetButton.performClick();
        });
    }
}

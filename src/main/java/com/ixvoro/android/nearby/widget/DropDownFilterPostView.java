/*
 * Drop-down popup with two optional date ranges, each with a start field and an end field, all
 * filled by one shared picker. Tapping a field stores its index in selectedField and opens the
 * picker, and the picker's callback writes the chosen date to that field's label and public
 * string. Each range has a clear button, and reset clears both by clicking them, so each of the
 * four strings is null until a date is picked for it.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvoro.android.nearby.databinding.DropDownPostViewBinding;
import com.bigkoo.pickerview.TimePickerView;

import java.util.Locale;

import org.joda.time.DateTime;

public class DropDownFilterPostView extends PopupWindow {

    public DropDownPostViewBinding binding;
    /**
     * Strings in the pattern YYYY-MM-dd, or null while the field is empty.
     */
    public String startDate;
    public String endDate;
    public String secondStartDate;
    public String secondEndDate;

    // index of the date field the shared picker currently writes to
    public int selectedField = -1;

    /**
     * One picker serves all four fields; selectedField decides where its result goes.
     */
    private TimePickerView picker;

    public DropDownFilterPostView(Context context) {
        super(context);
        initView(context);
    }

    public DropDownFilterPostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void initView(Context context) {
        binding = DropDownPostViewBinding.inflate(LayoutInflater.from(context));


        setBackgroundDrawable(new ColorDrawable(0x88333333));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        TimePickerView.Builder builder = new TimePickerView.Builder(context, (timeDate, view) -> {
            String date = new DateTime(timeDate.getTime()).toString("YYYY-MM-dd");
            // Indices 0 to 3 are start, end, second start and second end; while it is still -1 no
            // field is written.
            switch (selectedField) {
                case 0:
                    binding.textStartDate.setText(date);
                    startDate = date;
                    break;
                case 1:
                    binding.textEndDate.setText(date);
                    endDate = date;
                    break;
                case 2:
                    binding.textSecondStartDate.setText(date);
                    secondStartDate = date;
                    break;
                case 3:
                    binding.textSecondEndDate.setText(date);
                    secondEndDate = date;
                    break;
            }
        });
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.isDialog(true);
        // Dates after today cannot be chosen, and there is no lower limit.
        builder.setRangDate(null, DateTime.now().toCalendar(Locale.US));
        picker = builder.build();

        binding.textStartDate.setOnClickListener(v -> {

            // The index is set before the picker opens because the callback reads it only when a
            // date is confirmed.
            selectedField = 0;
            if (picker.isShowing()) {
                picker.dismiss();
            }
            picker.show();
        });

        binding.textEndDate.setOnClickListener(v -> {
            selectedField = 1;
            if (picker.isShowing()) {
                picker.dismiss();
            }

            picker.show();
        });

        binding.textSecondStartDate.setOnClickListener(v -> {
            selectedField = 2;
            if (picker.isShowing()) {
                picker.dismiss();
            }

            picker.show();
        });

        binding.textSecondEndDate.setOnClickListener(v -> {
            selectedField = 3;
            if (picker.isShowing()) {
                picker.dismiss();
            }
            picker.show();
        });

        binding.clearFirst.setOnClickListener(v -> {
            startDate = null;
            endDate = null;
            binding.textStartDate.setText(null);
            binding.textEndDate.setText(null);
        });

        binding.clearSecond.setOnClickListener(v -> {
            secondStartDate = null;
            secondEndDate = null;
            binding.textSecondStartDate.setText(null);
            binding.textSecondEndDate.setText(null);
        });

        binding.textReset.setOnClickListener(v -> {
            // Running the clear buttons' handlers makes reset do exactly what clearing both ranges
            // does.
            binding.clearFirst.performClick();
            binding.clearSecond.performClick();
        });

    }

    public void show(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            // 控件在屏幕中的位置，以(0,0)为参照点
            anchor.getGlobalVisibleRect(rect);
            // 控件下方到屏幕底部的高度
            int h = anchor.getRootView().getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
            showAsDropDown(anchor, xoff, yoff);
        } else {
            showAsDropDown(anchor, xoff, yoff);
        }
    }
}

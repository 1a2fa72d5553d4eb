/*
 * Full-screen popup that holds a date range as epoch milliseconds, starting with a default window
 * that ends now. One date picker serves both the start and end labels, and pickerTarget, set by
 * each label click, decides which bound a selection updates. The clear button empties both bounds
 * and labels, and the reset button restores the default window. Callers read startMillis and
 * endMillis directly.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvoro.android.nearby.databinding.DropDownWaitSendBinding;
import com.bigkoo.pickerview.TimePickerView;

import java.util.Locale;

import org.joda.time.DateTime;

public class WaitSendDateRangePopup extends PopupWindow {
	
	public DropDownWaitSendBinding binding;
	/**
	 * Range bounds in epoch milliseconds; 0 means the bound was cleared.
	 */
	public long startMillis, endMillis;
	
	private int pickerTarget;
	private TimePickerView timePicker;
	/**
	 * Length in days of the default window, and how far back from now the picker allows a choice.
	 */
	private int rangeDays = 4;
	
	public WaitSendDateRangePopup(Context context) {
		super(context);
		init(context);
	}
	
	public void init(Context context) {
		// Must run before the labels below are filled, because they format these fields.
		resetDefaultRange();
		
		binding = DropDownWaitSendBinding.inflate(LayoutInflater.from(context));
		setBackgroundDrawable(new ColorDrawable(0x88333333));
		setContentView(binding.getRoot());
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		binding.startDateText.setText(new DateTime(startMillis).toString("YYYY-MM-dd"));
		binding.endDateText.setText(new DateTime(endMillis).toString("YYYY-MM-dd"));
		
		TimePickerView.Builder builder = new TimePickerView.Builder(context, (date, v) -> {
			String dateText = new DateTime(date.getTime()).toString("YYYY-MM-dd");
			switch (pickerTarget) {
				case 0:
					binding.startDateText.setText(dateText);
					DateTime dateTime = new DateTime(date.getTime());
					// The start is truncated to local midnight of the chosen day so the whole day
					// is included.
					startMillis = new DateTime(dateTime.getYear(),
							dateTime.getMonthOfYear(),
							dateTime.getDayOfMonth(),
							0,
							0,
							0,
							0).getMillis();
					break;
				case 1:
					binding.endDateText.setText(dateText);
					// The end keeps the picker's time value as given and is not moved to the end
					// of the day.
					endMillis = date.getTime();
					break;
			}
		});
		builder.setType(new boolean[]{true, true, true, false, false, false});
		builder.isDialog(true);
		// Only dates from rangeDays ago up to the moment the popup was built can be picked.
		builder.setRangDate(DateTime.now().minusDays(rangeDays).toCalendar(Locale.US), DateTime.now().toCalendar(Locale.US));
		timePicker = builder.build();
		
		binding.startDateText.setOnClickListener(v -> {
			pickerTarget = 0;
			if (timePicker.isShowing()) timePicker.dismiss();
			timePicker.show();
		});
		binding.endDateText.setOnClickListener(v -> {
			pickerTarget = 1;
			if (timePicker.isShowing()) timePicker.dismiss();
			timePicker.show();
		});
		
		binding.clearButton.setOnClickListener(v -> {
			// Zero marks both bounds as unset for callers.
			startMillis = 0;
			endMillis = 0;
			binding.startDateText.setText(null);
			binding.endDateText.setText(null);
		});
		binding.resetButton.setOnClickListener(v -> {
			resetDefaultRange();
			binding.startDateText.setText(new DateTime(startMillis).toString("YYYY-MM-dd"));
			binding.endDateText.setText(new DateTime(endMillis).toString("YYYY-MM-dd"));
		});
	}
	
	public void resetDefaultRange() {
		// The start is local midnight rangeDays ago and the end is the current instant. With
		// rangeDays 4, the window covers the four previous calendar days plus today so far.
		DateTime start = DateTime.now().minusDays(rangeDays);
		startMillis = new DateTime(start.getYear(),
				start.getMonthOfYear(),
				start.getDayOfMonth(),
				0,
				0,
				0,
				0).getMillis();
		endMillis = DateTime.now().getMillis();
	}
	
	public void showBelow(View top, int x, int y) {
		if (Build.VERSION.SDK_INT >= 24) {
			Rect rect = new Rect();
			top.getGlobalVisibleRect(rect);
			// On API 24 and later the height fills the screen below the anchor's visible bottom
			// edge, read through the root view's resources.
			int h = top.getRootView().getResources().getDisplayMetrics().heightPixels - rect.bottom;
			setHeight(h);
			showAsDropDown(top, x, y);
		} else {
			showAsDropDown(top, x, y);
		}
	}
}

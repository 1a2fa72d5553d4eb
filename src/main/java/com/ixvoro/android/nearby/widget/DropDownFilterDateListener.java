/*
 * Date picker callback for a DropDownFilterRecordView: it formats the chosen date as
 * year-month-day and writes it to that view's end-date label and to its endDate field, keeping the
 * two in step.
 */
package com.ixvoro.android.nearby.widget;

import android.view.View;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Date;

import org.joda.time.DateTime;

class DropDownFilterDateListener implements TimePickerView.OnTimeSelectListener {

    final DropDownFilterRecordView recordView;

    DropDownFilterDateListener(DropDownFilterRecordView recordView) {
        this.recordView = recordView;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        String dateText = new DateTime(date.getTime()).toString("YYYY-MM-dd");
        recordView.binding.endDateText.setText(dateText);
        recordView.endDate = dateText;
    }
}

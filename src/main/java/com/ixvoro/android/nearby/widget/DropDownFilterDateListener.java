package com.ixvoro.android.nearby.widget;

import android.view.View;

import com.bigkoo.pickerview.b_2;

import java.util.Date;

import org.joda.time.DateTime;

class DropDownFilterDateListener implements b_2.b_3 {

    final DropDownFilterRecordView recordView;

    DropDownFilterDateListener(DropDownFilterRecordView recordView) {
        this.recordView = recordView;
    }

    @Override
    public void a(Date date, View v) {
        // Writes the picked date into the record view's end date text and its endDate field.
        String dateText = new DateTime(date.getTime()).toString("YYYY-MM-dd");
        recordView.binding.endDateText.setText(dateText);
        recordView.endDate = dateText;
    }
}

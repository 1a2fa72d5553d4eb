/*
 * Holds typed references to sixteen views of the sent record filter layout: six RadioGroups, three
 * CheckBoxes, a RecyclerView, an ImageView and five TextViews. The protected constructor stores
 * each view it is given once, and a static inflate method creates a binding from
 * R.layout.sent_record_filter_layout.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.nearby.R;

public abstract class SentRecordFilterLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView endDateText;

    @NonNull
    public final ImageView filterIcon;

    @NonNull
    public final RadioGroup groupRange;

    @NonNull
    public final RadioGroup groupSort;

    @NonNull
    public final RadioGroup groupSource;

    @NonNull
    public final RadioGroup groupStatus;

    @NonNull
    public final RadioGroup groupTime;

    @NonNull
    public final RadioGroup groupType;

    /**
     * These are CheckBoxes, not RadioButtons, so a RadioGroup's one-checked rule does not cover
     * them; each keeps its own checked state.
     */
    @NonNull
    public final CheckBox radioAll;

    @NonNull
    public final CheckBox radioToday;

    @NonNull
    public final CheckBox radioWeek;

    @NonNull
    public final RecyclerView recordList;

    @NonNull
    public final TextView resetText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order must match the order in which the subclass passes its casts; the
     * assignments only copy references.
     */
    protected SentRecordFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countText, TextView emptyText, TextView endDateText, ImageView filterIcon, RadioGroup groupRange, RadioGroup groupSort, RadioGroup groupSource, RadioGroup groupStatus, RadioGroup groupTime, RadioGroup groupType, CheckBox radioAll, CheckBox radioToday, CheckBox radioWeek, RecyclerView recordList, TextView resetText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.emptyText = emptyText;
        this.endDateText = endDateText;
        this.filterIcon = filterIcon;
        this.groupRange = groupRange;
        this.groupSort = groupSort;
        this.groupSource = groupSource;
        this.groupStatus = groupStatus;
        this.groupTime = groupTime;
        this.groupType = groupType;
        this.radioAll = radioAll;
        this.radioToday = radioToday;
        this.radioWeek = radioWeek;
        this.recordList = recordList;
        this.resetText = resetText;
        this.titleText = titleText;
    }

    @NonNull
    public static SentRecordFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root is not added to any hierarchy and
        // its layout_ attributes get no LayoutParams, so the caller must add it where it is
        // needed.
        return DataBindingUtil.inflate(inflater, R.layout.sent_record_filter_layout, null, false);
    }
}

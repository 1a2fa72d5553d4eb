/*
 * Exposes eighteen views of a notice settings layout as public final TextView fields, each
 * assigned once in the constructor. Every field is declared as TextView, including those whose
 * names end in Layout, so callers get TextView methods without a cast. A subclass supplies the
 * views from slots 1 to 18 of its bindings array, in the same order as the parameters.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNoticeSettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentLength;

    /**
     * Declared as TextView, like the other fields with Layout in their names; the view at this id
     * must be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView expandLayout;

    @NonNull
    public final TextView noticeContent;

    @NonNull
    public final TextView noticeTipText;

    @NonNull
    public final TextView noticeWay;

    @NonNull
    public final TextView noticeWayLayout;

    @NonNull
    public final TextView noticeWayText;

    @NonNull
    public final TextView notifyTime;

    @NonNull
    public final TextView notifyTimeLayout;

    @NonNull
    public final TextView previewLabel;

    @NonNull
    public final TextView previewText;

    @NonNull
    public final TextView selectTemplate;

    @NonNull
    public final TextView templateLayout;

    @NonNull
    public final TextView templateName;

    @NonNull
    public final TextView templateText;

    @NonNull
    public final TextView timeLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView tip;

    /**
     * The eighteen view parameters follow slots 1 to 18 in the subclass's id table, in that order;
     * reordering either side pairs a field with the wrong view.
     */
    protected LayoutNoticeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentLength, TextView expandLayout, TextView noticeContent, TextView noticeTipText, TextView noticeWay, TextView noticeWayLayout, TextView noticeWayText, TextView notifyTime, TextView notifyTimeLayout, TextView previewLabel, TextView previewText, TextView selectTemplate, TextView templateLayout, TextView templateName, TextView templateText, TextView timeLayout, TextView timeText, TextView tip) {
        // The local field count is forwarded unchanged; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLength = contentLength;
        this.expandLayout = expandLayout;
        this.noticeContent = noticeContent;
        this.noticeTipText = noticeTipText;
        this.noticeWay = noticeWay;
        this.noticeWayLayout = noticeWayLayout;
        this.noticeWayText = noticeWayText;
        this.notifyTime = notifyTime;
        this.notifyTimeLayout = notifyTimeLayout;
        this.previewLabel = previewLabel;
        this.previewText = previewText;
        this.selectTemplate = selectTemplate;
        this.templateLayout = templateLayout;
        this.templateName = templateName;
        this.templateText = templateText;
        this.timeLayout = timeLayout;
        this.timeText = timeText;
        this.tip = tip;
    }
}

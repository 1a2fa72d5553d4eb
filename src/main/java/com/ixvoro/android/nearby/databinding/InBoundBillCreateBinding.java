/*
 * Holds direct references to the widgets of one inflated layout, so screen code can reach them
 * without looking views up by id: text inputs, a confirm button, several containers and labels,
 * three scan-mode radio buttons with their group, and a nested binding for an included section.
 * Every field is final and is set only in the protected constructor. A subclass calls that
 * constructor after locating the views in the tree. The included notice-settings section is held
 * as its own binding, not as a view, so its widgets are reached through noticeLayout.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import me.shihao.library.XRadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InBoundBillCreateBinding extends ViewDataBinding {
    @NonNull
    public final EditText codeWayText;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final LinearLayout courierLayout;

    @NonNull
    public final TextView courierPromptAction;

    @NonNull
    public final LinearLayout courierPromptLayout;

    @NonNull
    public final TextView courierPromptText;

    @NonNull
    public final TextView courierText;

    @NonNull
    public final ImageView expandArrow;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View expandHeader;

    @NonNull
    public final RadioButton intelligentScanRadio;

    @NonNull
    public final RadioButton normalScanRadio;

    /**
     * A nested binding for the included layout_notice_setting layout, not a View. Its fields
     * expose that section's widgets, and the subclass drives its invalidation, rebinding and
     * lifecycle owner together with this binding.
     */
    @NonNull
    public final LayoutNoticeSettingBinding noticeLayout;

    @NonNull
    public final RadioButton quickScanRadio;

    /**
     * Typed as XRadioGroup from me.shihao.library rather than the platform RadioGroup. The three
     * scan-mode RadioButton fields are also held individually.
     */
    @NonNull
    public final XRadioGroup scanModeGroup;

    @NonNull
    public final LinearLayout shelfCodeSettingLayout;

    @NonNull
    public final LinearLayout shelfLayout;

    @NonNull
    public final EditText shelfText;

    @NonNull
    public final EditText startCodeEdit;

    @NonNull
    public final LinearLayout startCodeLayout;

    /**
     * Hands the component, root and local field count to ViewDataBinding first, then stores each
     * view argument in the field of the same name. The argument order must match the order in
     * which the subclass casts its mapped slots.
     */
    protected InBoundBillCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText codeWayText, Button confirmButton, LinearLayout courierLayout, TextView courierPromptAction, LinearLayout courierPromptLayout, TextView courierPromptText, TextView courierText, ImageView expandArrow, View expandHeader, RadioButton intelligentScanRadio, RadioButton normalScanRadio, LayoutNoticeSettingBinding noticeLayout, RadioButton quickScanRadio, XRadioGroup scanModeGroup, LinearLayout shelfCodeSettingLayout, LinearLayout shelfLayout, EditText shelfText, EditText startCodeEdit, LinearLayout startCodeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeWayText = codeWayText;
        this.confirmButton = confirmButton;
        this.courierLayout = courierLayout;
        this.courierPromptAction = courierPromptAction;
        this.courierPromptLayout = courierPromptLayout;
        this.courierPromptText = courierPromptText;
        this.courierText = courierText;
        this.expandArrow = expandArrow;
        this.expandHeader = expandHeader;
        this.intelligentScanRadio = intelligentScanRadio;
        this.normalScanRadio = normalScanRadio;
        this.noticeLayout = noticeLayout;
        this.quickScanRadio = quickScanRadio;
        this.scanModeGroup = scanModeGroup;
        this.shelfCodeSettingLayout = shelfCodeSettingLayout;
        this.shelfLayout = shelfLayout;
        this.shelfText = shelfText;
        this.startCodeEdit = startCodeEdit;
        this.startCodeLayout = startCodeLayout;
    }
}

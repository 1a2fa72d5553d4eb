/*
 * Abstract binding for a screen with eight SwitchButton toggles, two RelativeLayout containers and
 * two TextView labels, each stored in a final, non-null field. The constructor assigns all twelve
 * from views a subclass has already looked up and applies no data itself.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;

public abstract class ActivityInboundFunctionBinding extends ViewDataBinding {
    /**
     * Fields are declared in the sorted order of their view ids, not in first-to-eighth order, and
     * the constructor parameters follow that same order.
     */
    @NonNull
    public final SwitchButton eighthSwitchButton;

    @NonNull
    public final SwitchButton fifthSwitchButton;

    @NonNull
    public final RelativeLayout firstRelativeLayout;

    @NonNull
    public final SwitchButton firstSwitchButton;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final SwitchButton fourthSwitchButton;

    @NonNull
    public final RelativeLayout secondRelativeLayout;

    @NonNull
    public final SwitchButton secondSwitchButton;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final SwitchButton seventhSwitchButton;

    @NonNull
    public final SwitchButton sixthSwitchButton;

    @NonNull
    public final SwitchButton thirdSwitchButton;

    /**
     * Twelve views follow the three base arguments. Because eight parameters share the
     * SwitchButton type, swapping two of them would still compile but would wire each field to the
     * wrong toggle.
     */
    protected ActivityInboundFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchButton eighthSwitchButton, SwitchButton fifthSwitchButton, RelativeLayout firstRelativeLayout, SwitchButton firstSwitchButton, TextView firstTextView, SwitchButton fourthSwitchButton, RelativeLayout secondRelativeLayout, SwitchButton secondSwitchButton, TextView secondTextView, SwitchButton seventhSwitchButton, SwitchButton sixthSwitchButton, SwitchButton thirdSwitchButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.eighthSwitchButton = eighthSwitchButton;
        this.fifthSwitchButton = fifthSwitchButton;
        this.firstRelativeLayout = firstRelativeLayout;
        this.firstSwitchButton = firstSwitchButton;
        this.firstTextView = firstTextView;
        this.fourthSwitchButton = fourthSwitchButton;
        this.secondRelativeLayout = secondRelativeLayout;
        this.secondSwitchButton = secondSwitchButton;
        this.secondTextView = secondTextView;
        this.seventhSwitchButton = seventhSwitchButton;
        this.sixthSwitchButton = sixthSwitchButton;
        this.thirdSwitchButton = thirdSwitchButton;
    }
}

/*
 * Holds the seven views of a task list item layout, two LinearLayouts, three TextViews, a Button
 * and an ImageView, as public final fields assigned once in the protected constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutTaskItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout backgroundLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final Button goButton;

    @NonNull
    public final TextView missionNameText;

    @NonNull
    public final TextView rewardText;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final LinearLayout statusLayout;

    /**
     * Parameters follow the alphabetical order of the field names, and the subclass passes slots 1
     * to 7 in that order; two TextViews swapped here would compile but fill the wrong fields.
     */
    protected LayoutTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout backgroundLayout, TextView descriptionText, Button goButton, TextView missionNameText, TextView rewardText, ImageView statusIcon, LinearLayout statusLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundLayout = backgroundLayout;
        this.descriptionText = descriptionText;
        this.goButton = goButton;
        this.missionNameText = missionNameText;
        this.rewardText = rewardText;
        this.statusIcon = statusIcon;
        this.statusLayout = statusLayout;
    }
}

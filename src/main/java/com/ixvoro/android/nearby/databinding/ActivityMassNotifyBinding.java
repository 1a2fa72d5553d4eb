/*
 * Holds final references to five Button and TextView pairs, one pair each for today, yesterday,
 * three days, seven days and other seven days. The constructor takes them in alphabetical name
 * order, from otherSevenDaysButton to yesterdayCount, rather than in date order. It forwards the
 * component, root and local field count to ViewDataBinding before setting any field.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMassNotifyBinding extends ViewDataBinding {
    @NonNull
    public final Button otherSevenDaysButton;

    @NonNull
    public final TextView otherSevenDaysCount;

    @NonNull
    public final Button sevenDaysButton;

    @NonNull
    public final TextView sevenDaysCount;

    @NonNull
    public final Button threeDaysButton;

    @NonNull
    public final TextView threeDaysCount;

    @NonNull
    public final Button todayButton;

    @NonNull
    public final TextView todayCount;

    @NonNull
    public final Button yesterdayButton;

    @NonNull
    public final TextView yesterdayCount;

    /**
     * Each Button parameter is followed by its matching Count TextView. Since Button extends
     * TextView, a swapped pair still compiles, so a caller passing views by position must keep the
     * pairing or a field silently gets the wrong widget.
     */
    protected ActivityMassNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button otherSevenDaysButton, TextView otherSevenDaysCount, Button sevenDaysButton, TextView sevenDaysCount, Button threeDaysButton, TextView threeDaysCount, Button todayButton, TextView todayCount, Button yesterdayButton, TextView yesterdayCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.otherSevenDaysButton = otherSevenDaysButton;
        this.otherSevenDaysCount = otherSevenDaysCount;
        this.sevenDaysButton = sevenDaysButton;
        this.sevenDaysCount = sevenDaysCount;
        this.threeDaysButton = threeDaysButton;
        this.threeDaysCount = threeDaysCount;
        this.todayButton = todayButton;
        this.todayCount = todayCount;
        this.yesterdayButton = yesterdayButton;
        this.yesterdayCount = yesterdayCount;
    }
}

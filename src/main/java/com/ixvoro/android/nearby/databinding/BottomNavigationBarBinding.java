/*
 * Abstract binding for the bottom_navigation_bar layout that exposes seven TextView children and
 * one plain View as public final fields. The protected constructor stores the views its subclass
 * finds. The static inflate method builds the layout through DataBindingUtil, so callers get a
 * typed binding instead of looking views up by ID.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public abstract class BottomNavigationBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView personTab;

    @NonNull
    public final TextView tabFifth;

    @NonNull
    public final TextView tabFirst;

    @NonNull
    public final TextView tabFourth;

    @NonNull
    public final TextView tabSecond;

    @NonNull
    public final TextView tabThird;

    @NonNull
    public final TextView tabThirdClick;

    @NonNull
    public final View ticketAnchor;

    protected BottomNavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView personTab, TextView tabFifth, TextView tabFirst, TextView tabFourth, TextView tabSecond, TextView tabThird, TextView tabThirdClick, View ticketAnchor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.personTab = personTab;
        this.tabFifth = tabFifth;
        this.tabFirst = tabFirst;
        this.tabFourth = tabFourth;
        this.tabSecond = tabSecond;
        this.tabThird = tabThird;
        this.tabThirdClick = tabThirdClick;
        this.ticketAnchor = ticketAnchor;
    }

    @NonNull
    public static BottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot to DataBindingUtil unchanged; with attachToRoot false the
        // new view is not added to root, which then only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.bottom_navigation_bar, root, attachToRoot);
    }
}

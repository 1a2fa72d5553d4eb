package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.nearby.R;

public abstract class BottomNavigationBarBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout personTab;

    @NonNull
    public final TabLayout tabFifth;

    @NonNull
    public final TabLayout tabFirst;

    @NonNull
    public final TabLayout tabFourth;

    @NonNull
    public final TabLayout tabSecond;

    @NonNull
    public final TabLayout tabThird;

    @NonNull
    public final TabLayout tabThirdClick;

    protected BottomNavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout personTab, TabLayout tabFifth, TabLayout tabFirst, TabLayout tabFourth, TabLayout tabSecond, TabLayout tabThird, TabLayout tabThirdClick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.personTab = personTab;
        this.tabFifth = tabFifth;
        this.tabFirst = tabFirst;
        this.tabFourth = tabFourth;
        this.tabSecond = tabSecond;
        this.tabThird = tabThird;
        this.tabThirdClick = tabThirdClick;
    }

    @NonNull
    public static BottomNavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_navigation_bar, root, attachToRoot);
    }
}

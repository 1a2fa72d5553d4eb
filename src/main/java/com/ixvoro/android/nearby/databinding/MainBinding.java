/*
 * Exposes the layout's BottomNavigationBar to callers. The subclass supplies it, and the
 * constructor keeps it in a final field.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.BottomNavigationBar;

public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationBar bottomNavigation;

    /**
     * The view is passed last, after the arguments the base class needs.
     */
    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomNavigationBar bottomNavigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
    }
}

/*
 * Holds typed references to fourteen views of one layout: three SwitchButton toggles, one
 * TextView, three LinearLayout containers and seven plain Views. ActivityPostServiceBindingImpl
 * maps the inflated tree into an array, casts each slot and passes the views to the constructor,
 * which stores them in final non-null fields. Activity code then reaches the views through these
 * fields instead of looking them up by id.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;

public abstract class ActivityPostServiceBinding extends ViewDataBinding {
    /**
     * The three SwitchButton fields use the com.suke.widget class rather than a framework view, so
     * the layout must declare that widget at the matching ids or the casts feeding this
     * constructor fail with ClassCastException.
     */
    @NonNull
    public final SwitchButton autoBillCodeSwitch;

    @NonNull
    public final View bindCodeView;

    @NonNull
    public final TextView courierText;

    @NonNull
    public final View lingBindCodeView;

    @NonNull
    public final View lingModifyView;

    @NonNull
    public final View lingPanelView;

    @NonNull
    public final LinearLayout lingSettingsLayout;

    @NonNull
    public final View lingTipView;

    @NonNull
    public final View mailOrderManagerView;

    @NonNull
    public final SwitchButton mailOrderSwitch;

    @NonNull
    public final LinearLayout pushDetailLayout;

    @NonNull
    public final SwitchButton pushSwitch;

    @NonNull
    public final View spModifyView;

    @NonNull
    public final LinearLayout spSettingsLayout;

    /**
     * Callers must pass views in exactly this parameter order; many neighbouring parameters share
     * the type View, so a swapped argument still compiles but wires the wrong view.
     * _localFieldCount is forwarded to ViewDataBinding to size its observable-field tracking.
     */
    protected ActivityPostServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchButton autoBillCodeSwitch, View bindCodeView, TextView courierText, View lingBindCodeView, View lingModifyView, View lingPanelView, LinearLayout lingSettingsLayout, View lingTipView, View mailOrderManagerView, SwitchButton mailOrderSwitch, LinearLayout pushDetailLayout, SwitchButton pushSwitch, View spModifyView, LinearLayout spSettingsLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoBillCodeSwitch = autoBillCodeSwitch;
        this.bindCodeView = bindCodeView;
        this.courierText = courierText;
        this.lingBindCodeView = lingBindCodeView;
        this.lingModifyView = lingModifyView;
        this.lingPanelView = lingPanelView;
        this.lingSettingsLayout = lingSettingsLayout;
        this.lingTipView = lingTipView;
        this.mailOrderManagerView = mailOrderManagerView;
        this.mailOrderSwitch = mailOrderSwitch;
        this.pushDetailLayout = pushDetailLayout;
        this.pushSwitch = pushSwitch;
        this.spModifyView = spModifyView;
        this.spSettingsLayout = spSettingsLayout;
    }
}

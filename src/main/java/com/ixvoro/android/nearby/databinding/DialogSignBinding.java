/*
 * Exposes the sign dialog's views as public final fields for callers to fill in. There are three
 * buttons and three standalone text views. There are also seven each of the dayChecked views,
 * dayIcon images, dayLabel texts and tvCoin texts. The subclass constructor passes all 34 views in
 * one parameter list, and each is assigned here once. The numeric suffixes 1 to 7 repeat across
 * those four kinds of view.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSignBinding extends ViewDataBinding {
    @NonNull
    public final Button btnAction;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnSignShare;

    /**
     * The dayChecked fields are typed as plain View, so only View methods such as setVisibility
     * apply without a cast.
     */
    @NonNull
    public final View dayChecked1;

    @NonNull
    public final View dayChecked2;

    @NonNull
    public final View dayChecked3;

    @NonNull
    public final View dayChecked4;

    @NonNull
    public final View dayChecked5;

    @NonNull
    public final View dayChecked6;

    @NonNull
    public final View dayChecked7;

    @NonNull
    public final ImageView dayIcon1;

    @NonNull
    public final ImageView dayIcon2;

    @NonNull
    public final ImageView dayIcon3;

    @NonNull
    public final ImageView dayIcon4;

    @NonNull
    public final ImageView dayIcon5;

    @NonNull
    public final ImageView dayIcon6;

    @NonNull
    public final ImageView dayIcon7;

    /**
     * dayLabel1 to dayLabel7 and tvCoin1 to tvCoin7 are both sets of seven TextViews, told apart
     * only by name and by the slot that fills them.
     */
    @NonNull
    public final TextView dayLabel1;

    @NonNull
    public final TextView dayLabel2;

    @NonNull
    public final TextView dayLabel3;

    @NonNull
    public final TextView dayLabel4;

    @NonNull
    public final TextView dayLabel5;

    @NonNull
    public final TextView dayLabel6;

    @NonNull
    public final TextView dayLabel7;

    /**
     * tvCheckInDays, tvGoStore and tvReward have no numbered counterparts.
     */
    @NonNull
    public final TextView tvCheckInDays;

    @NonNull
    public final TextView tvCoin1;

    @NonNull
    public final TextView tvCoin2;

    @NonNull
    public final TextView tvCoin3;

    @NonNull
    public final TextView tvCoin4;

    @NonNull
    public final TextView tvCoin5;

    @NonNull
    public final TextView tvCoin6;

    @NonNull
    public final TextView tvCoin7;

    @NonNull
    public final TextView tvGoStore;

    @NonNull
    public final TextView tvReward;

    /**
     * The parameter order must match the cast order in the subclass, which follows the slot
     * numbers in its id map. Swapping two same-typed arguments, such as dayLabel1 and tvCoin1,
     * still compiles but wires each field to the other's view.
     */
    protected DialogSignBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAction, Button btnClose, Button btnSignShare, View dayChecked1, View dayChecked2, View dayChecked3, View dayChecked4, View dayChecked5, View dayChecked6, View dayChecked7, ImageView dayIcon1, ImageView dayIcon2, ImageView dayIcon3, ImageView dayIcon4, ImageView dayIcon5, ImageView dayIcon6, ImageView dayIcon7, TextView dayLabel1, TextView dayLabel2, TextView dayLabel3, TextView dayLabel4, TextView dayLabel5, TextView dayLabel6, TextView dayLabel7, TextView tvCheckInDays, TextView tvCoin1, TextView tvCoin2, TextView tvCoin3, TextView tvCoin4, TextView tvCoin5, TextView tvCoin6, TextView tvCoin7, TextView tvGoStore, TextView tvReward) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.btnClose = btnClose;
        this.btnSignShare = btnSignShare;
        this.dayChecked1 = dayChecked1;
        this.dayChecked2 = dayChecked2;
        this.dayChecked3 = dayChecked3;
        this.dayChecked4 = dayChecked4;
        this.dayChecked5 = dayChecked5;
        this.dayChecked6 = dayChecked6;
        this.dayChecked7 = dayChecked7;
        this.dayIcon1 = dayIcon1;
        this.dayIcon2 = dayIcon2;
        this.dayIcon3 = dayIcon3;
        this.dayIcon4 = dayIcon4;
        this.dayIcon5 = dayIcon5;
        this.dayIcon6 = dayIcon6;
        this.dayIcon7 = dayIcon7;
        this.dayLabel1 = dayLabel1;
        this.dayLabel2 = dayLabel2;
        this.dayLabel3 = dayLabel3;
        this.dayLabel4 = dayLabel4;
        this.dayLabel5 = dayLabel5;
        this.dayLabel6 = dayLabel6;
        this.dayLabel7 = dayLabel7;
        this.tvCheckInDays = tvCheckInDays;
        this.tvCoin1 = tvCoin1;
        this.tvCoin2 = tvCoin2;
        this.tvCoin3 = tvCoin3;
        this.tvCoin4 = tvCoin4;
        this.tvCoin5 = tvCoin5;
        this.tvCoin6 = tvCoin6;
        this.tvCoin7 = tvCoin7;
        this.tvGoStore = tvGoStore;
        this.tvReward = tvReward;
    }
}

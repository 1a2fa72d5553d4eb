/*
 * Binds the sign dialog's root and its 34 child views for DialogSignBinding. The public
 * constructor has mapBindings walk the root into a 35-slot array, guided by sViewsWithIds, which
 * gives each id a fixed slot. The buttons take slots 1 to 3, the dayChecked views 4 to 10, the day
 * icons 11 to 17, the day labels 18 to 24 and tv_check_in_days 25. The coins take 26 to 32, then
 * tv_go_store and tv_reward take 33 and 34. The private constructor casts each slot in that order
 * into the base constructor, tags the root and calls invalidateAll. executeBindings later only
 * clears the dirty flag.
 */
package com.ixvoro.android.nearby.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public class DialogSignBindingImpl extends DialogSignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_action, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.btn_sign_share, 3);
        // The seven day_checked ids run consecutively, so day n lands in slot n + 3; day 5, for
        // example, maps to slot 8.
        sViewsWithIds.put(R.id.day_checked1, 4);
        sViewsWithIds.put(R.id.day_checked2, 5);
        sViewsWithIds.put(R.id.day_checked3, 6);
        sViewsWithIds.put(R.id.day_checked4, 7);
        sViewsWithIds.put(R.id.day_checked5, 8);
        sViewsWithIds.put(R.id.day_checked6, 9);
        sViewsWithIds.put(R.id.day_checked7, 10);
        sViewsWithIds.put(R.id.day_icon1, 11);
        sViewsWithIds.put(R.id.day_icon2, 12);
        sViewsWithIds.put(R.id.day_icon3, 13);
        sViewsWithIds.put(R.id.day_icon4, 14);
        sViewsWithIds.put(R.id.day_icon5, 15);
        sViewsWithIds.put(R.id.day_icon6, 16);
        sViewsWithIds.put(R.id.day_icon7, 17);
        sViewsWithIds.put(R.id.day_label1, 18);
        sViewsWithIds.put(R.id.day_label2, 19);
        sViewsWithIds.put(R.id.day_label3, 20);
        // day_label n is slot n + 17, so day_label4 sits at 21.
        sViewsWithIds.put(R.id.day_label4, 21);
        sViewsWithIds.put(R.id.day_label5, 22);
        sViewsWithIds.put(R.id.day_label6, 23);
        sViewsWithIds.put(R.id.day_label7, 24);
        sViewsWithIds.put(R.id.tv_check_in_days, 25);
        // tv_coin n is slot n + 25, so tv_coin1 is 26 and tv_coin7 is 32.
        sViewsWithIds.put(R.id.tv_coin1, 26);
        sViewsWithIds.put(R.id.tv_coin2, 27);
        sViewsWithIds.put(R.id.tv_coin3, 28);
        sViewsWithIds.put(R.id.tv_coin4, 29);
        sViewsWithIds.put(R.id.tv_coin5, 30);
        sViewsWithIds.put(R.id.tv_coin6, 31);
        sViewsWithIds.put(R.id.tv_coin7, 32);
        sViewsWithIds.put(R.id.tv_go_store, 33);
        sViewsWithIds.put(R.id.tv_reward, 34);
    }

    @NonNull
    private final View mboundView0;

    private long mDirtyFlags = -1;

    public DialogSignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is slot 0 for the root plus the 34 ids above; tv_reward, at slot 34, uses the highest
        // index the array allows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private DialogSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 to 10 are cast to plain View, matching the base fields, so any view class with
        // those ids is accepted, while every other slot must hold the exact widget type named in
        // its cast.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            );
        // Slot 0 always holds the root, which has no entry in the id map.
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so
        // hasPendingBindings stays true until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

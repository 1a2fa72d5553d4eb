/*
 * Exposes ten CheckBox views of a layout as public final fields: eight named checkBox1 to
 * checkBox8 and two named radioButton1 and radioButton2. A subclass that locates the views assigns
 * them once through the constructor.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTaobaoPushSettingBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox1;

    @NonNull
    public final CheckBox checkBox2;

    @NonNull
    public final CheckBox checkBox3;

    @NonNull
    public final CheckBox checkBox4;

    @NonNull
    public final CheckBox checkBox5;

    @NonNull
    public final CheckBox checkBox6;

    @NonNull
    public final CheckBox checkBox7;

    @NonNull
    public final CheckBox checkBox8;

    /**
     * Despite their names, radioButton1 and radioButton2 are typed CheckBox and are cast to
     * CheckBox by the subclass, so their layout views must be CheckBox or a subclass of it.
     */
    @NonNull
    public final CheckBox radioButton1;

    @NonNull
    public final CheckBox radioButton2;

    /**
     * All ten view parameters share one type, so a caller that swaps two still compiles and casts.
     * The order checkBox1 to checkBox8, then radioButton1 and radioButton2, is the only thing
     * tying each field to its view.
     */
    protected ActivityTaobaoPushSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7, CheckBox checkBox8, CheckBox radioButton1, CheckBox radioButton2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
        this.checkBox7 = checkBox7;
        this.checkBox8 = checkBox8;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
    }
}

/*
 * Abstract binding that stores seven relative-layout rows and a text view passed in by a subclass.
 * The constructor also accepts an image view and a second text view, and sends the binding
 * component, root view and local field count to ViewDataBinding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVersionUpdateBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout settingRow4;
    @NonNull
    public final RelativeLayout settingRow5;
    @NonNull
    public final RelativeLayout settingRow6;
    @NonNull
    public final RelativeLayout settingRow7;
    @NonNull
    public final RelativeLayout settingRow2;
    @NonNull
    public final RelativeLayout settingRow3;
    @NonNull
    public final RelativeLayout settingRow1;
    @NonNull
    public final TextView versionText;

    /**
     * Rows arrive in order 1 to 7 but are assigned starting at row 4. The assignment order has no
     * effect, because each field takes the parameter of the same name.
     */
    protected ActivityVersionUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView, RelativeLayout settingRow1, RelativeLayout settingRow2,
        RelativeLayout settingRow3, RelativeLayout settingRow4, RelativeLayout settingRow5,
        RelativeLayout settingRow6, RelativeLayout settingRow7, TextView subtitleText,
        TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingRow4 = settingRow4;
        this.settingRow5 = settingRow5;
        this.settingRow6 = settingRow6;
        this.settingRow7 = settingRow7;
        this.settingRow2 = settingRow2;
        this.settingRow3 = settingRow3;
        this.settingRow1 = settingRow1;
        this.versionText = versionText;
    }

}

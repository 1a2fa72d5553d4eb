/*
 * Abstract binding that exposes five LinearLayout sections, a Switch and three TextView labels as
 * final, non-null fields. The constructor copies in the nine views a subclass supplies and applies
 * no data.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityIntelligentPrintSettingBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutPaperSize;

    @NonNull
    public final LinearLayout layoutPreview;

    @NonNull
    public final LinearLayout layoutPrintSetting;

    @NonNull
    public final LinearLayout layoutPrinter;

    @NonNull
    public final LinearLayout layoutTemplate;

    /**
     * This is a platform android.widget.Switch, so the view at slot 6 of the subclass's cast must
     * be that widget type or a subclass of it.
     */
    @NonNull
    public final Switch switchPrint;

    @NonNull
    public final TextView tvPaperSize;

    @NonNull
    public final TextView tvPrinter;

    @NonNull
    public final TextView tvTemplateName;

    /**
     * The nine views come after the base arguments, in the same sorted-id order in which the
     * subclass casts them.
     */
    protected ActivityIntelligentPrintSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutPaperSize, LinearLayout layoutPreview, LinearLayout layoutPrintSetting, LinearLayout layoutPrinter, LinearLayout layoutTemplate, Switch switchPrint, TextView tvPaperSize, TextView tvPrinter, TextView tvTemplateName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPaperSize = layoutPaperSize;
        this.layoutPreview = layoutPreview;
        this.layoutPrintSetting = layoutPrintSetting;
        this.layoutPrinter = layoutPrinter;
        this.layoutTemplate = layoutTemplate;
        this.switchPrint = switchPrint;
        this.tvPaperSize = tvPaperSize;
        this.tvPrinter = tvPrinter;
        this.tvTemplateName = tvTemplateName;
    }
}

/*
 * Exposes the views of a shelf label printing screen as public final fields. These cover clickable
 * rows for printer, template and paper size, the TextViews that show their current values, a shelf
 * picker, an editable start code, a print count, a preview container and the print button. Every
 * field is assigned once in the constructor, from views the concrete subclass has already located
 * and cast.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShelfPrintBinding extends ViewDataBinding {
    @NonNull
    public final View inboundEntry;

    @NonNull
    public final TextView paperSize;

    @NonNull
    public final View paperSizeSetting;

    @NonNull
    public final LinearLayout previewContainer;

    @NonNull
    public final Button printButton;

    @NonNull
    public final TextView printCount;

    @NonNull
    public final TextView printerName;

    @NonNull
    public final View printerSetting;

    @NonNull
    public final TextView shelfName;

    @NonNull
    public final LinearLayout shelfSelect;

    @NonNull
    public final EditText startCode;

    @NonNull
    public final TextView templateName;

    @NonNull
    public final View templateSetting;

    /**
     * Parameters follow the alphabetical order of the field names, and the subclass passes
     * bindings[1] to bindings[13] in that same order, so a new view must be inserted consistently
     * in both places.
     */
    protected ActivityShelfPrintBinding(Object _bindingComponent, View _root, int _localFieldCount, View inboundEntry, TextView paperSize, View paperSizeSetting, LinearLayout previewContainer, Button printButton, TextView printCount, TextView printerName, View printerSetting, TextView shelfName, LinearLayout shelfSelect, EditText startCode, TextView templateName, View templateSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inboundEntry = inboundEntry;
        this.paperSize = paperSize;
        this.paperSizeSetting = paperSizeSetting;
        this.previewContainer = previewContainer;
        this.printButton = printButton;
        this.printCount = printCount;
        this.printerName = printerName;
        this.printerSetting = printerSetting;
        this.shelfName = shelfName;
        this.shelfSelect = shelfSelect;
        this.startCode = startCode;
        this.templateName = templateName;
        this.templateSetting = templateSetting;
    }
}

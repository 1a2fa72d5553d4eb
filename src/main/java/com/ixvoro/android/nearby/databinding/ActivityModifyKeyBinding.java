/*
 * Holds the key-editing screen's views as final public fields: three EditTexts, two LinearLayouts
 * and one TextView. The constructor sets each field once from views a subclass has found, and
 * passes the local field count to ViewDataBinding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityModifyKeyBinding extends ViewDataBinding {
    @NonNull
    public final EditText editFirst;

    @NonNull
    public final EditText editSecond;

    @NonNull
    public final EditText editThird;

    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final LinearLayout layoutSecond;

    @NonNull
    public final TextView textView;

    /**
     * Views must be passed in field order; the three EditTexts share a type, so swapping two of
     * them would compile but wire the wrong input to a field.
     */
    protected ActivityModifyKeyBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editFirst, EditText editSecond, EditText editThird, LinearLayout layoutFirst, LinearLayout layoutSecond, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.editThird = editThird;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.textView = textView;
    }
}

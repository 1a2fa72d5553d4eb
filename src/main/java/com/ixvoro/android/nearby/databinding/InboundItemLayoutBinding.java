/*
 * Abstract binding for an entry layout that holds eighteen child views: two buttons, an EditText,
 * two app-specific text widgets, four images, three linear layouts and six text views. The
 * subclass resolves each view from the inflated layout and passes it in. The constructor stores
 * them in public final fields, so callers work with the views directly. Two fields use the app's
 * own widget classes, so the layout must use those classes at those ids.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.EditTextWithTextChange;
import com.ixvoro.android.nearby.widget.EditTextWithTextChangeReceiver;

public abstract class InboundItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button btnExpress;

    @NonNull
    public final Button btnProblem;

    @NonNull
    public final EditText etCustomCode;

    /**
     * Declared as EditTextWithTextChange rather than a framework type, so callers can use that
     * widget's own methods without a cast.
     */
    @NonNull
    public final EditTextWithTextChange etPhone;

    /**
     * Likewise typed as EditTextWithTextChangeReceiver; a different class at this id makes the
     * subclass's cast fail.
     */
    @NonNull
    public final EditTextWithTextChangeReceiver etReceiverName;

    @NonNull
    public final ImageView ivCallBefore;

    @NonNull
    public final ImageView ivClearPhone;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivExpress;

    @NonNull
    public final LinearLayout layoutExpress;

    @NonNull
    public final LinearLayout layoutReceiver;

    @NonNull
    public final LinearLayout layoutTags;

    @NonNull
    public final TextView progressPhone;

    @NonNull
    public final TextView tvAddReceiver;

    @NonNull
    public final TextView tvBillCode;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvReceiverType;

    @NonNull
    public final TextView tvShelfNumber;

    /**
     * The eighteen views arrive in the same order as the subclass's bindings slots 1 to 18.
     */
    protected InboundItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnExpress, Button btnProblem, EditText etCustomCode, EditTextWithTextChange etPhone, EditTextWithTextChangeReceiver etReceiverName, ImageView ivCallBefore, ImageView ivClearPhone, ImageView ivDelete, ImageView ivExpress, LinearLayout layoutExpress, LinearLayout layoutReceiver, LinearLayout layoutTags, TextView progressPhone, TextView tvAddReceiver, TextView tvBillCode, TextView tvLabel, TextView tvReceiverType, TextView tvShelfNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExpress = btnExpress;
        this.btnProblem = btnProblem;
        this.etCustomCode = etCustomCode;
        this.etPhone = etPhone;
        this.etReceiverName = etReceiverName;
        this.ivCallBefore = ivCallBefore;
        this.ivClearPhone = ivClearPhone;
        this.ivDelete = ivDelete;
        this.ivExpress = ivExpress;
        this.layoutExpress = layoutExpress;
        this.layoutReceiver = layoutReceiver;
        this.layoutTags = layoutTags;
        this.progressPhone = progressPhone;
        this.tvAddReceiver = tvAddReceiver;
        this.tvBillCode = tvBillCode;
        this.tvLabel = tvLabel;
        this.tvReceiverType = tvReceiverType;
        this.tvShelfNumber = tvShelfNumber;
    }
}

/*
 * Gives typed access to the thirteen views of the batch expedite dialog layout: the cancel and
 * confirm buttons, two LinearLayout containers and nine text views. All are public final and
 * assigned once in the constructor. The static inflate method creates the layout through
 * DataBindingUtil, which returns a binding instance for R.layout.dialog_batch_expedite.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;

public abstract class DialogBatchExpediteBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextView channelText;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final LinearLayout messageLayout;

    @NonNull
    public final TextView previewCountText;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final LinearLayout templateLayout;

    @NonNull
    public final TextView tvNoticeHint;

    @NonNull
    public final TextView tvNoticeWay;

    @NonNull
    public final TextView tvPreviewCount;

    @NonNull
    public final TextView tvSelectTemplate;

    /**
     * The parameter order must match the argument order in the subclass's super call, which passes
     * slots 1 to 13 in turn; a mismatch would put views into the wrong fields.
     */
    protected DialogBatchExpediteBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, TextView channelText, Button confirmButton, TextView hintText, LinearLayout messageLayout, TextView previewCountText, TextView primaryText, TextView secondaryText, LinearLayout templateLayout, TextView tvNoticeHint, TextView tvNoticeWay, TextView tvPreviewCount, TextView tvSelectTemplate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.channelText = channelText;
        this.confirmButton = confirmButton;
        this.hintText = hintText;
        this.messageLayout = messageLayout;
        this.previewCountText = previewCountText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.templateLayout = templateLayout;
        this.tvNoticeHint = tvNoticeHint;
        this.tvNoticeWay = tvNoticeWay;
        this.tvPreviewCount = tvPreviewCount;
        this.tvSelectTemplate = tvSelectTemplate;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the root gets no parent layout params and
     * the caller must attach getRoot() itself.
     */
    @NonNull
    public static DialogBatchExpediteBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_batch_expedite, null, false);
    }
}

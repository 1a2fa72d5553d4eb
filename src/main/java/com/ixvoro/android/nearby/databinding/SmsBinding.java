/*
 * Holds thirteen views of one layout as public final fields, seven buttons and six text views, so
 * callers set texts and click handlers without searching the view tree. The protected constructor
 * is the only place they are assigned. It first passes component, root and observable-field count
 * to ViewDataBinding, then stores each view in its field.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SmsBinding extends ViewDataBinding {
    @NonNull
    public final Button batchSendButton;

    @NonNull
    public final Button buySmsButton;

    @NonNull
    public final Button buyVoiceButton;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView failCountText;

    @NonNull
    public final TextView inSendCountText;

    @NonNull
    public final Button searchButton;

    @NonNull
    public final Button sentRecordButton;

    @NonNull
    public final TextView smsLeftText;

    @NonNull
    public final TextView successCountText;

    @NonNull
    public final Button templateButton;

    @NonNull
    public final Button tradeDetailButton;

    @NonNull
    public final TextView voiceLeftText;

    /**
     * Many parameters share the types Button and TextView, so the compiler cannot catch a subclass
     * passing them out of order; the order must match the subclass's casts exactly.
     */
    protected SmsBinding(Object _bindingComponent, View _root, int _localFieldCount, Button batchSendButton, Button buySmsButton, Button buyVoiceButton, TextView dateText, TextView failCountText, TextView inSendCountText, Button searchButton, Button sentRecordButton, TextView smsLeftText, TextView successCountText, Button templateButton, Button tradeDetailButton, TextView voiceLeftText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.batchSendButton = batchSendButton;
        this.buySmsButton = buySmsButton;
        this.buyVoiceButton = buyVoiceButton;
        this.dateText = dateText;
        this.failCountText = failCountText;
        this.inSendCountText = inSendCountText;
        this.searchButton = searchButton;
        this.sentRecordButton = sentRecordButton;
        this.smsLeftText = smsLeftText;
        this.successCountText = successCountText;
        this.templateButton = templateButton;
        this.tradeDetailButton = tradeDetailButton;
        this.voiceLeftText = voiceLeftText;
    }
}

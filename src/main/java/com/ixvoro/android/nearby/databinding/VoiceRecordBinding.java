/*
 * Holds two text views and a LinearLayout of the voice record layout as final fields, which the
 * subclass constructor stores once.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VoiceRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final LinearLayout recordLayout;

    @NonNull
    public final TextView secondTextView;

    /**
     * Arguments arrive in slot order: first text view, record layout, then second text view.
     */
    protected VoiceRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstTextView, LinearLayout recordLayout, TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView;
        this.recordLayout = recordLayout;
        this.secondTextView = secondTextView;
    }
}

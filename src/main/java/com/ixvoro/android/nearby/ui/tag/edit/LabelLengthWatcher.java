/*
 * Shows the watched text's current length against a fixed limit of four, such as "3/4", in the
 * given count view each time the input changes.
 */
package com.ixvoro.android.nearby.ui.tag.edit;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.ixvoro.android.nearby.widget.SequenceTextWatcher;

class LabelLengthWatcher extends SequenceTextWatcher {

    final TextView countView;

    LabelLengthWatcher(ReceiverTagEditActivity activity, TextView countView) {
        this.countView = countView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onInputChanged(CharSequence charSequence) {
        countView.setText(charSequence.length() + "/4");
    }
}

/*
 * Shows how long the edited text is, followed by "/4", in the given TextView. For example, three
 * typed characters display "3/4".
 */
package com.ixvoro.android.nearby.ui.tag;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.ixvoro.android.nearby.widget.SequenceTextWatcher;

class CharCountWatcher extends SequenceTextWatcher {
    final TextView countView;

    CharCountWatcher(ReceiverTagActivity activity, TextView countView){
        super();
        this.countView = countView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onInputChanged(CharSequence s) {
        countView.setText(s.length() + "/4");
    }
}

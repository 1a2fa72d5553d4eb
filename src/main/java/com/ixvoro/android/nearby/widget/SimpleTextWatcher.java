package com.ixvoro.android.nearby.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that reports only the new text, once for each change.
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onInputChanged(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * The field's whole text after the change.
     */
    protected abstract void onInputChanged(CharSequence s);
}

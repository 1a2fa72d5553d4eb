/*
 * TextWatcher adapter: subclasses implement only onInputChanged, which gets the whole current text
 * on every onTextChanged. The before and after hooks do nothing.
 */
package com.ixvoro.android.nearby.widget;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SequenceTextWatcher implements TextWatcher {
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		onInputChanged(s);
	}
	
	protected abstract void onInputChanged(CharSequence key);
	
	@Override
	public void afterTextChanged(Editable s) {}
}

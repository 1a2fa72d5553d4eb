/*
 * A password field whose right-side icon switches the text between masked and plain.
 * RightClickAbleEditText calls onRightClick when the icon is tapped, and each tap swaps the icon
 * to match the new state.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;

import com.ixvoro.android.nearby.R;

public class LoginPasswordEditText extends RightClickAbleEditText {

	/**
	 * Starts false, so the first tap switches to plain text and shows icon_locksee.
	 */
	private boolean visible = false;

	public LoginPasswordEditText(Context context) {
		super(context);
	}

	public LoginPasswordEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoginPasswordEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onRightClick(View v) {
		// The flag is flipped before branching, so taps alternate plain text with icon_locksee and
		// masked text with icon_lock.
		visible = !visible;
		if (visible) {
			setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			setCompoundDrawablesWithIntrinsicBounds(null, null,
					getResources().getDrawable(R.drawable.icon_locksee), null);
		} else {
			setTransformationMethod(PasswordTransformationMethod.getInstance());
			setCompoundDrawablesWithIntrinsicBounds(null, null,
					getResources().getDrawable(R.drawable.icon_lock), null);
		}

		// 切换后将EditText光标置于末尾
		setSelection(getText().length());
	}
}

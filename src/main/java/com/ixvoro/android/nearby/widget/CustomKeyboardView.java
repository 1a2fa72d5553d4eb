/*
 * A numeric password keyboard that writes into a PasswordTextView bound with with(). onText
 * appends the key's text at the end of the current password until the view reports it is full, and
 * the delete key clears the last character. Key input is ignored until with() is called.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.ixvoro.android.nearby.hprint.R;

/**
 * Description：密码键盘
 */
public class CustomKeyboardView extends KeyboardView {
    private PasswordTextView pt;
    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Key layout comes from the number_password_keyboard XML; key previews are turned off.
        Keyboard k = new Keyboard(getContext(), R.xml.number_password_keyboard);
        setKeyboard(k);
        setOnKeyboardActionListener(listener);
        setEnabled(true);
        setPreviewEnabled(false);
        setVisibility(VISIBLE);
    }

    private OnKeyboardActionListener listener = new OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onKey(int keyCode, int[] keyCodes) {
            if (pt != null && keyCode == KeyEvent.KEYCODE_DEL && !pt.isEmpty()) {
                // The last filled index is length - 1; for example, with three digits entered,
                // index 2 is cleared. The isEmpty check keeps the index from becoming -1.
                pt.clearValue(pt.getPassword().length() - 1);
            }
        }

        @Override
        public void onText(CharSequence text) {
            // Writes at index length, the next empty slot; isFinish stops further input once the
            // password is complete.
            if (pt != null && !pt.isFinish())
                pt.setValue(pt.getPassword().length(), text.toString());
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    public void with(PasswordTextView pt) {
        this.pt = pt;
    }

    public CustomKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}

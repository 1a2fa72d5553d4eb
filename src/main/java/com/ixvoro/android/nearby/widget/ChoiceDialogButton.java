package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button of single_choice_dialog, the layout that SingleChoiceDialog, SingleChoiceDialogEx,
 * PositionChoiceDialog and SingleChoiceDialogExLine share. Each dialog listens on one of its
 * buttons, so a button shows only while a click listener is set on it.
 */
public class ChoiceDialogButton extends AppCompatButton {

    public ChoiceDialogButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        setVisibility(listener == null ? GONE : VISIBLE);
    }
}

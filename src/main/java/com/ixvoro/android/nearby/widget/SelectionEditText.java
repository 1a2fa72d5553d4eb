/*
 * An edit text that reports the start of each selection change, which is the cursor position, to
 * an optional SelectionListener.
 */
package com.ixvoro.android.nearby.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class SelectionEditText extends EditText {

    private SelectionListener listener;

    public SelectionEditText(Context context) {
        super(context);
    }

    public SelectionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // The listener is null until setListener is called, so selection changes before that are
        // not reported.
        if(listener != null){
            // Only selStart is passed, so for a range the end is dropped. For example, selecting
            // from 2 to 5 reports 2.
            listener.onPositionChanged(selStart);
        }
    }

    public interface SelectionListener {

        void onPositionChanged(int position);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }
}

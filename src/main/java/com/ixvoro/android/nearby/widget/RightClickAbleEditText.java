/*
 * Turns taps on the right compound drawable of an edit text into a call to onRightClick, which
 * concrete subclasses supply.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public abstract class RightClickAbleEditText extends AppCompatEditText implements OnRightClickListener {



    public RightClickAbleEditText(Context context) {
        super(context);
    }


    public RightClickAbleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightClickAbleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable. Without one, every touch goes to normal editing.
        if (getCompoundDrawables()[2] != null) {
            // The hit zone is the drawable plus its drawable padding. For example, width 300,
            // totalPaddingRight 50 and paddingRight 10 give x strictly between 250 and 290.
            boolean tappedX = event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight();
            if (tappedX) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onRightClick(this);
                }
                // Every event in the zone is consumed, so editing never sees it, while
                // onRightClick fires only on ACTION_UP.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

}

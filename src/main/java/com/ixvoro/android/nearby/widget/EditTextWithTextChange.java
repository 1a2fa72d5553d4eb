/*
 * An auto-complete text view that records every TextWatcher added through addTextChangedListener,
 * so that clearChanges can remove them all at once. It also offers setHintTextSize, which sets a
 * hint with its own text size.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

public class EditTextWithTextChange extends AppCompatAutoCompleteTextView {

    /**
     * Only holds watchers added after this field is initialized. Watchers the superclass adds
     * during its construction are not recorded, so clearChanges leaves them attached.
     */
    private List<TextWatcher> listeners=new ArrayList<>();

    public EditTextWithTextChange(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(watcher);
        // 父类构造期间调用时列表尚未初始化
        if (listeners != null) {
            listeners.add(watcher);
        }
    }
    /**
     * Removes each recorded watcher, then empties the list so a second call does nothing.
     */
    public void clearChanges() {
        for (TextWatcher w : listeners) {
            this.removeTextChangedListener(w);
        }
        listeners.clear();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }
    /**
     * Wraps the whole hint in an AbsoluteSizeSpan whose size is in dp, because the second argument
     * is true. For example, a size of 12 shows the hint at 12dp while typed text keeps the view's
     * own size.
     */
    public void setHintTextSize(String hintStr, int size) {
        SpannableString spannableString = new SpannableString(hintStr);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(size,true);
        spannableString.setSpan(absoluteSizeSpan,0,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString spannedString = new SpannedString(spannableString);
        this.setHint(spannedString);
    }
}

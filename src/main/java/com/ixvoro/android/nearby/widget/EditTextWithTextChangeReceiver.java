/*
 * An EditText that records every TextWatcher added through addTextChangedListener, so that
 * clearChanges can detach them all in one call.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

public class EditTextWithTextChangeReceiver extends AppCompatEditText {

  /**
   * Stays null during the superclass constructor, which is why addTextChangedListener checks it
   * before recording.
   */
  private List<TextWatcher> listeners=new ArrayList<>();

  public EditTextWithTextChangeReceiver(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void addTextChangedListener(TextWatcher watcher) {
    super.addTextChangedListener(watcher);
    if (listeners != null) {
      listeners.add(watcher);
    }
  }
  /**
   * Detaches each recorded watcher, then clears the list.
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
}

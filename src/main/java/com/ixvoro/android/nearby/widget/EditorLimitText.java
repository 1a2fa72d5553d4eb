/*
 * A one-character, phone-keypad input box meant to sit in a row of identical boxes. Committed text
 * replaces the content and delete empties it. onTextChanged moves focus right after a character is
 * entered and left after the box is emptied, which lets the user type and erase across the row.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 *  只能输入一个字符的输入框控件
 */
public class EditorLimitText extends AppCompatEditText {

  public EditorLimitText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public EditorLimitText(Context context) {
    super(context);
    init();
  }

  private void init() {
    // The length filter also applies to setText, so multi-character commits are cut to their first
    // character.
    this.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
    this.setInputType(InputType.TYPE_CLASS_PHONE);
  }

  /**
   * Always reports enabled, so a setEnabled(false) call does not show through this method.
   */
  @Override
  public boolean isEnabled() {
    return true;
  }

  @Override
  protected boolean getDefaultEditable() {
    return true;
  }


  @Override
  public boolean onCheckIsTextEditor() {
    return true;
  }

  /**
   * 提交的文本直接替换输入框内容，删除键清空输入框内容。
   */
  @Override
  public InputConnection onCreateInputConnection(EditorInfo outAttrs) {

    // Wraps the keyboard's connection so that commits and delete keys go through the overrides
    // below.
    return new InputConnectionWrapper(super.onCreateInputConnection(outAttrs), true) {

      @Override
      public boolean commitText(CharSequence text, int newCursorPosition) {
        // Replaces the whole content instead of inserting at the cursor. For example, committing
        // "5" into a box holding "3" leaves "5".
        EditorLimitText.this.setText(text);
        return false;
      }

      @Override
      public boolean sendKeyEvent(KeyEvent event) {
        // Delete empties the box whatever the cursor position and consumes the event. The
        // resulting text change then moves focus left.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
          EditorLimitText.this.setText(null);
          return true;
        } else {
          return super.sendKeyEvent(event);

        }
      }

    };
  }

  @Override
  protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect);
    // Puts the cursor after the existing character when the box gains focus.
    if (focused && this.getText().length() <= 1) {
      this.setSelection(this.getText().length());
    }
  }

  /**
   * 输入时输入框获取焦点移动
   *
   * @param charSequence 输入框的字符序列
   * @param i            输入框开始输入的位置
   * @param i1           输入框输入前的字符的长度
   * @param i2           输入框输入后的字符的长度
   */
  @Override
  protected void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    super.onTextChanged(charSequence, i, i1, i2);
    // When the box is emptied, focus moves to the EditorLimitText on the left, if there is one.
    // Otherwise the cursor goes to the end.
    if ("".equalsIgnoreCase(charSequence.toString())) {
      if (this.isFocused()) {
        View nextFocus = this.focusSearch(View.FOCUS_LEFT);
        if (nextFocus != null && nextFocus instanceof EditorLimitText) {
          nextFocus.requestFocus();
        } else if (this.getText().length() <= 1) {
          this.setSelection(this.getText().length());
        }
      }
    } else {
      // After a character is entered, focus moves to the EditorLimitText on the right. For
      // example, typing "7" in the second box focuses the third box.
      if (this.isFocused()) {
        View nextFocus = this.focusSearch(View.FOCUS_RIGHT);
        if (nextFocus != null && nextFocus instanceof EditorLimitText) {
          nextFocus.requestFocus();
        } else if (this.getText().length() <= 1) {
          this.setSelection(this.getText().length());
        }
      }
    }
  }

}

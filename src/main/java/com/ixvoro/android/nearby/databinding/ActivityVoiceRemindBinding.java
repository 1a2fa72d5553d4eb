/*
 * Abstract binding with no view fields; its constructor forwards the binding component, root view
 * and local field count to ViewDataBinding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;

public abstract class ActivityVoiceRemindBinding extends ViewDataBinding {
  protected ActivityVoiceRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton switchButton) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

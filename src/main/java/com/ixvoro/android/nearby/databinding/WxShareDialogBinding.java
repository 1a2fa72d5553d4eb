package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the share dialog. Both option rows are non-null and fixed at construction.
 */
public abstract class WxShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout friendLayout;

  @NonNull
  public final LinearLayout momentsLayout;

  /** The same view as friendLayout: share to a chat. */
  @NonNull
  public final LinearLayout btnShareSession;

  /** The same view as momentsLayout: share to the timeline. */
  @NonNull
  public final LinearLayout btnShareTimeline;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The Impl passes 0 because nothing is
   * observed.
   */
  protected WxShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout friendLayout, LinearLayout momentsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendLayout = friendLayout;
    this.momentsLayout = momentsLayout;
    this.btnShareSession = friendLayout;
    this.btnShareTimeline = momentsLayout;
  }
}

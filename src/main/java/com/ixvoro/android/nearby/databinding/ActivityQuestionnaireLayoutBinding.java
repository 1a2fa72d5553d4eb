/*
 * Exposes the questionnaire screen's title, content, footer, submit button and start and end time
 * labels as final fields for screen code. The implementation class finds the views and passes them
 * in constructor order, so each parameter must line up with the cast at the same position in that
 * call.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQuestionnaireLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvEndTime;

  protected ActivityQuestionnaireLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, TextView contentView, TextView footerView,
      Button btnSubmit, TextView tvStartTime, TextView tvEndTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentView = contentView;
    this.footerView = footerView;
    this.btnSubmit = btnSubmit;
    this.tvStartTime = tvStartTime;
    this.tvEndTime = tvEndTime;
  }
}

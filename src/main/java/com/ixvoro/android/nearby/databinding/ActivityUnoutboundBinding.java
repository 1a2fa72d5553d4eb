/*
 * Abstract binding exposing five views: a pull-to-refresh frame, a recycler view, a text view, a
 * check box and a button. Each view is reachable under a descriptive name and also under a
 * one-letter alias. A subclass supplies the views through the constructor, and the binding
 * component, root view and local field count go straight to ViewDataBinding.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class ActivityUnoutboundBinding extends ViewDataBinding {
  @NonNull
  public final PtrFrameLayout refreshLayout;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final CheckBox selectAllCheckBox;
  @NonNull
  public final BestRecyclerView recyclerView;
  @NonNull
  public final Button submitButton;

  /** Short names of the same views: a submitButton, b selectAllCheckBox, c refreshLayout, d recyclerView, e emptyText. */
  @NonNull
  public final Button a;

  @NonNull
  public final CheckBox b;

  @NonNull
  public final PtrFrameLayout c;

  @NonNull
  public final BestRecyclerView d;

  @NonNull
  public final TextView e;

  /**
   * Each alias is assigned the same object as its long-named field, so the two names refer to one
   * view and either can be used interchangeably.
   */
  protected ActivityUnoutboundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, CheckBox selectAllCheckBox, PtrFrameLayout refreshLayout,
      BestRecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.selectAllCheckBox = selectAllCheckBox;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.a = submitButton;
    this.b = selectAllCheckBox;
    this.c = refreshLayout;
    this.d = recyclerView;
    this.e = emptyText;
  }
}

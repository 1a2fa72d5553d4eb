/*
 * Holds typed references to a search screen's text input, result list and count label, so screen
 * code reaches these views through the binding instead of looking them up. The subclass resolves
 * the views and passes them in, and the constructor stores the input, list and count view in final
 * fields.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;

public abstract class ActivityProblemSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final BestRecyclerView recyclerView;

  @NonNull
  public final TextView countView;

  /**
   * Arguments arrive in the order the subclass casts them from its mapped array, so changing this
   * parameter list means changing that call too.
   */
  protected ActivityProblemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, ImageView clearView, BestRecyclerView recyclerView, Toolbar toolbar,
      TextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.recyclerView = recyclerView;
    this.countView = countView;
  }
}

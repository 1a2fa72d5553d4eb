/*
 * Exposes the record search screen's search input, result list, count label and search button as
 * final fields for screen code. The subclass resolves each view and passes it in, and the fields
 * are assigned once and never change.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;

public abstract class ActivityRecordSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final BestRecyclerView recyclerView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final Button searchButton;

  /**
   * Arguments arrive in the order the subclass casts them from its mapped array, so this list and
   * that call must change together.
   */
  protected ActivityRecordSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, ImageView clearView, LinearLayout footerLayout,
      BestRecyclerView recyclerView, Toolbar toolbar, TextView countView, Button searchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.recyclerView = recyclerView;
    this.countView = countView;
    this.searchButton = searchButton;
  }
}

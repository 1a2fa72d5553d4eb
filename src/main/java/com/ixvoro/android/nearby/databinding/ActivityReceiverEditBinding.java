/*
 * Exposes the receiver edit screen's back icon, list, empty-state layout, title text, and add and
 * more buttons through final public fields, so screen code reads views straight from the binding.
 * The views reach the constructor already resolved by the subclass.
 */
package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;

public abstract class ActivityReceiverEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final BestRecyclerView listView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView titleView;

  /** The same list as listView. */
  @NonNull
  public final BestRecyclerView recyclerView;

  /** The same view as titleView: the tag's name. */
  @NonNull
  public final TextView labelText;

  @NonNull
  public final Button addButton;

  @NonNull
  public final Button moreButton;

  /**
   * Parameter order must match the casts in the subclass call; for example, the sixth view
   * argument is the one stored in both titleView and labelText.
   */
  protected ActivityReceiverEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, BestRecyclerView listView, RelativeLayout emptyLayout, Toolbar toolbar,
      TextView headerTitle, TextView titleView, Button addButton, Button moreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.listView = listView;
    this.emptyLayout = emptyLayout;
    this.titleView = titleView;
    this.recyclerView = listView;
    this.labelText = titleView;
    this.addButton = addButton;
    this.moreButton = moreButton;
  }
}

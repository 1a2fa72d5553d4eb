package com.ixvoro.android.nearby.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.widget.recycler.BestRecyclerView;

/**
 * Keeps four views as fields. toolbar and headerTitle are accepted but not stored.
 */
public abstract class ActivityReceiverEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final BestRecyclerView listView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Every kept field is declared non-null, so each matching argument must be present.
   */
  protected ActivityReceiverEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, BestRecyclerView listView, RelativeLayout emptyLayout, Toolbar toolbar,
      TextView headerTitle, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.listView = listView;
    this.emptyLayout = emptyLayout;
    this.titleView = titleView;
  }
}

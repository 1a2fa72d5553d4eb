// Stand-in for AndroidSwipeLayout's RecyclerSwipeAdapter (com.daimajia.swipe.adapters): a RecyclerView adapter for swipe rows.
package com.daimajia.swipe.adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The rows' SwipeLayouts work on their own, so the adapter adds nothing to RecyclerView.Adapter;
 * unlike the library it asks subclasses for no swipe layout id, which the app's adapters never give.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}

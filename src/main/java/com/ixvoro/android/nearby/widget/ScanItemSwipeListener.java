/*
 * Watches one row's swipe; each time the row opens, it wires the delete_text view to a
 * SwipeDeleteClickListener carrying this listener's position and the row's SwipeLayout.
 */
package com.ixvoro.android.nearby.widget;

import android.view.View;

import com.ixvoro.android.nearby.R;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.SimpleSwipeListener;

class ScanItemSwipeListener extends SimpleSwipeListener {

    final int position;
    final ScanItemAdapter adapter;

    ScanItemSwipeListener(ScanItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onOpen(SwipeLayout swipeLayout) {
        super.onOpen(swipeLayout);
        View deleteView = swipeLayout.findViewById(R.id.delete_text);
        // Set again on every open, replacing the previous click listener on that view.
        deleteView.setOnClickListener(new SwipeDeleteClickListener(this, swipeLayout));
    }
}

/*
 * Handles a click on a swiped row's delete view: it reaches the dialog through the swipe listener
 * and adapter, passes the bound position and layout to onItemSwiped, and then refreshes the count
 * title.
 */
package com.ixvoro.android.nearby.widget;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;

class SwipeDeleteClickListener implements View.OnClickListener {

    final SwipeLayout layout;
    final ScanItemSwipeListener listener;

    SwipeDeleteClickListener(ScanItemSwipeListener listener, SwipeLayout layout) {
        this.listener = listener;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        this.listener.adapter.dialog.onItemSwiped(this.listener.position, layout);
        // Runs after onItemSwiped so that the count reflects any change made there.
        this.listener.adapter.dialog.updateCountText();
    }
}

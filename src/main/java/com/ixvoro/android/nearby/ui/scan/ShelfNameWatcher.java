/*
 * Copies each non-empty edit of a row's receiver-name field into the order at that position and
 * makes it the activity's current order and selected position.
 */
package com.ixvoro.android.nearby.ui.scan;

import android.text.TextUtils;

import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;

class ShelfNameWatcher extends SequenceTextWatcher {

    final InboundItemAdapter adapter;

    final int position;

    ShelfNameWatcher(InboundItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    protected void onInputChanged(CharSequence s) {
        // Empty input is ignored, so clearing the field keeps the previous name on the order.
        if (TextUtils.isEmpty(s.toString())) {
            return;
        }
        InBoundOrder order = adapter.getItem(position);
        if (order != null) {
            adapter.activity.currentOrder = order;
            adapter.activity.selectedPosition = position;
            order.setReceiverName(s.toString());
        }
    }
}

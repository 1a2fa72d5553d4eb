/*
 * Copies each non-empty edit of a tally row's receiver name into that row's entity. It also marks
 * the row as the activity's current edit target, so later label results and saves land on the
 * right row.
 */
package com.ixvoro.android.nearby.ui.scan.tally;

import android.text.TextUtils;

import com.ixvoro.android.nearby.base.greendao.entity.TallyGoodsEntity;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;

class ReceiverNameWatcher extends SequenceTextWatcher {
    final TallyItemAdapter adapter;
    final int position;

    ReceiverNameWatcher(TallyItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    protected void onInputChanged(CharSequence sequence) {
        // Clearing the field leaves the stored name unchanged.
        if (TextUtils.isEmpty(sequence.toString())) {
            return;
        }
        TallyGoodsEntity curEntry = adapter.getItem(position);
        if (curEntry != null) {
            adapter.activity.currentEntity = curEntry;
            adapter.activity.editPosition = position;
            curEntry.receiverName = sequence.toString();
        }
    }
}

/*
 * When the keyboard's Done action fires, sends the shelf number typed in the row to the
 * presenter's fixShelfNum together with the activity's current shelf name and numbering type.
 * TallyItemAdapter attaches this listener only to row 0, and only when the numbering type leaves
 * the field editable.
 */
package com.ixvoro.android.nearby.ui.scan.tally;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ixvoro.android.nearby.databinding.TallyItemLayoutBinding;
import com.ixvoro.android.nearby.model.request.FixCurrentShelfNumReqModel;

class ShelfNumEditorListener implements TextView.OnEditorActionListener {
    final TallyItemAdapter adapter;
    final TallyItemLayoutBinding binding;

    ShelfNumEditorListener(TallyItemAdapter adapter, TallyItemLayoutBinding binding) {
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            FixCurrentShelfNumReqModel reqModel = new FixCurrentShelfNumReqModel();
            reqModel.shelfName = adapter.activity.shelfName;
            reqModel.shelfNum = binding.shelfNumEdit.getText().toString();
            reqModel.shelfNumType = adapter.activity.shelfNumType;
            adapter.activity.presenter.fixShelfNum(reqModel);
        }
        // Returning false lets the editor's default Done handling, such as closing the keyboard,
        // continue.
        return false;
    }
}

package com.ixvoro.android.nearby.ui.message.fragment;

import android.content.DialogInterface;

import com.ixvoro.android.nearby.model.request.BatchReadOrDelReqModel;

import java.util.List;

/**
 * Confirms the delete dialog by sending the selected ids; the result comes back through
 * onDeleteResult.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final MyNewsFragment fragment;
    final List ids;

    DeleteConfirmListener(MyNewsFragment fragment, List list) {
        this.fragment = fragment;
        this.ids = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BatchReadOrDelReqModel model = new BatchReadOrDelReqModel();
        model.ids = ids;
        // Reads the fragment's package-private presenter directly.
        fragment.presenter.deleteNotices(model);
    }
}

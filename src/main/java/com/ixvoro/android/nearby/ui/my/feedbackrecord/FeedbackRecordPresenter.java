/*
 * Presenter contract for loading one page of feedback records.
 */
package com.ixvoro.android.nearby.ui.my.feedbackrecord;

import com.ixvoro.android.nearby.model.request.FeedbackRecordReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface FeedbackRecordPresenter extends Destroyable{
    void loadRecords(FeedbackRecordReqModel model);
}

/*
 * Callbacks that give the feedback list one page of records or an error message.
 */
package com.ixvoro.android.nearby.ui.my.feedbackrecord;

import com.ixvoro.android.nearby.model.response.FeedbackRecordResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface FeedbackRecordView extends ViewContextProvider{

    void getFeedbackRecordFailed(String str);

    void getFeedbackRecordSuccess(FeedbackRecordResModel feedbackRecordResModel);

}

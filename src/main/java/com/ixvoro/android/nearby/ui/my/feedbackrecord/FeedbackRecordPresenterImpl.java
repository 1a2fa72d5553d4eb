/*
 * Requests one page of feedback records through the inherited api and forwards the result to the
 * view: a response on success, and only the error message on failure. Unlike the courier save, it
 * shows no loading dialog. The screen's refresh indicator and paging state are handled by the
 * view.
 */
package com.ixvoro.android.nearby.ui.my.feedbackrecord;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.model.request.FeedbackRecordReqModel;
import com.ixvoro.android.nearby.model.response.FeedbackRecordResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class FeedbackRecordPresenterImpl extends ViewProxyPresenter<FeedbackRecordView> implements FeedbackRecordPresenter{
    public FeedbackRecordPresenterImpl(FeedbackRecordView view) {
        super(view);
    }

    @Override
    public void loadRecords(FeedbackRecordReqModel model) {
        api.listSuggestions(model, new NearbyApi2.Callback2<FeedbackRecordResModel>() {
            @Override
            public void onSuccess(FeedbackRecordResModel feedbackRecordResModel) {
                getView().getFeedbackRecordSuccess(feedbackRecordResModel);
            }
            @Override
            public void onError2(String errorCode, String errorMsg) {
                // The error code is dropped, and the view receives only the message to show.
                getView().getFeedbackRecordFailed(errorMsg);
            }
        });
    }
}

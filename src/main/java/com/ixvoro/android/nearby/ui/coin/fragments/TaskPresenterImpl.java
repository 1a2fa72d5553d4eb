/*
 * Fetches one page of tasks through the api field inherited from ViewProxyPresenter. The outcome
 * goes back to the TaskView in a single onTasksLoaded call. On success the list is passed on as
 * received; on error the server message is shown and null is passed, which the view treats as a
 * failure.
 */
package com.ixvoro.android.nearby.ui.coin.fragments;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.TwinkleMissionPageDtoReqModel;
import com.ixvoro.android.nearby.model.response.TwinkleMissionPageDtoResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

public class TaskPresenterImpl extends ViewProxyPresenter<TaskView> implements TaskPresenter {

    public TaskPresenterImpl(TaskView view) {
        super(view);
    }

    /**
     * Leaves page state untouched; the caller owns pageNumber and the request size.
     */
    public void loadTasks(TwinkleMissionPageDtoReqModel reqModel) {
        api.listTwinkleMissions(reqModel, new NearbyApi2.Callback2<List<TwinkleMissionPageDtoResModel>>() {
            @Override
            public void onSuccess(List<TwinkleMissionPageDtoResModel> result) {
                getView().onTasksLoaded(result);
            }

            @Override
            public void onError2(String code, String message) {
                ToastUtil.showShort(message);
                getView().onTasksLoaded(null);
            }
        });
    }
}

/*
 * Callback contract from TaskPresenterImpl to TaskFragment: onTasksLoaded receives a task list, or
 * null after a failed request.
 */
package com.ixvoro.android.nearby.ui.coin.fragments;

import com.ixvoro.android.nearby.model.response.TwinkleMissionPageDtoResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface TaskView extends ViewContextProvider {
    void onTasksLoaded(List<TwinkleMissionPageDtoResModel> tasks);
}

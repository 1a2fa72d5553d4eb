/*
 * Callbacks the list presenter makes to its screen after a fetch succeeds or fails and after a
 * delete, plus a Context from ViewContextProvider.
 */
package com.ixvoro.android.nearby.ui.intercept;

import com.ixvoro.android.nearby.model.response.InterceptWaybillImportResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface InterceptListView extends ViewContextProvider {
    void onDeleteWaybills();

    void onGetDataList(List<InterceptWaybillImportResModel> models);

    void onGetDataListError();
}

/*
 * Callbacks the import presenter makes to its screen: a Context for the loading dialog and the
 * per-code import results.
 */
package com.ixvoro.android.nearby.ui.intercept;

import com.ixvoro.android.nearby.model.response.InterceptWaybillImportResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface InterceptImportView extends ViewContextProvider {
    void onImportResult(List<InterceptWaybillImportResModel> models);
}

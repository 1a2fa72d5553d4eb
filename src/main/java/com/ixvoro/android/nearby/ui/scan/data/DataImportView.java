/*
 * Callback contract the import presenter uses to deliver results and obtain the view context.
 */
package com.ixvoro.android.nearby.ui.scan.data;

import com.ixvoro.android.nearby.model.response.DataImportResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface DataImportView extends ViewContextProvider {
    // 导入运单回调
    void onImportResult(List<DataImportResModel> models);
}

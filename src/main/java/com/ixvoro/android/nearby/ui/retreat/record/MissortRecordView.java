package com.ixvoro.android.nearby.ui.retreat.record;

import com.ixvoro.android.nearby.model.response.MissortRecordResModel;
import com.ixvoro.android.nearby.model.response.PageListResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

/**
 * Description 错分打印记录 -页面接口
 */
public interface MissortRecordView extends ViewContextProvider {

    /**
     * 显示记录清单
     *
     * @param response 分页的记录清单
     */
    void showRecords(PageListResModel<MissortRecordResModel> response);

    /**
     * 隐藏进度
     */
    void hideLoading();
}

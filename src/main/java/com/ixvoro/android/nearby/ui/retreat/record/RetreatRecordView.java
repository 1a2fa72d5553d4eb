package com.ixvoro.android.nearby.ui.retreat.record;

import com.ixvoro.android.nearby.model.response.PageListResModel;
import com.ixvoro.android.nearby.model.response.RetreatRecordResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

/**
 * Description 退件打印记录 -页面接口
 */
public interface RetreatRecordView extends ViewContextProvider {

    /**
     * 显示记录清单
     *
     * @param response 分页的记录清单
     */
    void showRecords(PageListResModel<RetreatRecordResModel> response);

    /**
     * 隐藏进度
     */
    void hideLoading();
}

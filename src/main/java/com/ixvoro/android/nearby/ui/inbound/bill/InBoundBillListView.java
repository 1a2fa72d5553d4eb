package com.ixvoro.android.nearby.ui.inbound.bill;

import com.ixvoro.android.nearby.model.response.InBoundBillResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

/**
 * <pre>
 * 描    述：待完成入库单列表接口
 * </pre>
 */
public interface InBoundBillListView extends ViewContextProvider {

    /**
     * 展示待完成入库单列表
     *
     * @param items
     */
    void setInBoundBillList(List<InBoundBillResModel> items);

    /**
     * 加载入库单列表失败
     */
    void setInBoundBillListError();
}

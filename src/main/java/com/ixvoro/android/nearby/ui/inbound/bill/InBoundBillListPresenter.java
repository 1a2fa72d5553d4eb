package com.ixvoro.android.nearby.ui.inbound.bill;

import com.ixvoro.android.nearby.ui.base.Destroyable;

/**
 * <pre>
 * 描    述：待完成入库单接口定义
 * </pre>
 */
public interface InBoundBillListPresenter extends Destroyable {
    /**
     * 加载入库单列表
     */
    void loadBillList();
}

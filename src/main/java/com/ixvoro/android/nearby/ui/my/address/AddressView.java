package com.ixvoro.android.nearby.ui.my.address;

import com.ixvoro.android.nearby.model.response.AddressResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

/**
 * 代派点地址列表view层接口类
 */
public interface AddressView extends ViewContextProvider {

    /**
     * 设置代派点列表
     */
    void setAddressList(List<AddressResModel> list);

    /**
     * 返回修改代派点状态结果
     *
     * @param result 修改结果
     * @param state 原来状态
     */
    void changeAddressStateResult(boolean result, boolean state);

}

/*
 * Callbacks the add/edit presenter uses to hand back the area tree and to report a successful
 * create or edit.
 */
package com.ixvoro.android.nearby.ui.my.address.add;

import com.ixvoro.android.nearby.model.request.ProCityAreaModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

/**
 * 新增代派点页面view接口
 */
public interface AddAddressView extends ViewContextProvider {

    /**
     * 设置省市区列表数据
     */
    void setAddressList(List<ProCityAreaModel> list);

    void addNewAddressSuccess();

    void modifyAddressSuccess();

}

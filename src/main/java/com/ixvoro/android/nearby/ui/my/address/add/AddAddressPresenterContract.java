package com.ixvoro.android.nearby.ui.my.address.add;

import com.ixvoro.android.nearby.ui.base.Destroyable;

/**
 * 新增代派点页面presenter接口
 */
public interface AddAddressPresenterContract extends Destroyable {

}

package com.ixvoro.android.nearby.ui.my.address;

import com.ixvoro.android.nearby.ui.base.Destroyable;

/**
 * 代派点列表接口
 */
public interface AddressPresenterContract extends Destroyable {

}

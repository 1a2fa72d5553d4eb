package com.ixvoro.android.nearby.ui.my;

import com.ixvoro.android.nearby.ui.base.Destroyable;

/**
 * @description: 承包商presenter层接口
 */
interface ContractorPresenter extends Destroyable {
}

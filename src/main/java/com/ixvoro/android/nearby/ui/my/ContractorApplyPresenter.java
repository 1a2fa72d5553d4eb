package com.ixvoro.android.nearby.ui.my;

import com.ixvoro.android.nearby.ui.base.Destroyable;

/**
 * @description: 申请承包商presenter层接口
 */
public interface ContractorApplyPresenter extends Destroyable {
}

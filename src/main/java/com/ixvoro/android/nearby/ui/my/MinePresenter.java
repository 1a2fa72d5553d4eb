package com.ixvoro.android.nearby.ui.my;

import com.ixvoro.android.nearby.ui.base.Destroyable;

/**
 * @description: 我的中心页面presenter接口
 */
interface MinePresenter extends Destroyable {
}

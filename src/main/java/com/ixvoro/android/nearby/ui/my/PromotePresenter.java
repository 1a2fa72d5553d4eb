package com.ixvoro.android.nearby.ui.my;

import com.ixvoro.android.nearby.ui.base.Destroyable;

/**
 * @description: 推广中心页面
 */
public interface PromotePresenter extends Destroyable {
}

package com.ixvoro.android.nearby.ui.my;

import com.ixvoro.android.nearby.ui.base.Destroyable;

/**
 * @description: 补全信息presenter层接口
 */
public interface CompleteInfoPresenter extends Destroyable {
}

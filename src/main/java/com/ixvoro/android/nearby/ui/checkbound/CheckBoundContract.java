package com.ixvoro.android.nearby.ui.checkbound;

import com.ixvoro.android.nearby.ui.base.Destroyable;

/**
 * 包裹在库查询和出库的接口
 */
public interface CheckBoundContract extends Destroyable {
}

package com.ixvoro.android.nearby.ui.outbound;

import com.ixvoro.android.nearby.ui.base.Destroyable;

/**
 * 批量出库
 */
public interface IMassOutBoundPresenter extends Destroyable {
}

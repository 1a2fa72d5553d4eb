package com.ixvoro.android.nearby.ui.retreat.record;

import com.ixvoro.android.nearby.ui.base.Destroyable;

/**
 * Description 错分打印记录 -p层接口
 */
public interface MissortRecordPresenterContract extends Destroyable {

}

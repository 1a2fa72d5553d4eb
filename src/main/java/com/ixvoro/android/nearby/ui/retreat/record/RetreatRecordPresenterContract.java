package com.ixvoro.android.nearby.ui.retreat.record;

import com.ixvoro.android.nearby.ui.base.Destroyable;

/**
 * Description 退件打印记录 -p层
 */
public interface RetreatRecordPresenterContract extends Destroyable {

}

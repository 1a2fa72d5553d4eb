package com.ixvoro.android.nearby.ui.my.courier.add;

import com.ixvoro.android.nearby.ui.base.Destroyable;

/**
 * 新增快递员小件员契约
 */

public interface AddCourierContract extends Destroyable {

}

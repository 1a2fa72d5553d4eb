/*
 * Callbacks through which the courier edit screen learns whether its save succeeded.
 */
package com.ixvoro.android.nearby.ui.my.courier.modify;

import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface ModifyCourierView extends ViewContextProvider{

    // 保存失败
    void saveFailed(String error);

    // 保存成功
    void saveSuccess(Courier courier);
}

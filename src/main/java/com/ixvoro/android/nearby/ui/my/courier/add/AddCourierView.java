/*
 * Callbacks the AddCourierPresenter uses to report adding a courier, loading stored express
 * companies and looking up an existing courier; ViewContextProvider supplies the context its
 * loading dialog needs.
 */
package com.ixvoro.android.nearby.ui.my.courier.add;

import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface AddCourierView extends ViewContextProvider {
    void addSuccess(boolean isBest);

    void addFailed(String message);

    void setExpressCompanyResult(List<ExpressCompanyEntity> companies, boolean flag);

    void getOldCourierSuccess(Courier oldCourier);

    void getOldCourierFiled(String message);
}

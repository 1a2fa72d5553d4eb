/*
 * Receives the filter lists, each led by a placeholder entry at index 0; setExpressCompany may
 * receive null when the database read fails.
 */
package com.ixvoro.android.nearby.ui.statistics;

import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface CourierFilterView extends ViewContextProvider {

  void setExpressCompany(List<ExpressCompanyEntity> result);

  void setCouriers(List<Courier> couriers);
}

/*
 * Operations the inbound edit screen calls on its presenter: the boolean save, delete and lookup
 * methods run synchronously against local storage, while company, receiver and label queries
 * report back through InBoundEditView.
 */
package com.ixvoro.android.nearby.ui.inbound.edit;

import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.model.request.BillReceiverReqModel;
import com.ixvoro.android.nearby.model.request.QueryLabelByPhoneReqModel;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfPresenter;

/**
 * Also inherits loadShelfList from ShelfPresenter, which the screen uses for its shelf picker.
 */
public interface InBoundEditPresenter extends ShelfPresenter {
    boolean addOrder(InBoundOrder order);
    boolean editOrder(InBoundOrder order);
    boolean deleteOrder(InBoundOrder order);
    boolean hasBillCode(String expressCompanyCode, String billCode);
    void loadExpressCompanies();
    void queryReceiverInfo(BillReceiverReqModel params);
    void queryLabel(QueryLabelByPhoneReqModel params);
}

/*
 * Callbacks the inbound edit presenter uses to hand loaded companies, receiver details and
 * phone-label results back to the screen, in addition to the shelf callbacks from ShelfView.
 */
package com.ixvoro.android.nearby.ui.inbound.edit;

import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.model.response.BillReceiverResModel;
import com.ixvoro.android.nearby.model.response.QueryLabelByPhoneResModel;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfView;

import java.util.List;

public interface InBoundEditView extends ShelfView {
    void setExpressCompanyResult(List<ExpressCompanyEntity> expressCompanies);

    void setReceiverInfo(BillReceiverResModel billReceiverResModel);

    void setQueryLabelResult(List<QueryLabelByPhoneResModel> dataList);

}

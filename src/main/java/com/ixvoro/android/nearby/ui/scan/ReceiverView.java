/*
 * Callbacks through which ReceiverPresenter delivers results to the screen. On failure,
 * setReceiverError receives the bill code. setMatchResult, setQueryLabelResult and
 * queryOtherExpressByPhoneResult receive a null list, and the last one also receives the queried
 * phone.
 */
package com.ixvoro.android.nearby.ui.scan;

import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.model.response.BillReceiverResModel;
import com.ixvoro.android.nearby.model.response.HadOhterExpressResModel;
import com.ixvoro.android.nearby.model.response.QueryLabelByPhoneResModel;
import com.ixvoro.android.nearby.model.response.WaybillReceiverResponseModel;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfView;

import java.util.List;

public interface ReceiverView extends ShelfView {
  void setReceiverInfo(BillReceiverResModel model);

  void setQueryLabelResult(List<QueryLabelByPhoneResModel> list);

  void setExpressCompanyResult(List<ExpressCompanyEntity> list);

  void setReceiverError(String billCode);

  void setMatchResult(List<WaybillReceiverResponseModel> list);

  void queryOtherExpressByPhoneResult(List<HadOhterExpressResModel> list, String receiverPhone);

  void onFixShelfNum(Boolean status);
}

/*
 * Callbacks for a waybill message screen. They deliver the query result, or the bill code when the
 * query fails, a message template, and a shift result signal that carries no data.
 */
package com.ixvoro.android.nearby.ui.scan;

import com.ixvoro.android.nearby.model.request.QueryWayBillResModel;
import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfView;

public interface WaybillMsgView extends ShelfView {
  void setWaybillMsgResult(QueryWayBillResModel msgInfo);

  void setWaybillMsgError(String billCode);

  void getMsgTemplate(MessageTemplateResModel data);

  void setShiftResult();
}

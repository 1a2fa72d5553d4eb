package com.ixvoro.android.nearby.model.request;

/**
 * 分拣列表数据对象
 */
public class TallyBillMsgReqModel extends BillReceiverReqModel {
}

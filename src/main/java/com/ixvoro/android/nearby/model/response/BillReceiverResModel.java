/*
 * Carries one waybill's receiver, shelf, status, classification and problem details, plus flags
 * for cancel-sign, rejection and voice calls.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.List;

public class BillReceiverResModel {

    public String billCode;
    public String checkReceiverPhone;
    public String expressCompanyCode;
    public String expressCompanyName;
    public String problemCause;
    public String problemType;
    public String receiverName;
    public String receiverPhone;
    public String receiverType;
    public String shelfName;
    public String shelfNum;
    public String statusCode;
    public String statusName;
    public String appTabType;
    public String billTypeName; // 快件分拣后的名字
    public String billTypeCode;
    public String caiNiaoType;

    public boolean cancelSign; //是否达成取消签收条件
    public boolean reject;

    /**
     * Boxed Long, so an absent arrival time stays null, whereas pickUpTime is a primitive and
     * defaults to 0.
     */
    public Long scanTime; //到达时间
    public long pickUpTime;
    public boolean canVoice; //是否需要呼叫语音

    public List<String> labels;

}

package com.ixvoro.android.nearby.model.request;

public class MsgFailureSmsReqModel {
    /**
     * Time bounds are boxed Long and may stay null.
     */
    public Long   instorageTimeStart;

    public Long   instorageTimeEnd;
    public String expressCompanyCode;
    public String type;//REMOVED永久拒收 TEMP_REJECT暂时拒收 TO_RECEIVE待领取 INVALID_BILL运单无效 MERGE_EXPRESS合单 PHONE_INCORRECT手机号不正确 PHONE_BLACK_LIST黑名单 PICKUP_OVER派超
    public String messageChannelType;//消息通道类型, WECHAT 微信公众号, SMS 短信
    /**
     * failIds is one string rather than a list.
     */
    public String failIds;
}

package com.ixvoro.android.nearby.model.response;

public class QueryLabelByPhoneResModel {

    public String labelCode; //       String    标签编码
    public String labelName; //       String    标签名称
    public String receiverPhone; //       String    收件人电话号
    public String serviceSiteUserId; //       String    网点用户id
    public String receiverName; //       String    收件人姓名
    /**
     * Kept as a String, so the 1 and 2 codes compare as text.
     */
    public String receiverType; //       String防漏插件收件人类型 1代表固定收件人 2代表临时收件人
    public boolean canVoice; //是否可以当面交接
}

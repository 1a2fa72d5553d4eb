package com.ixvoro.android.nearby.model.request;

/**
 * 短信记录请求类
 */
public class SmsRecordListReqModel {

    /**
     * By default only failed records are requested (smsStatus 3), and both paging fields start at
     * 0.
     */
    public String messageChannelType;//短信通道类型
    public String searchInfo;//搜索条件
    public String messageType;//消息类型
    public String sendDateFrom;//发送开始日期
    public String sendDateTo;//发送结束日期
    public String expressCompanyCode;//物流公司Code
    /**
     * 短信状态：
     * 1：发送中
     * 2：已成功
     * 3：已失败
     */
    public int smsStatus = 3;
    public int objectsPerPage;//每页大小
    public int pageNumber;//页码

}

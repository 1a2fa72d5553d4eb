package com.ixvoro.android.nearby.model.response;

import java.util.List;

public class MessageNoticeResModel {

    public int callStatus;// int 是否接过电话(0/1)

    public int shouldCall;// 0不需要打电话,1需要打电话

    public String expressCompanyCode;// String 快递公司code

    public String billCode;// String 运单号

    public String smsTypeName;// String 类型

    public String smsCharacter;// String 短信开始字

    public String smsContent;// String 短信内容

    public String messageChannelType;// 消息续播

    public String failReason;

    public String smsPhone;

    /*短信的运单信息*/
    public List<SmsMergeRecordListResModel> multipleMessage;

    public int isSendStatus;
    public Long createTime;

    /**
     * 是否已经接通
     */
    public boolean hadConnection() {
        // Only exactly 1 counts. Any other callStatus, 0 included, reads as not connected.
        return this.callStatus == 1;
    }

    /**
     * 是否应该打电话
     */
    public boolean shouldCallStatus() {
        // Same rule: only shouldCall == 1 means a call is needed.
        return this.shouldCall == 1;
    }
}

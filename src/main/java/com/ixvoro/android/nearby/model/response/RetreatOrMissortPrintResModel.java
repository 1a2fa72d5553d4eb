package com.ixvoro.android.nearby.model.response;

public class RetreatOrMissortPrintResModel {
    public Long recordId; //       Long    记录ID
    public String sortingCode; //       String    单号条形码
    public String billCode; //       String    运单号
    public String sendMan; //    String    发件人
    public String sendManPhone; //    String    发件人电话
    public String sendManMobile; //    String    发件人手机号
    public String sendProvince; //    String    发件省份
    public String sendCity; //    String    发件城市
    public String sendCounty; //    String    发件县区
    public String sendAddress; //    String    发件人地址
    public String sendPostCode; //    String    发件邮编
    public String acceptMan; //    String    收件人
    public String acceptManPhone; //    String    收件人电话
    public String acceptManMobile; //    String    收件人手机号
    public String acceptProvince; //    String    收件省
    public String acceptCity; //    String    收件市
    public String acceptCounty; //    String    收件县区
    public String acceptAddress; //    String    收件人地址
    public String acceptPostCode; //    String    收件邮编
    public String packName; //    String    物品名称
    // 记录类型(0:退件打印,1:转派件数据打印)(pda) 2,错分打印
    public String type;
    public String printMsg; //    String    自定义打印内容
    /**
     * Sizes arrive as strings and need parsing before any arithmetic.
     */
    public String width; //    String    长 cm
    public String height; //    String    宽 cm
    public String billMarkDestination; //    String    面单自定义目的地
    /**
     * A String flag, not a boolean, so compare its text.
     */
    public String fullAddress; //    String    是否全地址打印
    public String picker;

    /**
     * Primitive long, so a missing print time reads as 0.
     */
    public long printTime; //    打印时间
    public String reMark;

    // 分拨信息
    public Long sendSiteId; ////    Long    发件网点id
    public String sendSiteCode; ////    String    发件网点code
    public String sendSiteName; ////    String    发件网点名称
    public String expressCompanyCode; ////    String    快递公司code
    public String expressCompanyName; ////    String    快递公司name
    public String dispatchSiteName; ////    String    调度网点名称
    public String customerName; ////    String 渠道标签
}

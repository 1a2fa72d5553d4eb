package com.ixvoro.android.nearby.model.response;

public class RetreatOrMissortScanResModel {

    public Long recordId; // Long 记录ID
    /**
     * Kept as text. Only 0 and 1 are listed here, while the print model also lists 2.
     */
    public String type; // String 记录类型(0:退件打印,1:转派件数据打印)(pda)
    public String billCode; // String 运单号
    public String sendMan;// String 发件人
    public String sendManMobile;//String 发件人手机号
    public String sendProvince; // String 发件省份
    public String sendCity;  // String 发件城市
    public String sendCounty; // String 发件县区
    public String sendAddress; // String 发件人地址
    public String acceptMan; // String 收件人
    public String acceptManMobile; // String 收件人手机号
    public String acceptProvince; // String 收件省
    public String acceptCity; // String 收件市
    public String acceptCounty; // String 收件县区
    public String acceptAddress; // String 收件人地址
    public String expressCompanyName; // String 快递公司名称
    public String expressCompanyCode; // String 快递公司code

    // 是否有分拨冲突标记
    public boolean mismatch;
}

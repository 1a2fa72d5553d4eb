/*
 * Per-waybill result of a storage request, carrying the bill, its express company and a result
 * code with its message.
 */
package com.ixvoro.android.nearby.model.response;

public class StoreGoodsResModel {

    /**
     * 运单号
     */
    public String billCode;

    /**
     * 快递公司简码
     */
    public String expressCompanyCode;

    /**
     * 快递公司
     */
    public String expressCompanyName;

    /**
     * 结果码，0 表示入库成功
     */
    public int resultCode;

    /**
     * 接口返回消息
     */
    public String resultDesc;

    @Override
    public String toString() {
        // Builds a debug string in which string fields are quoted and null fields print as null.
        return "StoreGoodsResModel{" +
                "billCode='" + billCode + '\'' +
                ", expressCompanyCode='" + expressCompanyCode + '\'' +
                ", expressCompanyName='" + expressCompanyName + '\'' +
                ", resultCode=" + resultCode +
                ", resultDesc='" + resultDesc + '\'' +
                '}';
    }
}

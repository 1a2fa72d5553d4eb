/*
 * Holds total and records counts plus detail rows, each with a bill code, company, status code,
 * last update and storage dates, and a pickup type.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.Date;
import java.util.List;

/**
 * 快递员运营数据明细
 *
 */
public class CourierOperateDetailsResModel {

    public int total;
    public int records;
    public List<Details> rows;

    public static class Details {
        public String billCode; // 快件单号
        public String expressCompanyCode; // 快件快递公司code
        public String expressCompanyName; // 快件快递公司name
        public String statusCode; // 状态code
        public Date lastUpdateTime; // 最后更新时间：入库时间或者签收时间或者留仓时间或者拒收时间
        public Date instorageTime; // 入库时间
        public String pickupType; // 取件方式
    }
}

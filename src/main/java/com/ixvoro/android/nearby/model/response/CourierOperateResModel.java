/*
 * Holds total and records counts and one row per courier, with identity and company plus stock,
 * pickup, waiting, rejection and retention counts.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.List;

/**
 * 快递员运营数据总览
 *
 */
public class CourierOperateResModel {

    public int total;
    public int records;
    public List<CourierDetails> rows;

    public static class CourierDetails {
        public String courierCode; // 快递员账号code
        public String courierName; // 快递员名称
        public String expressCompanyCode; // 快递公司code
        public String expressCompanyName; // 快递公司name
        /**
         * Counts start at zero when nothing assigns them.
         */
        public int storeCount = 0; // 库存数量
        public int pickupCount = 0; // 签收完成数量
        public int waitPickupCount = 0; // 待取件数量
        public int rejectCount = 0; // 拒收完成数量
        public int retentCount = 0; // 留仓完成数量
    }
}

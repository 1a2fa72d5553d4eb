/*
 * Carries totals for a date range (arrivals, sign-offs, rejections, retentions) and, in
 * businessCount, a list of per-date counts, each keyed by a collectTime string.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.List;

public class BetweenDateResModel {

    public int instorageSum; // 到件
    public int pickUpSum; //签收
    public int rejectSum; // 拒收
    public int retentionSum; //留仓
    public List<Data> businessCount;

    public static class Data {
        public String collectTime; // 日期
        public int waitPickupCount;
        public int pickupCount;
        public int rejectCount;
        public int retentCount;
        public int storeCount;
    }

}

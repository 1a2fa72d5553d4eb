/*
 * A page of coin bill rows; each row holds a record time, an amount as a string and two more text
 * fields.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.List;

/**
 * 闪币账单
 */
public class TwinkleCoinBillResponse {
    public List<UserTradeVo> rows;
    public int total;
    public int records;

    public static class UserTradeVo {
        /**
         * 充值时间
         */
        public long recordTime;
        /**
         * 余额
         */
        public String numbers;
        /**
         * 账户所属省Code
         */
        public String utf1;
        /**
         * 闪币交易信息
         */
        public String transInfo;
    }
}

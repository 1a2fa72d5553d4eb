/*
 * Holds counts, as strings, of items not signed today, yesterday, three days back and seven days
 * back.
 */
package com.ixvoro.android.nearby.model.response;

/**
 * 批量发件结果数量
 */

public class BatchNoticeNumResModel {

    public String notSignedTodayNum;
    public String notSignedYesterdayNum;
    public String notSignedThreeBeforeNum;
    public String notSignedSevenBeforeNum;
}

/*
 * Holds one statistics row for a mailDate: its total, printed, unprinted and rejected counts.
 */
package com.ixvoro.android.nearby.model.response;

public class DetailedStatsItem {
    public String mailDate;
    public long allCount;
    public long printCount;
    public long unprintCount;
    public long rejectCount;
}

/*
 * Paged response that holds DetailedStatsItem rows along with the records and tatol counts.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.List;

public class DetailedStatsResModel {
    public long records;
    public long tatol;
    public List<DetailedStatsItem> rows;
}

/*
 * One page of merge results: two counts and MergeResModel rows.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.List;

public class MergeListResModel {
    public int total;
    public List<MergeResModel> rows;
    public int records;
}

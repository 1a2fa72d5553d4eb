/*
 * Paged response that lists bound couriers as Courier entities, with records and total counts.
 */
package com.ixvoro.android.nearby.model.response;

import com.ixvoro.android.nearby.base.greendao.entity.Courier;

import java.util.List;

public class GetBindCourierResModel {
    public int records;
    public List<Courier> rows;
    public int total;
}

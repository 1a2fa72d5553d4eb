/*
 * Paged response of parcel list rows, with total and record counts and a goodsType string.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.List;

/**
 * 快件列表返回数据
 */
public class GoodsListResModel {
    public List<GoodsListItemResModel> rows;
    public int total;
    public int records;
    public String goodsType;
}

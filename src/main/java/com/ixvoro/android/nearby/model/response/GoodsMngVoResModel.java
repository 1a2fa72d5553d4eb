/*
 * One goods management entry. Its prices, totals and count all arrive as strings, so arithmetic on
 * them needs parsing first.
 */
package com.ixvoro.android.nearby.model.response;

public class GoodsMngVoResModel {
    public long id;
    public String name;
    public String totalPrice;
    public String totalSalePrice;
    public String price;
    public String salePrice;
    public String count;
    public String explain;
    public String type;
    public String remark;

}

/*
 * One exchange record: the item name, when it was exchanged, and its price kept as a string.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.Date;

public class ExchangeRecordResModel {
    public String name;
    public Date exchangeTime;
    public String price;
}

/*
 * Outbound result for one bill, with a numeric result code and its description.
 */
package com.ixvoro.android.nearby.model.response;

public class InventoryOutboundResModel {
    public String billCode;
    public int resultCode;
    public String resultDesc;

}

/*
 * Pairs a shelf name with a bill code; the empty constructor lets the fields be set one by one.
 */
package com.ixvoro.android.nearby.model.request;

public class InventoryReqModel {
    public InventoryReqModel() {
    }

    public InventoryReqModel( String shelfName, String billCode) {
        this.shelfName = shelfName;
        this.billCode = billCode;
    }

    public String shelfName;
    public String billCode;
    
}

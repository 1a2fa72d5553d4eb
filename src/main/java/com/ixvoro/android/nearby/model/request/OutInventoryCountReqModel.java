/*
 * Holds a shelf name, given either to the constructor or set after the no-argument one.
 */
package com.ixvoro.android.nearby.model.request;

public class OutInventoryCountReqModel {

    public OutInventoryCountReqModel() {
    }

    public OutInventoryCountReqModel(String shelfName) {
        this.shelfName = shelfName;
    }

    public String shelfName;
}

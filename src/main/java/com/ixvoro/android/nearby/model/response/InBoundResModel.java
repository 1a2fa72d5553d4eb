/*
 * Result of an inbound operation: an error message, the inbound code, the actual bill count and a
 * StoreGoodsResModel result for each parcel.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.List;

public class InBoundResModel {
    public String internalErrorMsg;
    public String instorageCode;
    public int billActual;
    public List<StoreGoodsResModel> instorageResults;

    /**
     * Prints every field. The result list prints through the element toString, so nested output
     * depends on StoreGoodsResModel.
     */
    @Override
    public String toString() {
        return "InBoundResModel{" +
                "internalErrorMsg='" + internalErrorMsg + '\'' +
                ", instorageCode='" + instorageCode + '\'' +
                ", billActual=" + billActual +
                ", instorageResults=" + instorageResults +
                '}';
    }
}

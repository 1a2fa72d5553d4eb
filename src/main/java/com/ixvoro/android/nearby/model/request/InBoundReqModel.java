/*
 * Wraps the waybills being stored together with the site location; Jackson writes the waybill list
 * under the key lightInstorageOrderDtos.
 */
package com.ixvoro.android.nearby.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

// 入库时的请求参数
public class InBoundReqModel {

    @JsonProperty("lightInstorageOrderDtos")
    public List<StoreGoodsReqModel> waybills;

    public ServiceSiteLocation serviceSiteLocation;

    /**
     * String concatenation calls toString on the list and the location, and prints null for either
     * one when it is unset.
     */
    @Override
    public String toString() {
        return "InBoundReqModel{" +
                "waybills=" + waybills +
                ", serviceSiteLocation=" + serviceSiteLocation +
               '}';
    }
}

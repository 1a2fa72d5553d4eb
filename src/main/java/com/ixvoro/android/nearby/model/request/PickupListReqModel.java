/*
 * Pickup data, sent under the receiverPhone key, together with a pickup type.
 */
package com.ixvoro.android.nearby.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

public class PickupListReqModel {
    @JsonProperty("receiverPhone")
    public String pickupData;
    public String pickupType;
}

/*
 * Pickup request made of a pickup type, boxed problem and reject flags, and a list of waybills.
 */
package com.ixvoro.android.nearby.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class PickupGoodsReqModel {
    public String                     pickupType;
    public Boolean pickupProblem;
    public Boolean pickupReject;
    public List<Pickup> waybills;

    public static class Pickup {
        /**
         * Jackson writes pickupData under the key receiverPhone, so whatever pickup data it holds
         * goes out with that key.
         */
        @JsonProperty("receiverPhone")
        public String pickupData;
        public String billCode;
        public String expressCompanyCode;
    }
}

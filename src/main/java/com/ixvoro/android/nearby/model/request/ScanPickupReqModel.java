/*
 * Pickup request built from a scanned bill code and pickup type.
 */
package com.ixvoro.android.nearby.model.request;

public class ScanPickupReqModel {
    public String pickupType;//揽件类型
    public String billCode;//单号
}

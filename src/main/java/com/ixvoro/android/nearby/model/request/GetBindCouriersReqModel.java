/*
 * Filter for bound couriers by name or mobile; showDisable is boxed and may be null.
 */
package com.ixvoro.android.nearby.model.request;

public class GetBindCouriersReqModel {
    public Boolean showDisable;
    public String nameOrMobile;

}

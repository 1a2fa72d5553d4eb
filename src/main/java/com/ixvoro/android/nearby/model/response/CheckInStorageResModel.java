/*
 * Holds a courier code and a storage check status string.
 */
package com.ixvoro.android.nearby.model.response;

public class CheckInStorageResModel {
    public String courierCode;
    public String status;
}

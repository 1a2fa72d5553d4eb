/*
 * Identifies the courier to delete by its courier code alone.
 */
package com.ixvoro.android.nearby.model.request;

public class DeleteCourierReqModel {

    public String courierCode;
}

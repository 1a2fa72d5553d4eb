/*
 * Holds one bill code to look up its courier.
 */
package com.ixvoro.android.nearby.model.request;

public class GetLastCourierReqModel {
    public String billCode;
}

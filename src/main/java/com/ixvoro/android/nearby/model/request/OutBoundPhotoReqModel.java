/*
 * Carries one photo key string.
 */
package com.ixvoro.android.nearby.model.request;

public class OutBoundPhotoReqModel {

    public String photoKey;

}

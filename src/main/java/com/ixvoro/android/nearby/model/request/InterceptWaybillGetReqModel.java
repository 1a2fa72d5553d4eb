/*
 * Holds a single site user id for the lookup.
 */
package com.ixvoro.android.nearby.model.request;

public class InterceptWaybillGetReqModel {
    public Long serviceSiteUserId;
}

/*
 * Lists bill codes to delete for one site user id.
 */
package com.ixvoro.android.nearby.model.request;

import java.util.List;

public class InterceptWaybillDeleteReqModel {
    public List<String> billCodes;
    public Long         serviceSiteUserId;
}

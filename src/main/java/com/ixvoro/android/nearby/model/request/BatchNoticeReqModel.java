package com.ixvoro.android.nearby.model.request;

/**
 * type picks the group of unsigned parcels to notify: "0" today ... "3" seven days or more.
 */
public class BatchNoticeReqModel {
    public String type;
}

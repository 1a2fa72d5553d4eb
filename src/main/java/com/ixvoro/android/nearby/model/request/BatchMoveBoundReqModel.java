package com.ixvoro.android.nearby.model.request;

/**
 * Detail of a batch move to another shelf.
 */
public class BatchMoveBoundReqModel {
    public boolean needSendMessage;
    public String newShelfName;
}

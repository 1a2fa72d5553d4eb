package com.ixvoro.android.nearby.model.request;

public class BillSearchReqModel {
    /**
     * What was typed or scanned: a waybill number, a receiver's phone (or its last digits) or a
     * pick-up code.
     */
    public String content;
}

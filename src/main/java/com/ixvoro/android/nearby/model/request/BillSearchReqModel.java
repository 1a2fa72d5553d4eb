package com.ixvoro.android.nearby.model.request;

public class BillSearchReqModel {
}

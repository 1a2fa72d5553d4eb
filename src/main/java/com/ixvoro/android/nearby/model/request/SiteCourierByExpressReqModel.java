/*
 * Looks up site couriers for one express company code.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 按快递公司查询网点配送员
 */
public class SiteCourierByExpressReqModel {
    public String expressCompanyCode;
}

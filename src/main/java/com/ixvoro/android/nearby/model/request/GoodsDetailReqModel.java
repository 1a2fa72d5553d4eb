/*
 * Identifies one goods record by bill code, id and express company.
 */
package com.ixvoro.android.nearby.model.request;

public class GoodsDetailReqModel {
    public String billCode;
    public Long   id;
    public String expressCompanyCode;
}

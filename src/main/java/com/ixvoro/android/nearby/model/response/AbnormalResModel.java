/*
 * Carries a bill code, its express company code and name, and a courier record.
 */
package com.ixvoro.android.nearby.model.response;

public class AbnormalResModel {
    public String billCode;
    public String expressCompanyCode;
    public String expressCompanyName;
    public Q9CourierResModel courierVo;
}

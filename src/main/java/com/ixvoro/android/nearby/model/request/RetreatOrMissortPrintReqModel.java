/*
 * Print data for a return or missort slip, with the record ID, template type, bill, express
 * company and both parties' names, mobiles and addresses.
 */
package com.ixvoro.android.nearby.model.request;

/**
 * 拒收上传票面参数
 */
public class RetreatOrMissortPrintReqModel {

    public Long recordId;
    public String templeType;
    public String acceptAddress;
    public String sendAddress;
    public String acceptMan;
    public String acceptManMobile;
    public String type;
    public String billCode;
    public String expressCompanyName;
    public String expressCompanyCode;
    public String sendMan;
    public String sendManMobile;

}

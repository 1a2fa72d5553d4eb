/*
 * Holds one order's receiver, sender, routing and bill codes as public strings, with no logic or
 * checks.
 */
package com.ixvoro.android.nearby.hprint.domain;

public class OrderInfo {
    public String receiverName;
    public String receiverAddress;
    public String receiverMobile;
    public String sendName;
    public String sendMobile;
    public String sendAddress;
    public String sortingCode;//分拣码
    public String markDestination;//目地地标识
    public String pkgCode;
    public String billCode;//订单号
}

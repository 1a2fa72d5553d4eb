/*
 * Print data for one mail order: page width and height as strings, a print message, a valid bill
 * count and the full order detail.
 */
package com.ixvoro.android.nearby.model.response;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class MailOrderPrintResModel {


    public String width;
    public String height;

    public String printMsg;

    public String validBillCodeCount;

    /**
     * JsonIgnore keeps position out of JSON binding. It is set in code and defaults to 0.
     */
    @JsonIgnore
    public int position;

    /**
     * 打印信息
     */
    public ListMailOrdersResModel.MailOrderVo mailOrderDetail;
}

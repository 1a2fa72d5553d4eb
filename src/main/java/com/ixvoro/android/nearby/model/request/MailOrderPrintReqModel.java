/*
 * Print request holding an original-print flag, a template type and the mail order detail.
 */
package com.ixvoro.android.nearby.model.request;

import com.ixvoro.android.nearby.model.response.ListMailOrdersResModel;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class MailOrderPrintReqModel {
    
    public boolean isOriginalPrint;
    public String templetType;
    public ListMailOrdersResModel.MailOrderVo  mailOrderDetail;
    /**
     * JsonIgnore leaves position out of the JSON, so it is never sent.
     */
    @JsonIgnore
    public int position;
}

/*
 * A mail order row plus a position index that Jackson skips.
 */
package com.ixvoro.android.nearby.model.response;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class RejectOrderResModel extends ListMailOrdersResModel.MailOrderVo {

    @JsonIgnore
    public int position;
}

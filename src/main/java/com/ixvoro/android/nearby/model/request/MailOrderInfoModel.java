/*
 * Subclass of MailOrderVo that adds no fields of its own.
 */
package com.ixvoro.android.nearby.model.request;

import com.ixvoro.android.nearby.model.response.ListMailOrdersResModel;

public class MailOrderInfoModel extends ListMailOrdersResModel.MailOrderVo {
    
}

/*
 * Lists the bill ids to send notices for.
 */
package com.ixvoro.android.nearby.model.request;

import java.util.List;

public class ManualNoticeSendDtoReqModel {
    public List<Long> billIds;
}

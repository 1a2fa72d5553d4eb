/*
 * Carries two lists of delay-time items, one split by hour and one by minute.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.List;

public class SendDelayTimeResModel {
    public List<SendDelayTimeItemResModel> sendMsgDelayHour;
    public List<SendDelayTimeItemResModel> sendMsgDelayMin;
}

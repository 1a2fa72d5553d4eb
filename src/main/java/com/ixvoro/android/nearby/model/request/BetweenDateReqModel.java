package com.ixvoro.android.nearby.model.request;

import java.util.List;

/**
 * containOwn: the station itself is counted with its delegation points (id -1 in the filter).
 */
public class BetweenDateReqModel {
    public String inTimeBegin;
    public String inTimeEnd;
    public String expressCompanyCode;
    public String courierCode;
    public List<Long> delegationIds;
    public boolean containOwn;
}

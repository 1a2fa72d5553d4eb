/*
 * Sends bills from the listing response back for outbound, with boxed problem and reject flags
 * that may be null.
 */
package com.ixvoro.android.nearby.model.request;

import com.ixvoro.android.nearby.model.response.MassOutBoundGetListResModel;

import java.util.List;

public class MassOutBoundReqModel {

    public List<MassOutBoundGetListResModel.Bill>   waybills;
    public Boolean pickupProblem;
    public Boolean pickupReject;

}

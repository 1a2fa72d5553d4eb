/*
 * Wraps several BillProblemReqModel entries in one list for a single request.
 */
package com.ixvoro.android.nearby.model.request;

import java.util.List;

public class BatchProblemReqModel {
    public List<BillProblemReqModel> list;
}

/*
 * One list of numeric ids, acted on together in a single request.
 */
package com.ixvoro.android.nearby.model.request;

import java.util.List;

public class BatchReadOrDelReqModel {
    public List<Long> ids;
}

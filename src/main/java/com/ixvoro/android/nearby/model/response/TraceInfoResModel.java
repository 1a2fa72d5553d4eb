/*
 * Wraps the list of tracking events for one query.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.List;

public class TraceInfoResModel {

    public List<TraceInfo> trace;

}

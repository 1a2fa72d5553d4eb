/*
 * Query parameters for a paged search of receivers by label name.
 */
package com.ixvoro.android.nearby.model.request;

public class ReceiverLabelReqModel {
    public int objectsPerPage;//每页大小
    public int pageNumber;//页码
    public String labelName;//查询标签名称
}

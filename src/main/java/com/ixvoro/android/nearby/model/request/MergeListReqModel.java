/*
 * Page request for one receiver phone, 10 per page by default.
 */
package com.ixvoro.android.nearby.model.request;

public class MergeListReqModel {
    
    public int pageNumber;//当前请求的页码
    public int objectsPerPage=10;//页大小
    
    public String receiverPhone;
    
}

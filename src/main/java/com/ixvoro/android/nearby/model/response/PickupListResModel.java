package com.ixvoro.android.nearby.model.response;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * 待拣件列表
 */

public class PickupListResModel {

    public String billCode; //String     运单号
    public String expressCompanyName; //String     快递公司名称
    public String expressCompanyCode; //快递公司code
    public String statusCode; //String     当前快件状态
    public String shelfName; //String     上架位置
    public long instorageTime; //long     入库时间
    public String receiverPhone; //String     收件人电话
    public boolean problem; //是否问题件
    public String receiverName; //收件人姓名
    public String shelfNum; //三方货架号

    @JsonIgnore
    public Boolean isSelect = false; //是否选中

}

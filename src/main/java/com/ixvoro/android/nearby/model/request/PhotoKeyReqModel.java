package com.ixvoro.android.nearby.model.request;

public class PhotoKeyReqModel {
    // 隐私类型 0 出库 1 丢件量
    public String type;
    public String ossKey;
}

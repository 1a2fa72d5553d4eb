package com.ixvoro.android.nearby.model.response;

import java.util.Date;

public class InterceptWaybillImportResModel {

    public boolean success; // 是否成功, 扫描成功标识

    public boolean selectStatus;

    public String billCode; //运单号

    public String msg; //错误消息

    /**
     * Boxed, so it is null when the payload has no id.
     */
    public Long id; //执行任务数据id

    public String billTypeCode;//运单类型code

    public String billTypeName; //运单类型name

    public Date createTime; //创建时间


}

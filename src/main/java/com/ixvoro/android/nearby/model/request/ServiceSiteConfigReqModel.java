package com.ixvoro.android.nearby.model.request;

/**
 * 配置服务站参数
 */
public class ServiceSiteConfigReqModel {
    /**
     * One key/value pair per request, both as strings.
     */
    public String key;//键
    public String value;//值
}

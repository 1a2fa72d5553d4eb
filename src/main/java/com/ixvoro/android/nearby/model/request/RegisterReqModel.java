package com.ixvoro.android.nearby.model.request;

import java.io.Serializable;

/**
 * Serializable, so a partly filled form can be put into a Bundle. Coordinates and region codes are
 * kept as strings, and both name and serviceSiteName exist as separate fields.
 */
public class RegisterReqModel implements Serializable {
    public String areaTypeCode;//地区类别
    public String userTypeCode;//用户性质
    public String serviceTypeCode;//服务站类型
    public String serviceProviderCode;//服务站商家
    public String serviceSiteName;//驿站名字
    public String openHourBegin;//开始时间
    public String openHourEnd;//结束时间
    public String siteCode;//网点编号
    public String siteName;//网点名称
    public String address;//地址
    public String latitude;//纬度
    public String longitude;//经度
    public String dianjiaAccount;//点家账号
    public String gaodeShortAddress;//高德地址
    public String province;//省编号
    public String city;//市编号
    public String county;//区编号

    public String mobile;//手机号
    public String password;//密码
    public String username;//联系人
    public String telephone;//固定电话

    public String name;//服务站名称
}

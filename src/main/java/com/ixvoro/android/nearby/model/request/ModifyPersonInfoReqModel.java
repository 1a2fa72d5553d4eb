/*
 * Profile update for a site: address parts, opening hours, landline, coordinates as strings, area
 * and service type as code-name pairs, and the site name; userId is a primitive long, so it is 0
 * when unset.
 */
package com.ixvoro.android.nearby.model.request;

public class ModifyPersonInfoReqModel {
    public long   userId;
    public String province;
    public String city;
    public String county;
    public String street;
    public String address;
    public String openHourBegin;//营业时间
    public String openHourEnd;
    public String telephone;    //固话
    public String latitude;//网点经纬度
    public String longitude;
    public String areaTypeCode; // 类型编码：APARTMENT/OFFICE/CITY，
    public String areaTypeName;// 类型名称：单元货架/工位货架/格子货架
    public String serviceSiteName;//网点名称
    public String serviceTypeCode;//	服务类型编码：SERVICE_SITE/RECEIVE_STATION
    public String serviceTypeName;//服务类型名称： 驿站/代收点
    public String gaodeShortAddress;//高德短地址
}

package com.ixvoro.android.nearby.model.request;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 修改配送员
 */
public class SaveCourierReqModel {
    @JsonProperty("name")
    public String courierName;//配送员名字
    public String siteName;//网点名称

    //    previousSiteName	String	是	原网点
    public String previousSiteName;
    //    q9CourierCode	String	是	原配送员code
    public String q9CourierCode;
    //    siteCode	string	是	网点code
    public String siteCode;
    //    courierCode	string	是	配送员code
    public String courierCode;

    @JsonProperty("mobile")
    public String courierMobile;//配送员电话
    //    areaCode	string	是	地区code
    public String areaCode;
    //        previousSiteCode	要换掉的不明配送员的网点code。我们自己的，不明配送员没有
    public String previousSiteCode;

}

/*
 * Plain holder for an address parsed into province, city, county, street address, name and mobile.
 */
package com.ixvoro.android.nearby.model.response;

/*
 * 智能解析地址响应体
 * */
public class AddressAnalyzeResModel {

    public String address;
    public String city;
    public String county;
    public String name;
    public String mobile;
    public String province;
}

package com.ixvoro.android.nearby.model.request;

/**
 * A delegation point (代派点); state is whether it is enabled.
 */
public class AddressManagerReqModel {
    public Long id;
    public String delegationSiteName;
    public String telephone;
    public String address;
    public String province;
    public String city;
    public String county;
    public String areaCode;
    public boolean state;
}

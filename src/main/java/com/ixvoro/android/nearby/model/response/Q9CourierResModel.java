package com.ixvoro.android.nearby.model.response;

public class Q9CourierResModel {

    public String courierCode; //       String    揽件员code
    public String name; //       String    揽件员名称
    public String siteCode; //       String    所属网点code
    public String siteName; //       String    所属网点名称
    public String q9CourierCode; //       String   第三方快递员 Code
    public long userId; //   揽件员 id


    /**
     * Returns name, so default list rendering shows the courier's name.
     */
    @Override
    public String toString() {
        return name;
    }
}

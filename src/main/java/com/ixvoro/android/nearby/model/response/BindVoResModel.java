/*
 * Holds a bound number together with its type, telephone or extension.
 */
package com.ixvoro.android.nearby.model.response;

public class BindVoResModel {
    /**
    * 后台返回的号码,未脱敏
    */
    public String name;
    /**
    * TEL:电话,EXT:分机
    */
    public String type;
}

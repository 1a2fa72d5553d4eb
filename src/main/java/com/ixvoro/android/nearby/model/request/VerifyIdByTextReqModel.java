/*
 * Identity check by name, mobile and ID number text.
 */
package com.ixvoro.android.nearby.model.request;

public class VerifyIdByTextReqModel {
    public String name;//姓名
    public String mobile;//手机号
    public String idNum;//身份证号
}

/*
 * ID card verification using the holder's name, number and both photos.
 */
package com.ixvoro.android.nearby.model.request;

public class VerifyIdCardReqModel {
    public String credentialName;//证件姓名
    public String credentialPhoto;//正面照
    public String credentialNationalEmblem;//背面照
    public String credentialNum;//证件号码

}

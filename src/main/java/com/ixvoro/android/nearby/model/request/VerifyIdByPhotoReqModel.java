package com.ixvoro.android.nearby.model.request;

/**
 * 实名认证接口
 */
public class VerifyIdByPhotoReqModel {
    public String name;//姓名
    public String mobile;//手机号
    /**
     * Both photo fields hold URLs, not image data.
     */
    public String photoUrl;//正面照
    public String backPhotoUrl;//背面照

}

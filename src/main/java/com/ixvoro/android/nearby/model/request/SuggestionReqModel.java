/*
 * Feedback submission with device model, OS and app versions, type, content and photo URL.
 */
package com.ixvoro.android.nearby.model.request;

public class SuggestionReqModel {

    public String mobileModel;//手机型号
    public String osVersion;//操作系统版本
    public String appVersion;//应用版本
    public String suggestionTypeCode;
    public String suggestionContent;
    public String photoUrl;
}

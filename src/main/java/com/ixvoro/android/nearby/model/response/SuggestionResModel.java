/*
 * Holds a user's suggestion text together with that user's id and mobile.
 */
package com.ixvoro.android.nearby.model.response;

public class SuggestionResModel {

    /**
     * 用户id
     */
    public String userId;

    /**
     * 用户手机号
     */
    public String mobile;

    /**
     * 用户建议内容
     */
    public String suggestionContent;
}

/*
 * Message payload that carries a target route and speech content as plain strings.
 */
package com.ixvoro.android.nearby.model.response;

public class GeTuiMessageModel {
    /**
     * 在此处添加字段（字段名要和服务端返回的字段名一致）
     */
    public String targetRoute;
    public String speechContent;
}

package com.ixvoro.android.nearby.model.response;

public class MsgTemplateResModel {

    public String content; //内容
    public String title; //标题
    public Long id; //父表主键
    public String type; //类型
    public String code; //code
    public String name; //名称
    public String viewContent; //视图内容
    /**
     * Boxed Boolean, so it is null when absent. Unboxing it then throws.
     */
    public Boolean isDefault; //是否默认1：是
}

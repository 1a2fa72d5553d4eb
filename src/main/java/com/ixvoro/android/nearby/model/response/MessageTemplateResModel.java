package com.ixvoro.android.nearby.model.response;

import java.io.Serializable;

public class MessageTemplateResModel implements Serializable {

    public Long id; //       Long    消息模板id
    public String code; //       String    消息编号
    public String name; //       String    消息名称
    public String type; //       String    消息类型码
    public String title; //       String    消息标题
    public String content; //       String    消息内容
    public String viewContent; //       String    视图内容
    public boolean isDefault; //       Boolean    是否是默认
    public boolean isSystem;

    @Override
    public String toString() {
        // Returns the template body, not its name, so default list rendering shows content. It
        // returns null when content is null.
        return this.content;
    }
}

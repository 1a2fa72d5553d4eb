package com.ixvoro.android.nearby.model.response;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class NewsResModel {
    public int total;
    public List<NotificationVo> rows;
    public int records;

    public static class NotificationVo {
        public long id; //       Long    消息通知模版id
        public String typeCode; //       String    通知模版类型码
        public String title; //       String    消息标题
        public String content; //       String    消息内容
        @JsonIgnore
        public boolean checked; //       Boolean    是否被点击过
        public String remark; //       String    备注
        public String status; //       String    当前状态
        public String typeName; //       String    通知消息类型名称
        public String notificationType; //       String    1:交接清单;2:滞留件预警;
        public String billCode; //       String    运单号
        /**
         * Primitive long, so a missing createTime reads as 0.
         */
        public long createTime; //       Long      创建时间,时间戳
    }
}

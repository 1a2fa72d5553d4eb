package com.ixvoro.android.nearby.model.request;

public class ProblemQueryReqModel {
        /**
         * Paging primitives start at 0 until set.
         */
        public int pageNumber;//当前请求的页码
        public int objectsPerPage;//页大小
        public String queryResource = "app";//上报来源  app:nearby
        public String registerTimeFrom, registerTimeTo, replyTimeFrom, replyTimeTo;//格式:yyyy-MM-dd HH:mm:ss
        public String billCode;//运单号
        public String courierUserId;//指定快递员
        /**
         * Boxed, so isReply may be null as well as true or false.
         */
        public Boolean isReply;//广播/个人 true:个人 false:广播
}

/*
 * Paged search results for manual notices. Each Vo row describes one stored parcel with its
 * receiver, company, status, message count and labels.
 */
package com.ixvoro.android.nearby.model.response;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.List;

public class ManualNoticeSearchDtoResModel {
    public int records;
    public List<Vo> rows;
    public int total;

    /**
     * Serializable so a row can be passed along whole. isSelected is JsonIgnore, set only in code,
     * and starts false.
     */
    public static class Vo implements Serializable {
        public long billId;
        public String billCode;
        public long instorageTime;
        public String receiverName;
        public String receiverPhone;
        public String expressCompanyCode;
        public String expressCompanyName;
        public String statusCode;// 状态
        public String statusName;// 状态名称
        public int messageCount;// 发送短信条数
        public String instorageDays;//停留天数;
        public String backStatus;
        public String billDate;// 预约取件时间;
        public String rejectReason;
        public String rejectTime;
        /**
         * Here isCancelSign is a string, unlike the boolean field of the same name in
         * GoodsListItemResModel.
         */
        public String isCancelSign;
        public List<String> labelNames;
        @JsonIgnore
        public boolean isSelected;
    }
}

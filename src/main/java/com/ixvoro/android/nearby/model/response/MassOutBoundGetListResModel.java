/*
 * Holds one page of a list response: the total and records counts plus a rows list of Bill
 * entries, each describing a parcel with its company, shelf, receiver and in-storage time.
 */
package com.ixvoro.android.nearby.model.response;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

public class MassOutBoundGetListResModel {

    public int total;
    public List<Bill> rows;
    public int records;

    public static class Bill {
        public String expressCompanyCode;
        public String billCode;
        public String receiverPhone;
        public String shelfName;
        public String expressCompanyName;
        public String shelfNum;
        public String statusCode;
        public String smsType;
        public boolean problem;
        public String receiverName;
        public long instorageTime;
        /**
         * Jackson skips isSelect, so it carries only local selection state and starts false on
         * every deserialized Bill.
         */
        @JsonIgnore
        public boolean isSelect;
    }
}

package com.ixvoro.android.nearby.model.response;

import java.util.List;

public class PostOrderTraceResModel {

    public String billCode;        //运单号
    public List<TraceInfo> traceDtoList;

    public static class TraceInfo{
        public String scanType; //       String    快件状态
        public String remark; //       String    备注
        public String acceptAddress; //       String    运单所在地
        /**
         * Kept as the server's string, not parsed into a date.
         */
        public String acceptTime; //       String    扫描时间
    }


}

package com.ixvoro.android.nearby.model.response;

import java.util.List;

public class ProblemQueryResModel {
    public int total;                               //总量
    public List<WaybillProblemVo> rows;             //数组
    public int records;

    public static class WaybillProblemVo{
        public String billCode; //String     运单号
        public String problemTypeCode; //String     问题件原因编码
        public String problemTypeName; //String     问题件原因类型
        public String reason; //String     原因
        /**
         * replyTime and registerTime are primitive longs, so missing values read as 0.
         */
        public long replyTime; //long     问题件回复时间
        public String replyDetail; //String     回复详情
        public long registerTime; //long     快件登记时间
        public String expressCompanyCode; //String     快递公司编码
        public String expressCompanyName; //String     快递公司名称
        public String statusCode; //String     问题件当前快件状态
        public String statusName; //String     问题件当前快件状态名称
        public String serviceSiteName; //String     所属网点
        public int submitProblemCount; //提交问题件次数
        public int backStatus; //int      状态 1.可以提交  2.不可以提交  3.退回  0错误
        public String courierName; //String 快递员名字
        /**
         * A nested list of the same type, so a problem can hold sub-problems. It is null when the
         * response omits it.
         */
        public List<WaybillProblemVo> waybillProblems;
    }

}

package com.ixvoro.android.nearby.model.response;

import java.util.Date;
import java.util.List;

/**
 * Groups several bills under one receiverPhone. Each bill in billList also carries its own
 * receiverPhone.
 */
public class MergeResModel {
    public String receiverPhone;
    public List<MergeOrderModel> billList;

    public static class MergeOrderModel {
        public String billCode;        //    String    运单号
        public String expressCompanyName; //    String    快递公司名称
        public String expressCompanyCode; //    String    快递公司code
        public String statusCode;         //    String    状态
        public String shelfName;          //    String    上架位置
        /**
         * This is a Date, while Bill and PickupListResModel keep instorageTime as a long.
         */
        public Date instorageTime;      //    Date        入库时间
        public String receiverPhone; //    String    收件人电话
        public boolean problem; //是否问题件
        public String receiverName; //收件人姓名
        public String shelfNum; //三方货架号
    }
}

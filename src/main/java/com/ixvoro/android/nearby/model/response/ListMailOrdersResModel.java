/*
 * Paged list of mail orders. Each MailOrderVo holds the sender and consignee addresses, goods,
 * status, courier, pickup, print and reject details, and a few fields filled in locally.
 * MailOrderVo is Serializable and Cloneable. Its fields are all strings, primitives or Long, so
 * the shallow clone shares no mutable state with the original.
 */
package com.ixvoro.android.nearby.model.response;

import java.io.Serializable;
import java.util.List;

public class ListMailOrdersResModel {

    public int records;
    public List<MailOrderVo> rows;
    public int total;

    /**
     * One mail order row. isSendBest derives its answer from mailCourierQ9Id, and clone returns an
     * independent copy of all fields.
     */
    public static class MailOrderVo implements Serializable, Cloneable {
        /**
         * 寄件人姓名
         */
        public String senderName;
        /**
         * 寄件人电话
         */
        public String senderPhone;
        /**
         * 寄件人省
         */
        public String senderProvince;
        /**
         * 寄件人定级市
         */
        public String senderCity;
        /**
         * 寄件人区县
         */
        public String senderCounty;
        /**
         * 寄件人详细地址
         */
        public String senderAddress;

        /**
         * 收件人名称
         */
        public String consigneeName;
        /**
         * 收件人电话
         */
        public String consigneePhone;
        /**
         * 收件人省
         */
        public String consigneeProvince;
        /**
         * 收件人市
         */
        public String consigneeCity;
        /**
         * 收件人区
         */
        public String consigneeCounty;

        //=======================邮件信息======================

        /**
         * 物品类型名称
         */
        public String goodsTypeName;
        /**
         * 收件人详细地址
         */
        public String consigneeAddress;
        /**
         * 标识目的地
         */
        public String markDestination;
        /**
         * 物品类型code
         */
        public String goodsTypeCode;
        /**
         * 物品showType
         */
        public String orderTypeCode;
        public String orderTypeName;

        public String goodsRemark;
        public String pkgCode;
        public String mailBestType;
        //=======================邮件信息======================

        /**
         * 单号
         */
        public String billCode;
        /**
         * 状态名称
         */
        public String statusName;
        /**
         * 状态Code
         */
        public String statusCode;
        /**
         * 扔件时间
         */
        public long mailOrderTime;

        //================快递员信息========================
        public String courierName;
        public String courierMobile;

        //================揽件和坐席信息========================

        /**
         * 揽件时间
         */
        public long operationTime;
        /**
         * 分拣码
         */
        public String sortingCode;
        /**
         * 金额
         */
        public String money;

        //================打印信息========================
        /**
         * 邮寄单Id
         */
        public String mailOrderId;
        /**
         * A primitive long, so a missing value reads as 0 rather than null, unlike
         * mailCourierQ9Id.
         */
        public long printTime;

        //================拒收信息========================

        public String rejectReason;
        public long rejectTime;

        //================自定义=================
        public Long mailCourierQ9Id;
        public String mailOrderStatusCode;
        public String mailOrderStatusName;
        public String couponStatsCode;
        public String couponCode;

        //================自定义=================
        public String tempPrice = "到付金额0元";

        /**
         * True only when mailCourierQ9Id is set and non-zero: null gives false, 0 gives false, and
         * 5 gives true. The null check comes first, so unboxing for the comparison cannot fail.
         */
        public boolean isSendBest() {
            if (mailCourierQ9Id != null && mailCourierQ9Id != 0) {
                return true;
            }
            return false;
        }

        /**
         * The covariant return type spares callers a cast. super.clone copies every field value
         * one to one.
         */
        @Override
        public MailOrderVo clone() {
            try {
                return (MailOrderVo) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

}

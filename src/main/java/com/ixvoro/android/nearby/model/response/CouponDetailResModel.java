/*
 * Describes one coupon, its discount and status, and the list of orders it can apply to, in a form
 * that can pass through an Android Parcel. Jackson maps the JSON key "list" onto orderList. The
 * outer class and the nested Order each write their fields in a fixed order and read them back in
 * that same order, and the outer class hands each Order to Order.CREATOR.
 */
package com.ixvoro.android.nearby.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class CouponDetailResModel implements Parcelable {

    public long couponId;//优惠券id
    public String couponName;//优惠券名称
    public String couponCode;//优惠券序列号
    public double discountValue;//	减免金额
    public int couponStatus;//优惠券状态，1-未使用，2-已使用
    public String couponStatusName;//优惠券状态，未使用、已使用
    /**
     * Jackson fills this field from the JSON property named list, not orderList.
     */
    @JsonProperty("list")
    public List<Order> orderList;

    public CouponDetailResModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must mirror the Parcel constructor. writeTypedList writes each Order through its
     * own writeToParcel and records a null list as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.couponId);
        dest.writeString(this.couponName);
        dest.writeString(this.couponCode);
        dest.writeDouble(this.discountValue);
        dest.writeInt(this.couponStatus);
        dest.writeString(this.couponStatusName);
        dest.writeTypedList(this.orderList);
    }

    /**
     * createTypedArrayList rebuilds the orders with Order.CREATOR and returns null when a null
     * list was written.
     */
    protected CouponDetailResModel(Parcel in) {
        this.couponId = in.readLong();
        this.couponName = in.readString();
        this.couponCode = in.readString();
        this.discountValue = in.readDouble();
        this.couponStatus = in.readInt();
        this.couponStatusName = in.readString();
        this.orderList = in.createTypedArrayList(Order.CREATOR);
    }

    public static final Parcelable.Creator<CouponDetailResModel> CREATOR = new Parcelable.Creator<CouponDetailResModel>() {
        @Override
        public CouponDetailResModel createFromParcel(Parcel source) {
            return new CouponDetailResModel(source);
        }

        @Override
        public CouponDetailResModel[] newArray(int size) {
            return new CouponDetailResModel[size];
        }
    };


    /**
     * One order a coupon can cover, with sender and receiver contacts, print and reject times, a
     * price string and a checked flag for whether it is selected.
     */
    public static class Order implements Parcelable {
        public String txLogisticId;//寄件Id
        public String name;//寄件人名称
        public String mobile;//寄件人手机号
        public String address;//寄件人地址
        public String consignee;//收件人名称
        public String consigneeMobile;//	收件人手机号
        public String shippingAddress;//收件人地址
        public String billCode;//运单号
        public long printTime;//打印时间
        public long rejectTime;//拒收时间

        /**
         * The price is kept as a string in yuan, so it is written and read with writeString rather
         * than as a number.
         */
        public String actualPrice;//优惠后实际支付价格，单位：元
        public boolean checked;//是否选中使用

        public Order() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Eight strings, two longs, the price string and the checked byte, in that order; the
         * Parcel constructor below reads the same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.txLogisticId);
            dest.writeString(this.name);
            dest.writeString(this.mobile);
            dest.writeString(this.address);
            dest.writeString(this.consignee);
            dest.writeString(this.consigneeMobile);
            dest.writeString(this.shippingAddress);
            dest.writeString(this.billCode);
            dest.writeLong(this.printTime);
            dest.writeLong(this.rejectTime);
            dest.writeString(this.actualPrice);
            dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        }

        protected Order(Parcel in) {
            this.txLogisticId = in.readString();
            this.name = in.readString();
            this.mobile = in.readString();
            this.address = in.readString();
            this.consignee = in.readString();
            this.consigneeMobile = in.readString();
            this.shippingAddress = in.readString();
            this.billCode = in.readString();
            this.printTime = in.readLong();
            this.rejectTime = in.readLong();
            this.actualPrice = in.readString();
            this.checked = in.readByte() != 0;
        }

        public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
            @Override
            public Order createFromParcel(Parcel source) {
                return new Order(source);
            }

            @Override
            public Order[] newArray(int size) {
                return new Order[size];
            }
        };
    }
}

/*
 * Describes a coupon usage record: the coupon's identity, discount and status, the order it was
 * used on, and when it was used, in a form that can pass through an Android Parcel. Unlike the
 * detail model, it holds a single Order rather than a list, and useTime is boxed so it can be
 * null. Each class writes and reads its fields in one matching order.
 */
package com.ixvoro.android.nearby.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponRecordResModel implements Parcelable {

    public long couponId;//优惠券id
    public String couponName;//优惠券名称
    public String couponCode;//优惠券序列号
    public double discountValue;//	减免金额
    public int couponStatus;//优惠券状态，1-未使用，2-已使用
    public String couponStatusName;//优惠券状态，未使用、已使用
    /**
     * Written with writeParcelable, which allows null, so an unused coupon round-trips with
     * orderInfo still null.
     */
    public Order orderInfo;//只有优惠券已使用时，该字段才有值
    public Long useTime;//使用时间

    public CouponRecordResModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The sequence here must match the Parcel constructor field for field; writeValue on useTime
     * keeps a null time distinct from zero.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.couponId);
        dest.writeString(this.couponName);
        dest.writeString(this.couponCode);
        dest.writeDouble(this.discountValue);
        dest.writeInt(this.couponStatus);
        dest.writeString(this.couponStatusName);
        dest.writeParcelable(this.orderInfo, flags);
        dest.writeValue(this.useTime);
    }

    protected CouponRecordResModel(Parcel in) {
        this.couponId = in.readLong();
        this.couponName = in.readString();
        this.couponCode = in.readString();
        this.discountValue = in.readDouble();
        this.couponStatus = in.readInt();
        this.couponStatusName = in.readString();
        // Order's class loader lets the platform resolve the nested class recorded in the parcel;
        // Long's loader serves the same purpose for useTime.
        this.orderInfo = in.readParcelable(Order.class.getClassLoader());
        this.useTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<CouponRecordResModel> CREATOR = new Parcelable.Creator<CouponRecordResModel>() {
        @Override
        public CouponRecordResModel createFromParcel(Parcel source) {
            return new CouponRecordResModel(source);
        }

        @Override
        public CouponRecordResModel[] newArray(int size) {
            return new CouponRecordResModel[size];
        }
    };

    /**
     * Distinct from CouponDetailResModel.Order and carries no times or price.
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

        public boolean checked;

        public Order() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Eight strings, then the checked byte; the constructor below reads them in this order.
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
            dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        }

        /**
         * Restores the fields in write order; any non-zero checked byte becomes true.
         */
        protected Order(Parcel in) {
            this.txLogisticId = in.readString();
            this.name = in.readString();
            this.mobile = in.readString();
            this.address = in.readString();
            this.consignee = in.readString();
            this.consigneeMobile = in.readString();
            this.shippingAddress = in.readString();
            this.billCode = in.readString();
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

/*
 * Describes one waybill record with its sender, courier, status, problem and return details.
 * getAddress joins the sender address parts into one display line, and the Parcelable methods let
 * a whole record travel between Android components. writeToParcel and the Parcel constructor have
 * to stay mirror images: same fields, same order, and the same encoding for each nullable Long and
 * Date.
 */
package com.ixvoro.android.nearby.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/**
 * 待退件，提供到仓列表信息model
 */
public class WaitRetreatResModel implements Parcelable {

    /**
     * id
     */
    public Long id;

    /**
     * 入库时间
     */
    public Date instorageTime;

    /**
     * 运单号
     */
    public String billCode;

    /**
     * 快递公司简码
     */
    public String expressCompanyCode;

    /**
     * 快递公司
     */
    public String expressCompanyName;

    /**
     * 寄件人详细地址
     */
    public String sendAddress;

    /**
     * 寄件人市
     */
    public String sendCity;

    /**
     * 寄件人省
     */
    public String sendProvince;

    /**
     * 寄件人县（区）
     */
    public String sendCounty;

    /**
     * 寄件人姓名
     */
    public String sendMan;

    /**
     * 寄件人手机号
     */
    public String sendManMobile;

    /**
     * 收派员ID
     */
    public Long courierUserId;

    /**
     * 收派员工号
     */
    public String courierCode;

    /**
     * 收派员姓名
     */
    public String courierName;

    /**
     * 运单状态
     */
    public String statusCode;

    /**
     * 运单状态description
     */
    public String statusName;

    /**
     * 问题件原因CODE
     */
    public String problemTypeCode;

    /**
     * 原因
     */
    public String rejectReason;

    /**
     * 时间
     */
    public Date rejectTime;

    /**
     * 录入时间
     */
    public Date registerTime;

    /**
     * 问题件回复内容
     */
    public String replyDetail;

    /**
     * 退件原因
     */
    @JsonProperty("backReasonName")
    public String backReason;

    /**
     * 问题件原因
     */
    public String problemTypeName;

    /**
     * 收派员手机号
     */
    public String courierMobile;

    /**
     * 是否退件
     * 0=不退件，1=退件
     */
    public int backStatus;

    /**
     * Joins province, city, county and street address, skipping any part that is null or empty,
     * with a space after each of the first three; for example province A, empty city, county C and
     * address D give "A C D", while province A alone gives "A " with a trailing space, and address
     * D alone gives just "D".
     */
    public String getAddress(){
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(sendProvince)) {
            sb.append(sendProvince);
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(sendCity)) {
            sb.append(sendCity);
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(sendCounty)) {
            sb.append(sendCounty);
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(sendAddress)) {
            sb.append(sendAddress);
        }
        // TextUtils.isEmpty accepts any CharSequence, so the buffer itself is checked; it is
        // empty, and "--" is returned, only when all four parts were skipped.
        if (TextUtils.isEmpty(sb)) {
            sb.append("--");
        }
        return sb.toString();
    }

    public WaitRetreatResModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag with the Long, so a null id survives the round trip; the
        // constructor reads it back with readValue and a cast.
        dest.writeValue(this.id);
        // Dates go as epoch milliseconds with -1 standing for null; the constructor turns -1 back
        // into null, so a real time of -1 ms would also read back as null.
        dest.writeLong(this.instorageTime != null ? this.instorageTime.getTime() : -1);
        dest.writeString(this.billCode);
        dest.writeString(this.expressCompanyCode);
        dest.writeString(this.expressCompanyName);
        dest.writeString(this.sendAddress);
        dest.writeString(this.sendCity);
        dest.writeString(this.sendProvince);
        dest.writeString(this.sendCounty);
        dest.writeString(this.sendMan);
        dest.writeString(this.sendManMobile);
        dest.writeValue(this.courierUserId);
        dest.writeString(this.courierCode);
        dest.writeString(this.courierName);
        dest.writeString(this.statusCode);
        dest.writeString(this.statusName);
        dest.writeString(this.problemTypeCode);
        dest.writeString(this.rejectReason);
        dest.writeLong(this.rejectTime != null ? this.rejectTime.getTime() : -1);
        dest.writeLong(this.registerTime != null ? this.registerTime.getTime() : -1);
        dest.writeString(this.replyDetail);
        dest.writeString(this.backReason);
        dest.writeString(this.problemTypeName);
        dest.writeString(this.courierMobile);
        // backStatus is a primitive int and is written last; any new field has to be placed at the
        // same position on both the write and the read side.
        dest.writeInt(this.backStatus);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a mismatch in order or type
     * shifts every later field without any error.
     */
    protected WaitRetreatResModel(Parcel in) {
        // readValue gives back null when null was written, otherwise a boxed Long, which is cast
        // back.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        long tmpInstorageTime = in.readLong();
        this.instorageTime = tmpInstorageTime == -1 ? null : new Date(tmpInstorageTime);
        this.billCode = in.readString();
        this.expressCompanyCode = in.readString();
        this.expressCompanyName = in.readString();
        this.sendAddress = in.readString();
        this.sendCity = in.readString();
        this.sendProvince = in.readString();
        this.sendCounty = in.readString();
        this.sendMan = in.readString();
        this.sendManMobile = in.readString();
        this.courierUserId = (Long) in.readValue(Long.class.getClassLoader());
        this.courierCode = in.readString();
        this.courierName = in.readString();
        this.statusCode = in.readString();
        this.statusName = in.readString();
        this.problemTypeCode = in.readString();
        this.rejectReason = in.readString();
        long tmpRejectTime = in.readLong();
        this.rejectTime = tmpRejectTime == -1 ? null : new Date(tmpRejectTime);
        long tmpRegisterTime = in.readLong();
        this.registerTime = tmpRegisterTime == -1 ? null : new Date(tmpRegisterTime);
        this.replyDetail = in.readString();
        this.backReason = in.readString();
        this.problemTypeName = in.readString();
        this.courierMobile = in.readString();
        this.backStatus = in.readInt();
    }

    /**
     * Android calls createFromParcel to rebuild one record and newArray to size arrays when
     * unparcelling lists.
     */
    public static final Parcelable.Creator<WaitRetreatResModel> CREATOR = new Parcelable.Creator<WaitRetreatResModel>() {
        @Override
        public WaitRetreatResModel createFromParcel(Parcel source) {
            return new WaitRetreatResModel(source);
        }

        @Override
        public WaitRetreatResModel[] newArray(int size) {
            return new WaitRetreatResModel[size];
        }
    };
}

/*
 * Carries one mis-sorted parcel record and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle every field in the same fixed order, and CREATOR
 * calls that constructor. getAddress joins the four receiver address parts into one display
 * string.
 */
package com.ixvoro.android.nearby.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Date;

/**
 * 错分记录返回model
 */

public class MissortRecordResModel implements Parcelable {

    public Date instorageTime; //        Date    入库时间
    public String billCode; //        String    运单号
    public String expressCompanyCode; //        String    快递公司code
    public String expressCompanyName; //        String    快递公司名称
    public String acceptAddress; //        String    收件详细地址
    public String acceptCity; //        String    收件市
    public String acceptCounty; //        String    收件区
    public String acceptMan; //        String    收件人
    public String acceptManMobile; //        String    收件人手机号
    public String acceptProvince; //        String    收件省
    public Long courierUserId; //        Long    揽件快递员id
    public String courierCode; //        String    揽件快递员code
    public String courierName; //        String    揽件员名字
    public String courierMobile; //        String    揽件员电话
    public String statusCode; //        String    当前快件状态
    public String statusName; //        String    当前快件状态名称
    public String problemTypeCode; //        String    问题件原因
    public Date printTime; //        Date    面单打印时间


    public MissortRecordResModel() {
    }

    /**
     * Appends province, city and county, each followed by a space, then the detailed address, and
     * skips null or empty parts. Province A, no city, county C and address D give "A C D"; only
     * province A gives "A " with a trailing space.
     */
    public String getAddress(){
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(acceptProvince)) {
            stringBuffer.append(acceptProvince);stringBuffer.append(" ");
        }
        if (!TextUtils.isEmpty(acceptCity)) {
            stringBuffer.append(acceptCity);stringBuffer.append(" ");
        }
        if (!TextUtils.isEmpty(acceptCounty)) {
            stringBuffer.append(acceptCounty);stringBuffer.append(" ");
        }
        if (!TextUtils.isEmpty(acceptAddress)) {
            stringBuffer.append(acceptAddress);
        }
        // When every part was null or empty the buffer has length zero, so "--" is returned
        // instead of an empty string.
        if (TextUtils.isEmpty(stringBuffer)) {
            stringBuffer.append("--");
        }
        return stringBuffer.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Dates are written as epoch milliseconds with -1 for null. Each write must match the read
        // at the same position in the Parcel constructor, or later fields are read from the wrong
        // slots.
        dest.writeLong(this.instorageTime != null ? this.instorageTime.getTime() : -1);
        dest.writeString(this.billCode);
        dest.writeString(this.expressCompanyCode);
        dest.writeString(this.expressCompanyName);
        dest.writeString(this.acceptAddress);
        dest.writeString(this.acceptCity);
        dest.writeString(this.acceptCounty);
        dest.writeString(this.acceptMan);
        dest.writeString(this.acceptManMobile);
        dest.writeString(this.acceptProvince);
        // writeValue is used for the boxed Long so that a null id survives the round trip, which
        // writeLong could not encode.
        dest.writeValue(this.courierUserId);
        dest.writeString(this.courierCode);
        dest.writeString(this.courierName);
        dest.writeString(this.courierMobile);
        dest.writeString(this.statusCode);
        dest.writeString(this.statusName);
        dest.writeString(this.problemTypeCode);
        dest.writeLong(this.printTime != null ? this.printTime.getTime() : -1);
    }

    protected MissortRecordResModel(Parcel in) {
        long tmpInstorageTime = in.readLong();
        // The -1 marker written for a null date becomes null again here.
        this.instorageTime = tmpInstorageTime == -1 ? null : new Date(tmpInstorageTime);
        this.billCode = in.readString();
        this.expressCompanyCode = in.readString();
        this.expressCompanyName = in.readString();
        this.acceptAddress = in.readString();
        this.acceptCity = in.readString();
        this.acceptCounty = in.readString();
        this.acceptMan = in.readString();
        this.acceptManMobile = in.readString();
        this.acceptProvince = in.readString();
        // readValue returns the Long or null that writeValue stored; the class loader argument
        // resolves its type.
        this.courierUserId = (Long) in.readValue(Long.class.getClassLoader());
        this.courierCode = in.readString();
        this.courierName = in.readString();
        this.courierMobile = in.readString();
        this.statusCode = in.readString();
        this.statusName = in.readString();
        this.problemTypeCode = in.readString();
        long tmpPrintTime = in.readLong();
        this.printTime = tmpPrintTime == -1 ? null : new Date(tmpPrintTime);
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel; createFromParcel
     * delegates to the protected constructor.
     */
    public static final Creator<MissortRecordResModel> CREATOR = new Creator<MissortRecordResModel>() {
        @Override
        public MissortRecordResModel createFromParcel(Parcel source) {
            return new MissortRecordResModel(source);
        }

        @Override
        public MissortRecordResModel[] newArray(int size) {
            return new MissortRecordResModel[size];
        }
    };
}

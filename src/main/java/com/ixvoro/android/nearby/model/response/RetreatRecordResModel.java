/*
 * Carries one returned-parcel record with sender address, courier, problem and return details, and
 * passes it between Android components as a Parcelable. JSON fills the public fields, and the
 * backReasonName key maps onto backReason. writeToParcel and the Parcel constructor cover every
 * field in one shared order, which differs from declaration order, and CREATOR rebuilds instances
 * through that constructor. getAddress builds a display line from the sender address parts.
 */
package com.ixvoro.android.nearby.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class RetreatRecordResModel implements Parcelable {
    public Date instorageTime; //        Date    入库时间
    public Date rejectTime; //原问题件提交时间
    public String billCode; //        String    运单号
    public String expressCompanyCode; //        String    快递公司code
    public String expressCompanyName; //        String    快递公司名称
    public String sendAddress; //        String    寄件详细地址
    public String sendCity; //        String    寄件市
    public String sendCounty; //        String    寄件区
    public String sendProvince; //        String    寄件省
    public String sendMan; //        String    寄件人
    public String sendManMobile; //        String    寄件人手机号
    public Long courierUserId; //        Long    揽件快递员id
    public String courierCode; //        String    揽件快递员code
    public String courierName; //        String    揽件员名字
    public String courierMobile; //        String    揽件员电话
    public String statusCode; //        String    当前快件状态
    public String statusName; //        String    当前快件状态名称
    public String problemTypeCode; //        String    问题件原因
    public String rejectReason;//拒收原因
    public Date registerTime; //原问题件登记时间
    public String replyDetail; //        String    回复内容
    /**
     * Jackson reads and writes this field under the JSON key backReasonName, not backReason.
     */
    @JsonProperty("backReasonName")   ////  String  退回原因
    public String backReason;
    public Date backTime;
    public int backStatus;
    public String problemTypeName;//问题件原因文案


    public RetreatRecordResModel() {
    }

    /**
     * Appends province, city and county, each followed by a space, then the detailed address, and
     * skips null or empty parts. Province P, city Q and address R with no county give "P Q R".
     */
    public String getAddress(){
        StringBuffer stringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(sendProvince)) {
            stringBuffer.append(sendProvince);stringBuffer.append(" ");
        }
        if (!TextUtils.isEmpty(sendCity)) {
            stringBuffer.append(sendCity);stringBuffer.append(" ");
        }
        if (!TextUtils.isEmpty(sendCounty)) {
            stringBuffer.append(sendCounty);stringBuffer.append(" ");
        }
        if (!TextUtils.isEmpty(sendAddress)) {
            stringBuffer.append(sendAddress);
        }
        // An empty buffer means no part was present, so "--" takes the place of the address.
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
        // The four dates go out as epoch milliseconds with -1 marking null, and courierUserId uses
        // writeValue so a null survives. This sequence must stay in step with the Parcel
        // constructor field by field.
        dest.writeLong(this.instorageTime != null ? this.instorageTime.getTime() : -1);
        dest.writeString(this.billCode);
        dest.writeString(this.expressCompanyCode);
        dest.writeString(this.expressCompanyName);
        dest.writeString(this.sendAddress);
        dest.writeString(this.sendCity);
        dest.writeString(this.sendCounty);
        dest.writeString(this.sendProvince);
        dest.writeString(this.sendMan);
        dest.writeString(this.sendManMobile);
        dest.writeValue(this.courierUserId);
        dest.writeString(this.courierCode);
        dest.writeString(this.courierName);
        dest.writeString(this.statusCode);
        dest.writeString(this.statusName);
        dest.writeString(this.problemTypeCode);
        dest.writeString(this.rejectReason);
        // rejectTime is written after rejectReason rather than in its declaration position, and
        // the reader takes it from the same spot.
        dest.writeLong(this.rejectTime != null ? this.rejectTime.getTime() : -1);
        dest.writeLong(this.registerTime != null ? this.registerTime.getTime() : -1);
        dest.writeString(this.replyDetail);
        dest.writeString(this.backReason);
        dest.writeLong(this.backTime != null ? this.backTime.getTime() : -1);
        dest.writeInt(this.backStatus);
        dest.writeString(this.problemTypeName);
        // courierMobile comes last in the stream rather than beside the other courier fields, and
        // the constructor reads it last too. A new field must be added at the same position in
        // both methods.
        dest.writeString(this.courierMobile);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; any mismatch shifts every
     * later value into the wrong field.
     */
    protected RetreatRecordResModel(Parcel in) {
        long tmpInstorageTime = in.readLong();
        // -1 is the null marker for each date, so it maps back to null.
        this.instorageTime = tmpInstorageTime == -1 ? null : new Date(tmpInstorageTime);
        this.billCode = in.readString();
        this.expressCompanyCode = in.readString();
        this.expressCompanyName = in.readString();
        this.sendAddress = in.readString();
        this.sendCity = in.readString();
        this.sendCounty = in.readString();
        this.sendProvince = in.readString();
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
        long tmpBackTime = in.readLong();
        this.backTime = tmpBackTime == -1 ? null : new Date(tmpBackTime);
        this.backStatus = in.readInt();
        this.problemTypeName = in.readString();
        this.courierMobile = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild records and arrays from a Parcel.
     */
    public static final Parcelable.Creator<RetreatRecordResModel> CREATOR = new Parcelable.Creator<RetreatRecordResModel>() {
        @Override
        public RetreatRecordResModel createFromParcel(Parcel source) {
            return new RetreatRecordResModel(source);
        }

        @Override
        public RetreatRecordResModel[] newArray(int size) {
            return new RetreatRecordResModel[size];
        }
    };
}

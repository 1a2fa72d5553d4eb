/*
 * Describes one parcel stored into the station: bill, receiver, shelf, courier, SMS and delay
 * settings, plus three fields marked @JsonIgnore that JSON leaves out. The same object also moves
 * between Android components as a Parcelable, and there all twenty fields travel, including the
 * ones JSON skips. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, and that order is not the declaration order. Boxed Long and Boolean values go through
 * writeValue/readValue so that null survives the round trip. CREATOR rebuilds instances from a
 * Parcel through the protected constructor.
 */
package com.ixvoro.android.nearby.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

public class StoreGoodsReqModel implements Parcelable {

    public String instorageCode;//驿站编码
    public String expressCompanyCode;//快递公司编号
    public String expressCompanyName;//快递公司名称
    public String billCode;//快递单号
    public String receiverPhone;//收件人手机号
    public String receiverName;//收件人
    public String shelfName;//货架名称
    public String shelfNum;//货架编号
    public String sendWay;//指定发送渠道,(不传,按照规则走) NORMAL:邮电局 API:物流公司

    public Long smsTemplateId;//短信模板
    public String deliveryCourierCode;// 配送员code
    public String delayTimeSendMsg;//延时时间
    public Long scanTime;
    /**
     * Left out of JSON but still written to the Parcel and shown by toString.
     */
    @JsonIgnore
    public String receiverType;//是否自取
    @JsonIgnore
    public String label;//文件类型

    public String remark;//备注
    public String billSource;    //物流单来源
    @JsonIgnore
    public String shouldCallVoice;//是否语音通知

    public Long delegationId;
    public Boolean againInstorage;//重复件标记


    /**
     * Prints every field, including the JSON-ignored ones, in the same order the Parcel uses.
     */
    @Override
    public String toString() {
        return "StoreGoodsReqModel{" +
                "instorageCode='" + instorageCode + '\'' +
                ", billCode='" + billCode + '\'' +
                ", expressCompanyCode='" + expressCompanyCode + '\'' +
                ", expressCompanyName='" + expressCompanyName + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", receiverPhone='" + receiverPhone + '\'' +
                ", shelfName='" + shelfName + '\'' +
                ", shelfNum='" + shelfNum + '\'' +
                ", sendWay='" + sendWay + '\'' +
                ", smsTemplateId=" + smsTemplateId +
                ", deliveryCourierCode='" + deliveryCourierCode + '\'' +
                ", delayTimeSendMsg='" + delayTimeSendMsg + '\'' +
                ", scanTime=" + scanTime +
                ", label='" + label + '\'' +
                ", receiverType='" + receiverType + '\'' +
                ", shouldCallVoice='" + shouldCallVoice + '\'' +
                ", delegationId=" + delegationId +
                ", billSource='" + billSource + '\'' +
                ", remark='" + remark + '\'' +
                ", againInstorage=" + againInstorage +
                '}';
    }

    /**
     * Lets callers build an empty model and then fill the public fields.
     */
    public StoreGoodsReqModel() {

    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Order is a contract with the Parcel constructor: a new field must be written here and read
     * there at the same position, or every later field is read shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.instorageCode);
        dest.writeString(this.billCode);
        dest.writeString(this.expressCompanyCode);
        dest.writeString(this.expressCompanyName);
        dest.writeString(this.receiverName);
        dest.writeString(this.receiverPhone);
        dest.writeString(this.shelfName);
        dest.writeString(this.shelfNum);
        dest.writeString(this.sendWay);
        // writeValue instead of writeLong, because unboxing a null Long would throw; writeValue
        // records null and restores it.
        dest.writeValue(this.smsTemplateId);
        dest.writeString(this.deliveryCourierCode);
        dest.writeString(this.delayTimeSendMsg);
        dest.writeValue(this.scanTime);
        dest.writeString(this.label);
        dest.writeString(this.receiverType);
        dest.writeString(this.shouldCallVoice);
        dest.writeValue(this.delegationId);
        dest.writeString(this.billSource);
        dest.writeString(this.remark);
        dest.writeValue(this.againInstorage);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    protected StoreGoodsReqModel(Parcel in) {
        this.instorageCode = in.readString();
        this.billCode = in.readString();
        this.expressCompanyCode = in.readString();
        this.expressCompanyName = in.readString();
        this.receiverName = in.readString();
        this.receiverPhone = in.readString();
        this.shelfName = in.readString();
        this.shelfNum = in.readString();
        this.sendWay = in.readString();
        // readValue returns Object, so the result is cast back to the boxed type and may be null.
        this.smsTemplateId = (Long) in.readValue(Long.class.getClassLoader());
        this.deliveryCourierCode = in.readString();
        this.delayTimeSendMsg = in.readString();
        this.scanTime = (Long) in.readValue(Long.class.getClassLoader());
        this.label = in.readString();
        this.receiverType = in.readString();
        this.shouldCallVoice = in.readString();
        this.delegationId = (Long) in.readValue(Long.class.getClassLoader());
        this.billSource = in.readString();
        this.remark = in.readString();
        this.againInstorage = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Parcelable requires a public static field named CREATOR to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<StoreGoodsReqModel> CREATOR = new Parcelable.Creator<StoreGoodsReqModel>() {
        @Override
        public StoreGoodsReqModel createFromParcel(Parcel source) {
            return new StoreGoodsReqModel(source);
        }

        @Override
        public StoreGoodsReqModel[] newArray(int size) {
            return new StoreGoodsReqModel[size];
        }
    };
}

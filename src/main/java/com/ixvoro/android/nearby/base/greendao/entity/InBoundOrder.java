/*
 * Holds one inbound parcel record. It carries the bill code, carrier, receiver, shelf and pickup
 * code, submit status and error, messaging settings and several screen flags. Parcelable lets the
 * record move between Android components: writeToParcel writes every field in a fixed order, and
 * the Parcel constructor reads them back in that same order, so the two must always change
 * together. Fields marked @JsonIgnore are left out of Jackson JSON but still travel through the
 * Parcel. copy returns a field-by-field duplicate.
 */
package com.ixvoro.android.nearby.base.greendao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvoro.android.nearby.base.util.SiteManager;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class InBoundOrder implements Parcelable, Cloneable {
    public Long id;
    /**
     * Evaluated for every new instance, so constructing one needs SiteManager to already hold site
     * info. This includes the Parcel constructor, where the value is then overwritten by the
     * parceled userId. clone does not run initializers, so a copy keeps the source's userId.
     */
    public long userId = SiteManager.getInstance().getSiteInfo().userId;
    public String billCode;
    public String expressCompanyCode;
    public String expressCompanyName;
    public String receiverName;
    public String receiverPhone;
    public String shelfNumber;
    public String customCode;
    /**
     * Starts at 0 for a fresh record and is parceled as a plain int.
     */
    public int status = 0;
    public String errorCode;
    public String errorMsg;
    public String inBoundBillCode;
    public String sendWay;
    public String smsTemplateId;
    /**
     * Screen-only flags like this one are kept out of JSON but still written to the Parcel, so
     * they survive passing the record between components.
     */
    @JsonIgnore
    public boolean submitClicked = false;
    @JsonIgnore
    public boolean selected = true;
    @JsonIgnore
    public String label;
    @JsonIgnore
    public String billTypeCode; // 单据类型
    @JsonIgnore
    public String billTypeName; //单据类型
    public String caiNiaoType;
    @JsonIgnore
    public String virtualNum;
    @JsonIgnore
    public String ocrImageFileName;
    public String checkReceiverPhone;
    public String deliveryCourierCode; // 投递员编码
    /**
     * Defaults to the string "0", but the Parcel constructor overwrites it with the written value,
     * so a null written stays null after the round trip.
     */
    public String delayTimeSendMsg = "0"; // 延迟发送短信时间
    public String scanTime; // 扫描时间
    public String appTabType; // 扫描 tab 类型
    public String receiverType; // 客户人群类型
    public String problemReason; // 问题件原因
    public String problemType; // 问题件分类
    public String shouldCallVoice; // 是否呼叫语音
    public String localScanTime; // 本地扫描时间
    public String addressId; // 地址簿
    public String billSource; // 订单来源
    /**
     * Like cancelSign, this flag is excluded from JSON yet written to the Parcel as a byte.
     */
    @JsonIgnore
    public boolean cancelSign; // 取消标识
    @JsonIgnore
    public boolean reject; // 退回标识
    public boolean hadPrint; // 是否打印
    public String remark; // 备注字段
    public String againInStorage; // 回仓入库

    public InBoundOrder() {
    }

    /**
     * Public entry point for duplication, because clone is protected. Every field is a primitive,
     * a String or a Long, so the field-by-field copy shares only immutable values. Changing a
     * field on the copy never affects the source.
     */
    public InBoundOrder copy() {
        return clone();
    }

    public Long getId() {
        return id;
    }

    public String getBillCode() {
        return billCode;
    }

    public long getUserId() {
        return userId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getShelfNumber() {
        return shelfNumber;
    }

    public String getCustomCode() {
        return customCode;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setShelfNumber(String shelfNumber) {
        this.shelfNumber = shelfNumber;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public String getInBoundBillCode() {
        return inBoundBillCode;
    }

    public void setInBoundBillCode(String inBoundBillCode) {
        this.inBoundBillCode = inBoundBillCode;
    }

    public String getSendWay() {
        return sendWay;
    }

    public void setSendWay(String sendWay) {
        this.sendWay = sendWay;
    }

    public String getSmsTemplateId() {
        return smsTemplateId;
    }

    public void setSmsTemplateId(String smsTemplateId) {
        this.smsTemplateId = smsTemplateId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String labels) {
        this.label = labels;
    }

    public String getBillTypeCode() {
        return billTypeCode;
    }

    public void setBillTypeCode(String billTypeCode) {
        this.billTypeCode = billTypeCode;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public String getCaiNiaoType() {
        return caiNiaoType;
    }

    public void setCaiNiaoType(String caiNiaoType) {
        this.caiNiaoType = caiNiaoType;
    }

    public String getVirtualNum() {
        return virtualNum;
    }

    public void setVirtualNum(String virtualNum) {
        this.virtualNum = virtualNum;
    }

    public String getCheckReceiverPhone() {
        return checkReceiverPhone;
    }

    public void setCheckReceiverPhone(String checkReceiverPhone) {
        this.checkReceiverPhone = checkReceiverPhone;
    }

    public String getDelayTimeSendMsg() {
        return delayTimeSendMsg;
    }

    public void setDelayTimeSendMsg(String delayTimeSendMsg) {
        this.delayTimeSendMsg = delayTimeSendMsg;
    }

    public String getScanTime() {
        return scanTime;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }

    public String getAppTabType() {
        return appTabType;
    }

    public void setAppTabType(String appTabType) {
        this.appTabType = appTabType;
    }

    public String getReceiverType() {
        return receiverType;
    }

    public void setReceiverType(String receiverType) {
        this.receiverType = receiverType;
    }

    public String getProblemReason() {
        return problemReason;
    }

    public void setProblemReason(String problemReason) {
        this.problemReason = problemReason;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public String getShouldCallVoice() {
        return shouldCallVoice;
    }

    public void setShouldCallVoice(String shouldCallVoice) {
        this.shouldCallVoice = shouldCallVoice;
    }

    public String getLocalScanTime() {
        return localScanTime;
    }

    public void setLocalScanTime(String localScanTime) {
        this.localScanTime = localScanTime;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getBillSource() {
        return billSource;
    }

    public void setBillSource(String billSource) {
        this.billSource = billSource;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAgainInStorage() {
        return againInStorage;
    }

    public void setAgainInStorage(String againInStorage) {
        this.againInStorage = againInStorage;
    }

    public String getDeliveryCourierCode() {
        return deliveryCourierCode;
    }

    public void setDeliveryCourierCode(String deliveryCourierCode) {
        this.deliveryCourierCode = deliveryCourierCode;
    }

    /**
     * Returns an InBoundOrder directly instead of Object, so callers need no cast.
     */
    @Override
    protected InBoundOrder clone() {
        InBoundOrder copyOrder;
        try {
            // Object.clone copies every field as-is without running initializers or constructors.
            // It throws CloneNotSupportedException only for classes that do not implement
            // Cloneable, and this class does.
            copyOrder = (InBoundOrder) super.clone();
            return copyOrder;
        } catch (CloneNotSupportedException e) {
            // fall back to a fresh instance
        }
        // Reached only if the copy throws. The result is a blank record with the defaults: userId
        // from SiteManager, status 0, selected true, delayTimeSendMsg "0". It is not a copy of
        // this one.
        return new InBoundOrder();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel has no field names, so
     * any mismatch in order or type shifts every later read onto the wrong bytes.
     */
    protected InBoundOrder(Parcel in) {
        // Pairs with writeValue, which stores a type tag ahead of the data, so a null id is
        // restored as null instead of failing or becoming 0.
        id = (Long) in.readValue(Long.class.getClassLoader());
        userId = in.readLong();
        billCode = in.readString();
        expressCompanyCode = in.readString();
        expressCompanyName = in.readString();
        receiverName = in.readString();
        receiverPhone = in.readString();
        shelfNumber = in.readString();
        customCode = in.readString();
        // Read as an int to match writeInt; the strings before and after it depend on this exact
        // width.
        status = in.readInt();
        errorCode = in.readString();
        errorMsg = in.readString();
        inBoundBillCode = in.readString();
        sendWay = in.readString();
        smsTemplateId = in.readString();
        // Booleans travel as single bytes. writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        submitClicked = in.readByte() != 0;
        selected = in.readByte() != 0;
        label = in.readString();
        billTypeCode = in.readString();
        billTypeName = in.readString();
        caiNiaoType = in.readString();
        virtualNum = in.readString();
        ocrImageFileName = in.readString();
        checkReceiverPhone = in.readString();
        deliveryCourierCode = in.readString();
        delayTimeSendMsg = in.readString();
        scanTime = in.readString();
        appTabType = in.readString();
        receiverType = in.readString();
        problemReason = in.readString();
        problemType = in.readString();
        shouldCallVoice = in.readString();
        localScanTime = in.readString();
        addressId = in.readString();
        billSource = in.readString();
        // Three boolean bytes in a row; their order must match the three writeByte calls for
        // cancelSign, reject and hadPrint.
        cancelSign = in.readByte() != 0;
        reject = in.readByte() != 0;
        hadPrint = in.readByte() != 0;
        remark = in.readString();
        // The last field read. A new field must be appended here and at the end of writeToParcel
        // in the same position.
        againInStorage = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<InBoundOrder> CREATOR = new Creator<InBoundOrder>() {
        @Override
        public InBoundOrder createFromParcel(Parcel source) {
            return new InBoundOrder(source);
        }

        @Override
        public InBoundOrder[] newArray(int size) {
            return new InBoundOrder[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue rather than writeLong because id is a boxed Long and may be null, for example
        // before the record has been stored.
        dest.writeValue(id);
        // userId is a primitive long, so writeLong fits and always writes 8 bytes.
        dest.writeLong(userId);
        dest.writeString(billCode);
        dest.writeString(expressCompanyCode);
        dest.writeString(expressCompanyName);
        dest.writeString(receiverName);
        dest.writeString(receiverPhone);
        dest.writeString(shelfNumber);
        dest.writeString(customCode);
        // status is written as an int, matching readInt in the constructor.
        dest.writeInt(status);
        dest.writeString(errorCode);
        dest.writeString(errorMsg);
        dest.writeString(inBoundBillCode);
        dest.writeString(sendWay);
        dest.writeString(smsTemplateId);
        // Each boolean becomes one byte, 1 for true and 0 for false. For example, a record with
        // selected true and submitClicked false writes 0 then 1.
        dest.writeByte(submitClicked ? (byte) 1 : (byte) 0);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
        dest.writeString(label);
        dest.writeString(billTypeCode);
        dest.writeString(billTypeName);
        dest.writeString(caiNiaoType);
        dest.writeString(virtualNum);
        dest.writeString(ocrImageFileName);
        dest.writeString(checkReceiverPhone);
        dest.writeString(deliveryCourierCode);
        dest.writeString(delayTimeSendMsg);
        dest.writeString(scanTime);
        dest.writeString(appTabType);
        dest.writeString(receiverType);
        dest.writeString(problemReason);
        dest.writeString(problemType);
        dest.writeString(shouldCallVoice);
        dest.writeString(localScanTime);
        dest.writeString(addressId);
        dest.writeString(billSource);
        // Three boolean flags written in sequence; keep them in step with the three readByte calls
        // in the constructor.
        dest.writeByte(cancelSign ? (byte) 1 : (byte) 0);
        dest.writeByte(reject ? (byte) 1 : (byte) 0);
        dest.writeByte(hadPrint ? (byte) 1 : (byte) 0);
        dest.writeString(remark);
        // The last value written. Anything added after it must also be read after againInStorage
        // in the Parcel constructor.
        dest.writeString(againInStorage);
    }

}

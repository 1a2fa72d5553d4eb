/*
 * Holds a record of bill, receiver, express company, shelf, problem, status and timing values as
 * public fields with matching getters and setters, shaped for Jackson: fields marked @JsonIgnore
 * stay out of its JSON mapping while the rest are read and written. Several fields get defaults at
 * construction. userId is taken from SiteManager's current site info each time an instance is
 * created, so any construction, including Jackson's through the no-argument constructor, needs
 * that site info to be available.
 */
package com.ixvoro.android.nearby.base.greendao.entity;

import com.ixvoro.android.nearby.base.util.SiteManager;
import com.fasterxml.jackson.annotation.JsonIgnore;

public class TallyGoodsEntity {

    public Long id;
    /**
     * Evaluated per instance before any setter runs, so JSON input or setUserId can overwrite it;
     * getSiteInfo() must return a non-null object, or construction throws a NullPointerException.
     */
    public long userId = SiteManager.getInstance().getSiteInfo().userId;
    public String billCode;
    public String receiverName;
    public String expressCompanyName;
    public String expressCompanyCode;
    public String shelfNum;
    public String shelfName;
    public String problemType;
    public String problemReason;
    /**
     * Starts at 0 and, being a primitive int, can never be null, unlike the String fields around
     * it.
     */
    public int status = 0;

    public String addressId;
    public String appTabType;
    public String receiverPhone;
    public String checkReceiverPhone;
    public String smsTemplateId;

    public String deliveryCourierCode;
    public String statusCode;
    @JsonIgnore
    public String errorMsg;
    @JsonIgnore
    public String errorCode;
    @JsonIgnore
    public String billTypeName;
    @JsonIgnore
    public String billTypeCode;
    public String sendWay;
    @JsonIgnore
    public boolean submitClicked = false;
    @JsonIgnore
    public boolean selected = false;
    @JsonIgnore
    public String virtualNum;
    @JsonIgnore
    public String delayTimeSendMsg = "0";

    /**
     * scanTime and instorageTime are kept as text, so any time value passes through JSON as a
     * String, not as a number.
     */
    public String scanTime;

    public String instorageTime;   //云端扫描时间
    public String statusName;
    @JsonIgnore
    public String label;
    @JsonIgnore
    public String ocrImageFileName;
    //本地扫描时间
    @JsonIgnore
    public String localScanTime;

    public boolean modifySendWay;

    //货品来源
    public String billSource;

    //实际转单的单号
    public String inBoundBillCode;
    public String receiverType;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAppTabType() {
        return appTabType;
    }

    public void setAppTabType(String appTabType) {
        this.appTabType = appTabType;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getShouldCallVoice() {
        return shouldCallVoice;
    }

    public void setShouldCallVoice(String shouldCallVoice) {
        this.shouldCallVoice = shouldCallVoice;
    }

    /**
     * Declared after its accessors; field order does not affect Java access, and Jackson still
     * maps it as an ordinary property.
     */
    public String shouldCallVoice;


    public String getSmsTemplateId() {
        return smsTemplateId;
    }

    public void setSmsTemplateId(String smsTemplateId) {
        this.smsTemplateId = smsTemplateId;
    }


    public String getCheckReceiverPhone() {
        return checkReceiverPhone;
    }

    public void setCheckReceiverPhone(String checkReceiverPhone) {
        this.checkReceiverPhone = checkReceiverPhone;
    }

    public String getInstorageTime() {
        return instorageTime;
    }

    public void setInstorageTime(String instorageTime) {
        this.instorageTime = instorageTime;
    }

    public String getSendWay() {
        return sendWay;
    }

    public void setSendWay(String sendWay) {
        this.sendWay = sendWay;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getDelayTimeSendMsg() {
        return delayTimeSendMsg;
    }

    public void setDelayTimeSendMsg(String delayTimeSendMsg) {
        this.delayTimeSendMsg = delayTimeSendMsg;
    }

    public String getVirtualNum() {
        return virtualNum;
    }

    public void setVirtualNum(String virtualNum) {
        this.virtualNum = virtualNum;
    }

    /**
     * id is a boxed Long, so null means no id has been assigned yet.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public String getShelfNum() {
        return shelfNum;
    }

    public void setShelfNum(String shelfNum) {
        this.shelfNum = shelfNum;
    }

    public String getShelfName() {
        return shelfName;
    }

    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    public String getProblemType() {
        return problemType;
    }

    public void setProblemType(String problemType) {
        this.problemType = problemType;
    }

    public String getProblemReason() {
        return problemReason;
    }

    public void setProblemReason(String problemReason) {
        this.problemReason = problemReason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getDeliveryCourierCode() {
        return deliveryCourierCode;
    }

    public void setDeliveryCourierCode(String deliveryCourierCode) {
        this.deliveryCourierCode = deliveryCourierCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }


    public String getBillTypeCode() {
        return billTypeCode;
    }

    public void setBillTypeCode(String billTypeCode) {
        this.billTypeCode = billTypeCode;
    }

    public String getScanTime() {
        return scanTime;
    }

    public void setScanTime(String scanTime) {
        this.scanTime = scanTime;
    }

    /**
     * Named with a get prefix rather than is; Jackson still takes it as the getter for
     * modifySendWay, which defaults to false.
     */
    public boolean getModifySendWay() {
        return modifySendWay;
    }

    public void setModifySendWay(boolean modifySendWay) {
        this.modifySendWay = modifySendWay;
    }

    public String getBillSource() {
        return billSource;
    }

    public void setBillSource(String billSource) {
        this.billSource = billSource;
    }

    public String getCaiNiaoType() {
        return caiNiaoType;
    }

    public void setCaiNiaoType(String caiNiaoType) {
        this.caiNiaoType = caiNiaoType;
    }

    /**
     * Like shouldCallVoice, declared after its accessors and serialized as a normal public
     * property.
     */
    public String caiNiaoType;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLocalScanTime() {
        return localScanTime;
    }

    public void setLocalScanTime(String localScanTime) {
        this.localScanTime = localScanTime;
    }

    /**
     * Kept separate from billCode; both are plain JSON properties, so setting one never changes
     * the other.
     */
    public String getInBoundBillCode() {
        return inBoundBillCode;
    }

    public void setInBoundBillCode(String inBoundBillCode) {
        this.inBoundBillCode = inBoundBillCode;
    }

    public String getReceiverType() {
        return receiverType;
    }

    /**
     * receiverType has no default and stays null until set here or filled from JSON.
     */
    public void setReceiverType(String receiverType) {
        this.receiverType = receiverType;
    }
}

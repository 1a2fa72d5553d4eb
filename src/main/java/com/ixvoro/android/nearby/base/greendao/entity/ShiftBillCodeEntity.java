/*
 * Plain holder for one shift-shelf record. Every field is public and also reachable through a
 * getter and setter pair that returns or stores it unchanged. Nothing is checked or derived, so
 * unset primitives read as 0 and unset strings as null.
 */
package com.ixvoro.android.nearby.base.greendao.entity;

/**
 * A waybill moved from one shelf to another (the shift-shelf scan), as sent to the server.
 */
public class ShiftBillCodeEntity {

    /**
     * Boxed, so null means no id has been assigned; userId, instorageTime and status are
     * primitives and can never be null.
     */
    public Long id;
    public long userId;
    public String billCode;
    public String expressCompanyName;
    public String expressCompanyCode;
    public String receiverName;
    public String receiverPhone;
    public String oldShelfName;
    public String newShelfName;
    public String shelfNum;
    public String statusCode;
    /**
     * Time the parcel was put in, in epoch milliseconds.
     */
    public long instorageTime;
    /**
     * A single string; this class applies no separator or list format to it.
     */
    public String labelNames;
    /**
     * An int that defaults to 0; this class defines no constants for its values.
     */
    public int status;
    public String errorCode;
    public String errorMsg;

    public ShiftBillCodeEntity() {
    }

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

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getOldShelfName() {
        return oldShelfName;
    }

    public void setOldShelfName(String oldShelfName) {
        this.oldShelfName = oldShelfName;
    }

    public String getNewShelfName() {
        return newShelfName;
    }

    public void setNewShelfName(String newShelfName) {
        this.newShelfName = newShelfName;
    }

    public String getShelfNum() {
        return shelfNum;
    }

    public void setShelfNum(String shelfNum) {
        this.shelfNum = shelfNum;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public long getInstorageTime() {
        return instorageTime;
    }

    /**
     * Takes raw milliseconds; a java.util.Date gives them through getTime, so new Date(1000)
     * becomes 1000.
     */
    public void setInstorageTime(long instorageTime) {
        this.instorageTime = instorageTime;
    }

    public String getLabelNames() {
        return labelNames;
    }

    public void setLabelNames(String labelNames) {
        this.labelNames = labelNames;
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

    public String getErrorMsg() {
        return errorMsg;
    }

    /**
     * Like every setter here, this stores the value as given, null included.
     */
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}

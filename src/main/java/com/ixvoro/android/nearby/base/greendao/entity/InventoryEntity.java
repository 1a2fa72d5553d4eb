/*
 * Plain holder for one parcel row of the shelf inventory check. It exposes its data both as public
 * fields and through getters and setters that read and write those same fields with no checks or
 * conversion.
 */
package com.ixvoro.android.nearby.base.greendao.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Date;

/**
 * A parcel counted in the shelf inventory check, stored by InventoryEntityDao (checked is not stored).
 */
public class InventoryEntity {

    @JsonIgnore
    public Long id;
    public String receiverName;
    public String receiverPhone;
    /**
     * getInstorageTime hands out the stored Date object itself, so changing the returned object
     * changes this entity.
     */
    public Date instorageTime;
    public String statusCode;
    public String shelfName;
    public String shelfNum;
    /**
     * isEdited is held as a String, not a boolean, and is passed through unchanged.
     */
    public String isEdited;
    public String expressCompanyName;
    /**
     * checked has no getter or setter and starts as false, so code reads and sets the public field
     * directly.
     */
    public boolean checked;
    public String billCode;

    public String expressCompanyCode;

    public String getBillCode() {
        return billCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public Long getId() {
        return id;
    }

    public Date getInstorageTime() {
        return instorageTime;
    }

    public String getIsEdited() {
        return isEdited;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getShelfName() {
        return shelfName;
    }

    public String getShelfNum() {
        return shelfNum;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInstorageTime(Date instorageTime) {
        this.instorageTime = instorageTime;
    }

    public void setIsEdited(String isEdited) {
        this.isEdited = isEdited;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setShelfName(String shelfName) {
        this.shelfName = shelfName;
    }

    public void setShelfNum(String shelfNum) {
        this.shelfNum = shelfNum;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}

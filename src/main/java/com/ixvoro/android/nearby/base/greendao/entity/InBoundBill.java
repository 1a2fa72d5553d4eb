package com.ixvoro.android.nearby.base.greendao.entity;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.ixvoro.android.nearby.base.util.SiteManager;

import org.greenrobot.greendao.DaoException;

import java.util.List;

/**
 * An inbound bill (收件单): one courier's batch of parcels booked in under one bill code. Its
 * orders are the InBoundOrder rows with the same inBoundBillCode. The bill also travels as JSON (the
 * draft in SpConfig, screen extras), without its orders.
 */
public class InBoundBill {

    public Long id;
    /**
     * Like InBoundOrder, the bill belongs to the user logged in when it was built.
     */
    public long userId = SiteManager.getInstance().getSiteInfo().userId;
    public String inBoundBillCode;
    public String companyCode;
    public String companyName;
    public String courierCode;
    public String courierName;
    /**
     * Epoch milliseconds; bills are listed newest first and dropped a month after this.
     */
    public long createTime;
    public String codeType;
    public int billTotal;
    public int billActual;
    public int billLeft;

    /**
     * Loaded on first getGoods of a stored bill; left out of the JSON, where it would make Jackson
     * load it from a bill that is not stored.
     */
    @JsonIgnore
    public List<InBoundOrder> goods;

    /** Set when the bill is read from or written to the database; needed by getGoods. */
    @JsonIgnore
    private transient DaoSession daoSession;

    public InBoundBill() {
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

    public String getInBoundBillCode() {
        return inBoundBillCode;
    }

    public void setInBoundBillCode(String inBoundBillCode) {
        this.inBoundBillCode = inBoundBillCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCourierCode() {
        return courierCode;
    }

    public void setCourierCode(String courierCode) {
        this.courierCode = courierCode;
    }

    public String getCourierName() {
        return courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public int getBillTotal() {
        return billTotal;
    }

    public void setBillTotal(int billTotal) {
        this.billTotal = billTotal;
    }

    public int getBillActual() {
        return billActual;
    }

    public void setBillActual(int billActual) {
        this.billActual = billActual;
    }

    public int getBillLeft() {
        return billLeft;
    }

    public void setBillLeft(int billLeft) {
        this.billLeft = billLeft;
    }

    /**
     * The bill's orders (to-many on inBoundBillCode), newest first, of any status. Loaded once and
     * kept until resetGoods; throws DaoException on a bill that was never stored or loaded.
     */
    public List<InBoundOrder> getGoods() {
        if (goods == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<InBoundOrder> goodsNew = daoSession.getInBoundOrderDao()._queryInBoundBill_Goods(inBoundBillCode);
            synchronized (this) {
                if (goods == null) {
                    goods = goodsNew;
                }
            }
        }
        return goods;
    }

    /** Forgets the loaded orders, so that the next getGoods reads them again. */
    public synchronized void resetGoods() {
        goods = null;
    }

    /** Called by InBoundBillDao when the bill is attached to a session. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}

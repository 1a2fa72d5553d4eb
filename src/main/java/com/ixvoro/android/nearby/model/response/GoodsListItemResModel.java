/*
 * One row of a parcel list, bound from JSON with statusCode stored in goodsStatusCode, and
 * Serializable. It also holds an isChecked selection flag, a helper that creates labelNames on
 * first use, and a converter to a sparse detail model.
 */
package com.ixvoro.android.nearby.model.response;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 快件列表数据
 */
public class GoodsListItemResModel implements Serializable {

    public long billId;
    public String billCode;
    public String expressCompanyCode;
    public String expressCompanyName;
    public String receiverName;
    public String shelfName;
    public String shelfNum;
    public String rejectReason;
    public List<String> labelNames;
    public String photoKey;

    public List<String> photoKeyList;

    public int msgStatus;
    public String smsType;
    public boolean pickUpSyncSuccess;
    public boolean instorageSyncSuccess;
    public String receiverPhone;
    public boolean isSubmitProblem; //是否提交问题
    public boolean isCancelSign;
    public Integer backStatus;
    public Integer submitProblemCount;
    public boolean problem;
    public long pickupTime;
    public long instorageTime;
    public long rejectTime;

    @JsonProperty("statusCode")
    public String goodsStatusCode;

    /**
     * Selection state that starts false. It has no JsonIgnore, so a JSON key named isChecked would
     * still bind to it.
     */
    public boolean isChecked = false;
    /**
     * Creates the list on the first call, so a row whose labelNames came back null can still take
     * labels. Duplicates are appended, not filtered.
     */
    public void addLabel(String label) {
        if (labelNames == null) {
            labelNames = new ArrayList<>();
        }
        labelNames.add(label);
    }

    /**
     * Copies only the bill code, company code and receiver name and phone. billId, status and
     * labels are not carried over.
     */
    public GoodsDetailResModel toGoodDetailResModel() {
        GoodsDetailResModel goodDetail = new GoodsDetailResModel();
        goodDetail.billCode = billCode;
        goodDetail.expressCompanyCode = expressCompanyCode;
        goodDetail.receiverName = receiverName;
        goodDetail.receiverPhone = receiverPhone;
        return goodDetail;
    }

}

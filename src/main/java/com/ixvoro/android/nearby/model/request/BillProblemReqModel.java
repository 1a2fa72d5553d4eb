package com.ixvoro.android.nearby.model.request;

import com.ixvoro.android.nearby.model.response.Q9CourierResModel;

/**
 * One problem parcel as listed and sent; failReason and shouldShowCancelSignView are for the list only.
 */
public class BillProblemReqModel {
    public String billCode;
    public String expressCompanyCode;
    public String expressCompanyName;
    public String statusCode;
    public String statusName;
    public String problemTypeCode;
    public String problemTypeName;
    public String reason;
    public String failReason;
    public String courierCode;
    public String courierName;
    public long courierUserId;
    public String q9CourierCode;
    public String siteCode;
    public String siteName;
    public Boolean isCancelSign;
    public boolean shouldShowCancelSignView;

    /**
     * The courier chosen for this bill, as a courier of the courier list.
     */
    public Q9CourierResModel toQ9Courier() {
        Q9CourierResModel courier = new Q9CourierResModel();
        courier.courierCode = courierCode;
        courier.name = courierName;
        courier.q9CourierCode = q9CourierCode;
        courier.siteCode = siteCode;
        courier.siteName = siteName;
        courier.userId = courierUserId;
        return courier;
    }
}

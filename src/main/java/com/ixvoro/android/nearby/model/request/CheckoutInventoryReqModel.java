package com.ixvoro.android.nearby.model.request;

import java.util.List;

/**
 * The parcels of a stock check to book out.
 */
public class CheckoutInventoryReqModel {
    public String shelfName;
    public boolean pickupProblemBill;
    public List<WaybillVo> waybillVoList;

    public static class WaybillVo {
        public String billCode;
        public String expressCompanyCode;
    }
}

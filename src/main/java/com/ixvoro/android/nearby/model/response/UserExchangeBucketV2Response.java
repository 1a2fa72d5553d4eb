/*
 * Combines a page of the user's vouchers with a list of store products.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.List;

public class UserExchangeBucketV2Response {

    public UserExchangeBucketResponse couponsPageList;

    public List<StoreTicketResModel> couponMallProductDtoList;
}

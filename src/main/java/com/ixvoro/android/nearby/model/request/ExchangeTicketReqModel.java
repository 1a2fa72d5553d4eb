/*
 * Identifies a product to exchange for by its id and name.
 */
package com.ixvoro.android.nearby.model.request;

public class ExchangeTicketReqModel {

    public Long   productId;
    public String productName;

}

/*
 * Wraps one account string, dianjiaAccount, as the whole request body.
 */
package com.ixvoro.android.nearby.model.request;

public class DianJiaReqModel {
    public String dianjiaAccount;
}

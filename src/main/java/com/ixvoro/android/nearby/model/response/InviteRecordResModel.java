/*
 * Invitation summary: a currency total, a count, and each invitee's earnings including yesterday's
 * amount.
 */
package com.ixvoro.android.nearby.model.response;

import java.util.List;

public class InviteRecordResModel {


    public int currencyNum;
    public List<InviteList> list;
    public int total;

    public static class InviteList {
        public String beInvitedName;
        public int earnCurrency;

        public int yesterDayCurrency;

    }

}

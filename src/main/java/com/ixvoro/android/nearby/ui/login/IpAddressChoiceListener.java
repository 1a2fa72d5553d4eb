/*
 * Applies a pick from the server list dialog: the chosen entry's URL becomes the stored base URL,
 * and its display name replaces the login screen's server label.
 */
package com.ixvoro.android.nearby.ui.login;

import android.content.DialogInterface;

import com.ixvoro.android.nearby.base.prefs.SpConfig;

import java.util.List;

class IpAddressChoiceListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;
    final List ipAddresses;

    IpAddressChoiceListener(LoginActivity activity, List ipList) {
        this.activity = activity;
        this.ipAddresses = ipList;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is an index into the same list the dialog adapter shows, so both must hold
        // IpAddressSource items in the same order.
        SpConfig.getInstance().setBaseUrl(((IpAddressSource) ipAddresses.get(which)).getIpAddress());
        activity.binding.tvServer.setText(((IpAddressSource) ipAddresses.get(which)).toString());
        dialog.dismiss();
    }
}

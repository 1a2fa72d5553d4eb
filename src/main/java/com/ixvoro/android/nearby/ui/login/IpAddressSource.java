/*
 * A server choice that supplies the URL stored when it is picked.
 */
package com.ixvoro.android.nearby.ui.login;

public interface IpAddressSource {

    String getIpAddress();
}

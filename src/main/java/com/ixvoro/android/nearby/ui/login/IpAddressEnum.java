/*
 * A fixed set of selectable servers, each pairing a display name with the base URL it supplies;
 * toString returns the name, so list rows and the server label show the name.
 */
package com.ixvoro.android.nearby.ui.login;

/**
 * 服务器IP地址
 *
 */
public enum IpAddressEnum implements IpAddressSource {

    /**
     * 服务器
     */
    server_first("主服务器", "http://primary.example"),

    server_second("备用服务器", "http://backup.example");

    public String ipAddress;

    public String name;

    IpAddressEnum(String name, String ipAddress) {
        this.name = name;
        this.ipAddress = ipAddress;
    }

    @Override
    public String getIpAddress() {
        return ipAddress;
    }

    @Override
    public String toString() {
        return name;
    }
}

package com.ixvoro.android.nearby.model.other;

/**
 * A filter choice of the sent-mail statistics: code sent to the server, name shown.
 */
public class BestType {
    public String code;
    public String name;
}

/*
 * Pairs a String key with an ArrayList of Long ids, both public mutable fields set by the
 * constructor.
 */
package com.ixvoro.android.nearby.bean;

import java.util.ArrayList;

public class KeyIdsHolder {
    public String key;
    public ArrayList<Long> ids;

    public KeyIdsHolder(String key, ArrayList<Long> ids) {
        this.key = key;
        this.ids = ids;
    }
}

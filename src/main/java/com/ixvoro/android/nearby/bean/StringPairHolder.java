/*
 * Pairs a String key with a String value, both public fields assigned by the constructor.
 */
package com.ixvoro.android.nearby.bean;

public class StringPairHolder {
    public String key;
    public String value;

    public StringPairHolder(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

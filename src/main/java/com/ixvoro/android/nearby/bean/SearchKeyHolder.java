/*
 * Wraps one search text string in a public mutable field set by the constructor.
 */
package com.ixvoro.android.nearby.bean;

public class SearchKeyHolder {
    public String text;

    public SearchKeyHolder(String text) {
        this.text = text;
    }
}

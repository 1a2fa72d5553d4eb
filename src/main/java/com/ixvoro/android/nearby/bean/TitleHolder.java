/*
 * Wraps one title string in a public mutable field set by the constructor.
 */
package com.ixvoro.android.nearby.bean;

public class TitleHolder {
    public String title;

    public TitleHolder(String title) {
        this.title = title;
    }
}

/*
 * Wraps one mutable boolean in a public field set at construction.
 */
package com.ixvoro.android.nearby.bean;

public class BooleanHolder {
    public boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }
}

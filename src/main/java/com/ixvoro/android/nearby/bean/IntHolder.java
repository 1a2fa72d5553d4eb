/*
 * Wraps one mutable int count in a public field set at construction.
 */
package com.ixvoro.android.nearby.bean;

public class IntHolder {
    public int count;

    public IntHolder(int count) {
        this.count = count;
    }
}

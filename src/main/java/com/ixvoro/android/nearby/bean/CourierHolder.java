/*
 * Wraps one Courier entity in a public mutable field set by the constructor.
 */
package com.ixvoro.android.nearby.bean;

import com.ixvoro.android.nearby.base.greendao.entity.Courier;

public class CourierHolder {
    public Courier courier;

    public CourierHolder(Courier courier) {
        this.courier = courier;
    }
}

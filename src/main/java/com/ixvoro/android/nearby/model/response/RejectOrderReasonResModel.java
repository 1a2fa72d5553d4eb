/*
 * A reject reason option. toString returns name, so string conversion shows the reason name.
 */
package com.ixvoro.android.nearby.model.response;

public class RejectOrderReasonResModel {

    public String code;
    public String typeCode;
    public String name;

    @Override
    public String toString() {
        return this.name;
    }
}

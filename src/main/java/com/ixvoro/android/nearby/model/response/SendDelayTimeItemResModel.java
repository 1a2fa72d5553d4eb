/*
 * A code and name pair whose toString returns only the name.
 */
package com.ixvoro.android.nearby.model.response;

public class SendDelayTimeItemResModel {
    public String code;
    public String name;

    @Override
    public String toString() {
        return this.name;
    }
}

/*
 * Pairs a display code with a display name; toString returns the name, which may be null.
 */
package com.ixvoro.android.nearby.model.response;

public class AreaCodeResModel {

    public String dispCode;
    public String dispName;

    @Override
    public String toString() {
        return dispName;
    }
}

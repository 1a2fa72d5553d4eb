/*
 * One selectable reason with a name, a code and a checked flag for the selection list.
 */
package com.ixvoro.android.nearby.model.response;

/**
 * description: 无效签收理由
 */

public class InvalidSignReasonResModel {

    public String name;
    public String code;
    public boolean isChecked;
}

/*
 * Sends one primitive flag, so a fresh instance that is never set asks to switch the service off.
 */
package com.ixvoro.android.nearby.model.request;

public class EnableMailOrderServiceReqModel {

    public boolean  mailOrderServiceEnable;//true：开启，false：关闭

}

// Stand-in for the GeTui push SDK's command result message (com.igexin.sdk.message.GTCmdMessage).
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
    public GTCmdMessage(String appid, String clientId) {
        super(appid, null, null, null, clientId);
    }
}

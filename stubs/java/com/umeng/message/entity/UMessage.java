// Stand-in for Umeng push's message entity (com.umeng.message.entity.UMessage).
package com.umeng.message.entity;

import org.json.JSONObject;

/**
 * A pushed message; {@link #custom} is the custom content, read from body.custom of the message JSON.
 */
public class UMessage {
    public String custom;

    public UMessage(JSONObject json) {
        JSONObject body = json.optJSONObject("body");
        custom = body != null ? body.optString("custom", null) : null;
    }
}

package com.ixvoro.android.nearby.model.other;

/**
 * 通知渠道。code is sent to the server and kept in the view tag; toString gives desc, so pickers
 * list the label.
 */
public enum NoticeWayEnum {
    NOTICE_SMS_OR_WX("wxOrSms", "微信优先，未关注发短信", "微信/短信"),
    NOTICE_VOICE("voiceNotice", "语音通知", "语音"),
    NOTICE_SMS_OR_WX_AND_VOICE("wxOrSmsAndVoice", "微信/短信+语音通知", "微信/短信+语音"),
    NOTICE_SMS_ONLY("sms", "短信通知", "短信"),
    NOTICE_SMS_OR_WX_v2("wxOrSms", "微信/短信通知", "微信/短信"),
    Merge_SMS("sms", "短信", "短信"),
    Merge_Voice("voice", "语音", "语音");

    public String code;
    public String desc;
    public String title;

    NoticeWayEnum(String code, String desc, String title) {
        this.code = code;
        this.desc = desc;
        this.title = title;
    }

    @Override
    public String toString() {
        return desc;
    }
}

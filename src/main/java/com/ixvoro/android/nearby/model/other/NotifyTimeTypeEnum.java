package com.ixvoro.android.nearby.model.other;

/**
 * 通知时间类型。Pickers list values() in this order and screens select by index, so the order is
 * fixed: at once, delayed, manual. code is what the screens store and send ("0" sends at once, a
 * number of hours delays, manualNotice sends nothing until done by hand).
 */
public enum NotifyTimeTypeEnum {
    notice_at_once("0", "立即发送"),
    notice_delay_send("delay", "延时发送"),
    notice_without_send("manualNotice", "手动通知");

    public String code;
    public String title;

    NotifyTimeTypeEnum(String code, String title) {
        this.code = code;
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}

package com.ixvoro.android.nearby.ui.post.edit;

/**
 * Mail order types offered in the order screens; toString returns desc so pickers list the label.
 */
public enum OrderTypeEnum {
    normal("normal", "普通件"),
    freight("freight", "到付件");

    /** Sent as orderTypeCode. */
    public String code;
    public String desc;

    OrderTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return desc;
    }
}

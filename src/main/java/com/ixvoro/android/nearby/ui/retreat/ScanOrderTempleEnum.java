/*
 * Pairs each waybill template's display label with the template code sent to the server; toString
 * returns the label, so the label is what lists show.
 */
package com.ixvoro.android.nearby.ui.retreat;

public enum ScanOrderTempleEnum {
    back("退件面单模版", "APP_BACK"),
    wrong("错分面单模版", "APP_WRONG");
    public String desc;
    public String code;

    ScanOrderTempleEnum(String desc, String code) {
        this.desc = desc;
        this.code = code;
    }

    @Override
    public String toString() {
        return desc;
    }
}

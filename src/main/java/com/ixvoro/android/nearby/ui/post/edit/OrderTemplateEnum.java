/*
 * Order template choices, each holding a display label that toString returns, a code string and an
 * int previewImg value; desc carries a size in parentheses.
 */
package com.ixvoro.android.nearby.ui.post.edit;

public enum OrderTemplateEnum {

    normal("普通(76*159)","APP_NORMAL_NEW", 2131231391),
    normal_one("普通(76*130)","APP_NORMAL_SINGLE_NEW", 2131231392),
    freight("到付(100*180)","APP_FREIGHT", 2131231390),
    freight_one("到付(76*130)","APP_FREIGHT_SINGLE_NEW", 2131231392);

    public String desc;
    public String code;
    public int previewImg;

    OrderTemplateEnum(String desc,String code,int previewImg) {
        this.desc = desc;
        this.previewImg = previewImg;
        this.code = code;
    }

    @Override
    public String toString() {
        return desc;
    }
}

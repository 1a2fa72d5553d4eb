/*
 * Fixed goods categories for the edit form; each constant's name serves as its code and its
 * Chinese desc is the label shown.
 */
package com.ixvoro.android.nearby.ui.post.edit;

public enum GoodsTypeEnum {
    CLOTHES("衣服鞋帽"),
    COMMODITY("生活用品"),
    ELECTRONIC("电子用品"),
    FOOD("食品"),
    PARTS("配件"),
    BOOK("文化书刊"),
    OTHERS("其他");

    public String desc;

    GoodsTypeEnum(String desc) {
        this.desc = desc;
    }

    public String getCode() {
        return this.name();
    }

    @Override
    public String toString() {
        return desc;
    }
}

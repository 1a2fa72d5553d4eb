/*
 * Fixed label paper sizes in millimetres, width then height. The print settings dialog lists them
 * in declaration order and sizes its preview from these values. toString gives labels such as
 * "40mm*30mm".
 */
package com.ixvoro.android.nearby.ui.my.print;

/**
 * 纸张尺寸
 */
public enum PaperTypeEnum {
    /**
     * 30*20
     */
    PAPER_30_20(30, 20),
    PAPER_40_30(40, 30),
    PAPER_50_30(50, 30),
    PAPER_70_20(70, 20),
    PAPER_75_20(75, 20),
    PAPER_75_50(75, 50);

    // Members
    public int width;
    public int height;

    /**
     * 构造器
     */
    PaperTypeEnum(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "mm*" + height + "mm";
    }
}

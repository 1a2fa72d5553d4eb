package com.ixvoro.android.nearby.config;

/**
 * 可选项：一个小程序入口等可供选择的条目。
 */
public class ChoiceItem {
    /** Key the item is found by. */
    public String name;
    /** Text shown for the item. */
    public String title;
    /** Id of the target (for a mini program, its original id). */
    public String label;
    /** Page path of the target. */
    public String detail;

    public ChoiceItem(String name, String title, String label, String detail) {
        this.name = name;
        this.title = title;
        this.label = label;
        this.detail = detail;
    }
}

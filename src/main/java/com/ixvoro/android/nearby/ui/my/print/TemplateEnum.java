/*
 * Lists the label templates. Each one pairs a layout inflated into the preview with a title shown
 * on screen and a description. The selected template is saved as JSON, and template_two is the
 * barcode layout that rejects CJK text.
 */
package com.ixvoro.android.nearby.ui.my.print;

import com.ixvoro.android.nearby.R;

public enum TemplateEnum {

    template_one(R.layout.text_template, "文字模板", "适用于普通货号打印场景"),
    template_two(R.layout.barcode_template, "文字+条形码模板", "适用于普通货号打印场景"),
    template_three(R.layout.text_rcode_template, "文字+公众号模板", "适用于向用户推广邻里公众号的场景"),
    template_four(R.layout.text_with_abnormal, "文字+事件标记模板", "适用于对特殊事件标记的场景"),
    template_five(R.layout.text_rcode_logo_template, "文字+logo+公众号模板", "适用于普通货号打印+推广邻里公众号打印场景");

    TemplateEnum(int layoutRes, String title, String desc) {
        this.layoutRes = layoutRes;
        this.title = title;
        this.desc = desc;
    }

    public int layoutRes;
    public String title;
    public String desc;
}

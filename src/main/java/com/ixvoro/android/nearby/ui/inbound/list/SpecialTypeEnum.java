/*
 * Lists the special parcel-type filters, each with a display name, a value code, the field group
 * it belongs to, a mutable selected flag and a count that starts at "0". Because selected and
 * count are plain fields on enum constants, they are shared across the process, and
 * SpecialTypeAdapter flips selected on the constants directly. TYPE_ALL uses "all" for both codes,
 * which the adapter matches to treat it as exclusive.
 */
package com.ixvoro.android.nearby.ui.inbound.list;

public enum SpecialTypeEnum {
    TYPE_ALL("全部", "all", "all", "0"),

    TYPE_COD("代收货款件","cod", "billTypeCode", "0"),
    TYPE_FREIGHT("到付件", "freight", "billTypeCode", "0"),

    TYPE_INTERCEPT("拦截件", "intercept", "billTypeCode", "0"),
    TYPE_MODIFY_ADDRESS("改地址件", "addressChange", "billTypeCode", "0"),
    TYPE_QUOTATION("保价单", "priceProtection", "billTypeCode", "0"),
    TYPE_HALF_KG("0.5kg件", "lightWeight", "billTypeCode", "0"),
    TYPE_VIP("VIP件", "vip", "billTypeCode", "0"),
    TYPE_FRESH_FRUIT("鲜果件", "fruit", "billTypeCode", "0"),//鲜果件 fruit
    TYPE_PRIORITY("优鲜达","excellentFresh","billTypeCode", "0"),
    TYPE_PROBLEM("问题件", "problem", "appTabType", "0"),
    TYPE_LABEL("收件人标签", "label", "label", "0"),

    TYPE_CALL("派前电联", "C01", "caiNiaoType", "0"),
    TYPE_NEW_RECEIVER("首次入库", "R01", "receiverType", "0");
    /**
     * 类型名称
     */
    public String typeName;

    /**
     * code值
     */
    public String typeCodeValue;

    /**
     * code
     */
    public String typeCode;

    /**
     * 是否选中
     */
    public boolean selected = false;


    /**
     * 件数
     */
    public String count;

    SpecialTypeEnum(String typeName, String typeCodeValue, String typeCode, String count) {
        this.typeName = typeName;
        this.typeCodeValue = typeCodeValue;
        this.typeCode = typeCode;
        this.count = count;
    }
}

/*
 * Pairs a MailOrderVo from the mail order list response with an int position, both kept in public
 * mutable fields that the constructor fills.
 */
package com.ixvoro.android.nearby.bean;

import com.ixvoro.android.nearby.model.response.ListMailOrdersResModel;

/**
 * 保存 位移 和 数据
 */
public class MailOrderHolder {
    public ListMailOrdersResModel.MailOrderVo mailOrder;
    public int position;

    public MailOrderHolder(ListMailOrdersResModel.MailOrderVo mailOrder, int position) {
        this.mailOrder = mailOrder;
        this.position = position;
    }
}

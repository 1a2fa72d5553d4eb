/*
 * Shelf QR code request, made from the code type and the shelf.
 */
package com.ixvoro.android.nearby.model.request;

public class ShelfCodeReqModel {
    public String codeType;//二维码类型
    public String shelfName;//货架编号
}

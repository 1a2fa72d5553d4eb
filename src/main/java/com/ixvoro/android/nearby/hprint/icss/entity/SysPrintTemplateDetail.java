package com.ixvoro.android.nearby.hprint.icss.entity;

import android.graphics.Bitmap;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.math.BigDecimal;

/**
 * One field of a print template: its type, the key of the printed value it shows (fieldName) and
 * its box on the paper in millimetres. Templates come as a JSON array of these; an image field
 * ("IG") carries its rendered bitmap, which is never part of the JSON (nor read from it: Jackson
 * would go into Bitmap's own fields).
 */
public class SysPrintTemplateDetail {
    private String fieldType;
    private String fieldName;
    private BigDecimal left;
    private BigDecimal top;
    private BigDecimal width;
    private BigDecimal height;
    @JsonIgnore
    private transient Bitmap bitmap;

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public BigDecimal getLeft() {
        return left;
    }

    public void setLeft(BigDecimal left) {
        this.left = left;
    }

    public BigDecimal getTop() {
        return top;
    }

    public void setTop(BigDecimal top) {
        this.top = top;
    }

    public BigDecimal getWidth() {
        return width;
    }

    public void setWidth(BigDecimal width) {
        this.width = width;
    }

    public BigDecimal getHeight() {
        return height;
    }

    public void setHeight(BigDecimal height) {
        this.height = height;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

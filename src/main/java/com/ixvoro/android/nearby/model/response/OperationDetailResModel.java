/*
 * One operation item: id, name, type, image URL, xhdpi and xxhdpi strings, validity date and link.
 */
package com.ixvoro.android.nearby.model.response;

public class OperationDetailResModel {
    public Long id;
    public String name;
    public String operationType;
    public String imageUrl;
    public String xhdpi;
    public String xxhdpi;
    public String validDate;
    public String hyperLink;

}

/*
 * Sets the current number for a shelf, tagged as a normal or temporary number.
 */
package com.ixvoro.android.nearby.model.request;

public class FixCurrentShelfNumReqModel {

    public String shelfName;
    public String shelfNum;
    public String shelfNumType;// NORMAL(正常货架号), TEMP(临时货架号);
    
}

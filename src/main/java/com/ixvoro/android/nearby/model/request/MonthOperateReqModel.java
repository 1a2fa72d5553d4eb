/*
 * Holds one month string for a monthly query.
 */
package com.ixvoro.android.nearby.model.request;

public class MonthOperateReqModel {

    public String monthStr;//  月份为yyyy-MM的格式
}

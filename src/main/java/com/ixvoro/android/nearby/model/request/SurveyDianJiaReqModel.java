/*
 * Survey answer that marks whether the user is on the 点家 side and gives its mobile.
 */
package com.ixvoro.android.nearby.model.request;

public class SurveyDianJiaReqModel {

    public String dianJiaMobile;//点家手机号码
    public boolean isDianJia;//false:代表点驿，true：代表点家
}

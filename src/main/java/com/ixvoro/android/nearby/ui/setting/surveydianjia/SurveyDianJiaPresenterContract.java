/*
 * Adds nothing to the local-number presenter contract; it only types the DianJia presenter's
 * interface.
 */
package com.ixvoro.android.nearby.ui.setting.surveydianjia;

import com.ixvoro.android.nearby.ui.setting.localtelnum.LocalTelNumPresenterContract;

public interface SurveyDianJiaPresenterContract extends LocalTelNumPresenterContract {

}

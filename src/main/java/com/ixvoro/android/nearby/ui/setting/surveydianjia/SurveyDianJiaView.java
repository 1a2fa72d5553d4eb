/*
 * Adds account-check and survey-submission outcomes to the local-number view callbacks.
 */
package com.ixvoro.android.nearby.ui.setting.surveydianjia;

import com.ixvoro.android.nearby.ui.setting.localtelnum.LocalTelNumView;

public interface SurveyDianJiaView extends LocalTelNumView {

    void checkDianJiaAccountResult(boolean exist, String msg);

    void surveyDianJiaSuccess();

    void surveyDianJiaFailed(String msg);
}

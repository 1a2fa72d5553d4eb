/*
 * View contract for the SMS settings screen: the setting callbacks from SettingView plus delivery
 * of the loaded template list.
 */
package com.ixvoro.android.nearby.ui.sms.template;

import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.ui.setting.SettingView;

import java.util.List;

public interface SmsTemplateMangerView extends SettingView {
    void setViewResult(List<CodeInfoResModel> templates);
}

/*
 * Adds nothing to SettingPresenterInterface; SmsTemplatePresenter implements it.
 */
package com.ixvoro.android.nearby.ui.sms.template;

import com.ixvoro.android.nearby.ui.setting.SettingPresenterInterface;

public interface SmsTemplateSettingView extends SettingPresenterInterface {
}

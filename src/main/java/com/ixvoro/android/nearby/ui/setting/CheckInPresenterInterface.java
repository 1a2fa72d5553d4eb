/*
 * Marks check-in presenters; adds nothing to the settings presenter contract.
 */
package com.ixvoro.android.nearby.ui.setting;

public interface CheckInPresenterInterface extends SettingPresenterInterface {

}

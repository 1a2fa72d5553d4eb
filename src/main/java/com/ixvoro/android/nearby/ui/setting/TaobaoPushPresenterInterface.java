/*
 * Marks the push settings presenter; adds nothing to the settings presenter contract.
 */
package com.ixvoro.android.nearby.ui.setting;

public interface TaobaoPushPresenterInterface extends SettingPresenterInterface {

}

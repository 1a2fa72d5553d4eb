/*
 * Settings presenter for screens that need only the generic single-key save.
 */
package com.ixvoro.android.nearby.ui.setting;

public class DefaultSettingPresenter extends SettingPresenter<SettingView> {

    public DefaultSettingPresenter(SettingView view) {
        super(view);
    }
}

/*
 * Presenter contract for settings screens; it inherits only the Destroyable contract.
 */
package com.ixvoro.android.nearby.ui.setting;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface SettingPresenterInterface extends Destroyable {
}

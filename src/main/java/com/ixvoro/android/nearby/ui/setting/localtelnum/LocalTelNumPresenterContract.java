/*
 * Presenter contract that only inherits Destroyable and declares no methods itself.
 */
package com.ixvoro.android.nearby.ui.setting.localtelnum;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface LocalTelNumPresenterContract extends Destroyable {
}

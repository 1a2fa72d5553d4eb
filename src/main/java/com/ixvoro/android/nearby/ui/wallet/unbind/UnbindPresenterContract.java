package com.ixvoro.android.nearby.ui.wallet.unbind;

import com.ixvoro.android.nearby.ui.base.Destroyable;

/**
 * Intro：解绑第三方账户契约
 */

interface UnbindPresenterContract extends Destroyable {
}

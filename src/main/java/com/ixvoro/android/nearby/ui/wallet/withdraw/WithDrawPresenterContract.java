package com.ixvoro.android.nearby.ui.wallet.withdraw;

import com.ixvoro.android.nearby.ui.base.Destroyable;

/**
 * Intro：提现
 */

interface WithDrawPresenterContract extends Destroyable {
}

/*
 * Presenter contract for the wallet screen, adding nothing to Destroyable.
 */
package com.ixvoro.android.nearby.ui.wallet;

import com.ixvoro.android.nearby.ui.base.Destroyable;

interface WalletPresenter extends Destroyable {
}

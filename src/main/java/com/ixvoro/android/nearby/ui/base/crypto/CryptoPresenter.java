/*
 * Marker type for encrypting presenters; adds nothing beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.base.crypto;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface CryptoPresenter extends Destroyable {
}

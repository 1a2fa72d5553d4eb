/*
 * Marker for the validate presenter; declares nothing beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.wallet.password.modify.validate;

import com.ixvoro.android.nearby.ui.base.Destroyable;

interface ValidatePwdPresenter extends Destroyable {
}

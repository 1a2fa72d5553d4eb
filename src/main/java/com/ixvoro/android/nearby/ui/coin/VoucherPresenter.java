/*
 * Presenter contract for vouchers; it adds no members beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.coin;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface VoucherPresenter extends Destroyable {

}

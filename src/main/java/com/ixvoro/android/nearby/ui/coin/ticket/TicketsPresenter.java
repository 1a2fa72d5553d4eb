/*
 * Presenter type for tickets; it adds nothing beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.coin.ticket;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface TicketsPresenter extends Destroyable {
}

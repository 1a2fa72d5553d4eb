/*
 * Marks the notice presenter as destroyable so the activity can return it from getPresenter.
 */
package com.ixvoro.android.nearby.ui.sms.notify;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface MassNotifyPresenterContract extends Destroyable {
}

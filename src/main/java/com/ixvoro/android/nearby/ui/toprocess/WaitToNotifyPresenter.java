/*
 * Presenter contract for the pending-notice screen. It adds nothing beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.toprocess;

import com.ixvoro.android.nearby.ui.base.Destroyable;

interface WaitToNotifyPresenter extends Destroyable {
}

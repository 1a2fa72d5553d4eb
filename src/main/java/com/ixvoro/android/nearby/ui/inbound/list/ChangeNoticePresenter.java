/*
 * Presenter contract for the change-notice screen; adds nothing to Destroyable.
 */
package com.ixvoro.android.nearby.ui.inbound.list;

import com.ixvoro.android.nearby.ui.base.Destroyable;

interface ChangeNoticePresenter extends Destroyable {
}

/*
 * Presenter contract for the invite-code screen; it adds no members beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.coin;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface WriteInviteCodePresenter extends Destroyable {

}

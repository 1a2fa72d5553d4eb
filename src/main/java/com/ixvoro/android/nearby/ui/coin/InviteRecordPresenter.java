/*
 * Presenter contract for invite records; it adds no members beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.coin;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface InviteRecordPresenter extends Destroyable {

}

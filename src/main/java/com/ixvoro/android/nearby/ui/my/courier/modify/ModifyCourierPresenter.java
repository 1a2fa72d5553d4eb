/*
 * Presenter contract for editing a courier, adding nothing beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.my.courier.modify;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface ModifyCourierPresenter extends Destroyable{

}

/*
 * Presenter contract for the person screen that adds no methods to Destroyable.
 */
package com.ixvoro.android.nearby.ui.my.person;

import com.ixvoro.android.nearby.ui.base.Destroyable;

interface PersonPresenter extends Destroyable {
}

/*
 * Makes the main presenter contract Destroyable, adding no members.
 */
package com.ixvoro.android.nearby.ui.main;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface MainPresenterContract extends Destroyable {

}

/*
 * Marker contract for the extra-info presenter; it adds nothing beyond Destroyable's teardown.
 */
package com.ixvoro.android.nearby.ui.register.user.star.extra;

import com.ixvoro.android.nearby.ui.base.Destroyable;

interface StarExtraPresenterContract extends Destroyable {
}

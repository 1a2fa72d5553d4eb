/*
 * Marker for this form's presenters, tying them to Destroyable teardown.
 */
package com.ixvoro.android.nearby.ui.register.user;

import com.ixvoro.android.nearby.ui.base.Destroyable;

interface UserPresenter extends Destroyable {
}

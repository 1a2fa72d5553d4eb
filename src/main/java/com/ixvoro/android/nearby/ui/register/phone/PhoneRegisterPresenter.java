/*
 * Presenter type for phone registration. It adds nothing to Destroyable, so the activity holds the
 * implementation and calls its public methods directly.
 */
package com.ixvoro.android.nearby.ui.register.phone;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface PhoneRegisterPresenter extends Destroyable {
}

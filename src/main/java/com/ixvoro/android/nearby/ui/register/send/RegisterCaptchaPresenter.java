/*
 * Presenter contract for the registration code screen, adding nothing beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.register.send;

import com.ixvoro.android.nearby.ui.base.Destroyable;

interface RegisterCaptchaPresenter extends Destroyable {
}

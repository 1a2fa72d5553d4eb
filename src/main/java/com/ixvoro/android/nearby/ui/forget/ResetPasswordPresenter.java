/*
 * Contract for the reset presenter: one submit call plus the Destroyable lifecycle.
 */
package com.ixvoro.android.nearby.ui.forget;

import com.ixvoro.android.nearby.ui.base.Destroyable;

interface ResetPasswordPresenter extends Destroyable {
    void submitPassword(String password);
}

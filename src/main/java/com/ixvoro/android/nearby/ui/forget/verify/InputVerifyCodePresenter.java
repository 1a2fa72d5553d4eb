/*
 * Presenter contract for the code screen; it adds nothing to Destroyable.
 */
package com.ixvoro.android.nearby.ui.forget.verify;

import com.ixvoro.android.nearby.ui.base.Destroyable;

interface InputVerifyCodePresenter extends Destroyable {
}

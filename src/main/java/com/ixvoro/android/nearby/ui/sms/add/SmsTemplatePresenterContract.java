/*
 * Presenter type for the template screen; it adds nothing beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.sms.add;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface SmsTemplatePresenterContract extends Destroyable {
}

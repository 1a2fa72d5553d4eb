/*
 * Presenter type for the SMS template screen; it adds nothing to Destroyable.
 */
package com.ixvoro.android.nearby.ui.sms.edit;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface SmsTemplatePresenter extends Destroyable {
}

/*
 * Presenter contract for the template picker; it adds nothing beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.sms.select;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface SmsSelectPresenter extends Destroyable {

}

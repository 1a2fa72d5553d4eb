/*
 * Contract for the sent-records presenter; it adds nothing beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.sms;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface SmsRecordPresenterContract extends Destroyable {

}

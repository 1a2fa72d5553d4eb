/*
 * Marker presenter interface for the ID-number screen; it adds nothing beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.post.senderVerify;

import com.ixvoro.android.nearby.ui.base.Destroyable;

interface IdCodeVerifyPresenter extends Destroyable {
}

/*
 * Marker presenter interface for the ID-photo screen; it adds nothing beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.post.senderVerify;

import com.ixvoro.android.nearby.ui.base.Destroyable;

interface IdPhotoVerifyPresenter extends Destroyable {

}

/*
 * Presenter contract for the edit screen, adding nothing beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.post.edit;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface PostEditPresenter extends Destroyable {
}

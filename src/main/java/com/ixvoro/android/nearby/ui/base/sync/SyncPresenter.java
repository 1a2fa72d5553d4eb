/*
 * Starts the data sync chain, beginning with fetching the site info.
 */
package com.ixvoro.android.nearby.ui.base.sync;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface SyncPresenter extends Destroyable {
    void syncSiteInfo();

}

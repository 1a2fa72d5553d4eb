/*
 * View contract for sync screens; declares nothing beyond providing a view context.
 */
package com.ixvoro.android.nearby.ui.base.sync;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface SyncView extends ViewContextProvider {

}

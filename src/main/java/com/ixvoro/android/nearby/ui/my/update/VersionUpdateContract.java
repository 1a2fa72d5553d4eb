/*
 * Marks the presenter as Destroyable without adding methods of its own.
 */
package com.ixvoro.android.nearby.ui.my.update;

import com.ixvoro.android.nearby.ui.base.Destroyable;

interface VersionUpdateContract extends Destroyable {
}

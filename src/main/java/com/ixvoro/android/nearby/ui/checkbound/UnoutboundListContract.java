/*
 * Contract for the unoutbound list presenter that adds nothing beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.checkbound;

import com.ixvoro.android.nearby.ui.base.Destroyable;

interface UnoutboundListContract extends Destroyable {

}

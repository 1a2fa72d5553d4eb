/*
 * Post-service presenter contract; adds no methods beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.post.modify;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface ModifyPostServiceContract extends Destroyable {
}

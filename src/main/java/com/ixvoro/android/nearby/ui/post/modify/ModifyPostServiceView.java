/*
 * Callback through which the presenter reports a successful service switch.
 */
package com.ixvoro.android.nearby.ui.post.modify;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface ModifyPostServiceView extends ViewContextProvider {
    void onResult();
}

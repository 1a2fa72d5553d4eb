/*
 * Callback the bind-code presenter uses to report a successful change.
 */
package com.ixvoro.android.nearby.ui.post.modify;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface ModifyBindCodeView extends ViewContextProvider {
    void onModifyResult();
}

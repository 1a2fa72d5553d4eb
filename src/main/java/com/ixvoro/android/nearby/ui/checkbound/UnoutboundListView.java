/*
 * Callbacks the unoutbound list screen receives, plus the context used to show the loading dialog.
 */
package com.ixvoro.android.nearby.ui.checkbound;

import com.ixvoro.android.nearby.model.response.UnoutboundListResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

interface UnoutboundListView extends ViewContextProvider {

    void onUnoutboundListSuccess(UnoutboundListResModel response);

    void onUnoutboundListFailure(String reason);
}

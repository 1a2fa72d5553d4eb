/*
 * Callbacks that OpenPostPresenterImpl invokes on success only; its failures surface as toasts and
 * never through these methods.
 */
package com.ixvoro.android.nearby.ui.post;

import com.ixvoro.android.nearby.model.response.BelongSiteResponse;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface OpenPostView extends ViewContextProvider {
    void onGetRecommendSite(BelongSiteResponse response);

    void onOpenResult();
}

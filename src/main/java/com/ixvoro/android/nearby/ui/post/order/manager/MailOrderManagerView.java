/*
 * Results that MailOrderManagerPresenter returns to its screen, one callback per request;
 * onBillCountResult gets null when the count request fails.
 */
package com.ixvoro.android.nearby.ui.post.order.manager;

import com.ixvoro.android.nearby.model.response.BelongSiteResponse;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface MailOrderManagerView extends ViewContextProvider {

    /**
     * Callback for {@link MailOrderManagerPresenter#loadRecommendSite()}
     */
    void onGetRecommendSite(BelongSiteResponse response);

    /**
     * Callback for {@link MailOrderManagerPresenter#loadBillCount()}
     */
    void onBillCountResult(String count);
}

/*
 * Receives the result of a site search from SiteSearchPresenter, either the found site or an error
 * message.
 */
package com.ixvoro.android.nearby.ui.my.courier.add;

import com.ixvoro.android.nearby.model.response.SiteVoResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface SiteSearchView extends ViewContextProvider {
    void searchSuccess(SiteVoResModel site);

    void searchFailed(String message);
}

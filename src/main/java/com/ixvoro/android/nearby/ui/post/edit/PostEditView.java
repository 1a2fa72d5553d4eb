/*
 * Callbacks the presenter makes into the edit screen: area-list load failure, area-list success
 * with its list, and successful order submission.
 */
package com.ixvoro.android.nearby.ui.post.edit;

import com.ixvoro.android.nearby.model.request.ProCityAreaModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface PostEditView extends ViewContextProvider {
    void syncServiceSiteAddressFail();

    void syncServiceSiteAddressSuccess(List<ProCityAreaModel> list);

    void onResult();
}

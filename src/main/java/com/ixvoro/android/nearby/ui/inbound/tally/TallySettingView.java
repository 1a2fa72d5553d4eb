/*
 * Callbacks, beyond those of ShelfView, through which the tally settings presenter hands results
 * to the screen.
 */
package com.ixvoro.android.nearby.ui.inbound.tally;

import com.ixvoro.android.nearby.model.response.InstorageInfoVoResModel;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfView;

public interface TallySettingView extends ShelfView {

    void onFixShelfNum(Boolean status);
    void setInstorageInfo(InstorageInfoVoResModel model);

}

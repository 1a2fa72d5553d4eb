/*
 * Callbacks a CheckInView receives from CheckInPresenter, on top of the settings save result.
 */
package com.ixvoro.android.nearby.ui.setting;

import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.model.response.CheckInStorageResModel;

public interface CheckInView extends SettingView {

    /**
     * result is null when the api call failed; waybillNo, groupID and isOpen echo what the
     * presenter was given.
     */
    void onCheckArriveResult(String waybillNo, String groupID, CheckInStorageResModel result, boolean isOpen);

    void onCheckDispatchResult(String waybillNo, String groupID, CheckInStorageResModel result, boolean isOpen);

    void setCourierInfo(Courier result, String waybillNo, String groupID);
}

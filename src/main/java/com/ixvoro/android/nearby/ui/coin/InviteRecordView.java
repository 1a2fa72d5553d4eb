/*
 * View contract for invite records; setRecord receives null when loading fails.
 */
package com.ixvoro.android.nearby.ui.coin;

import com.ixvoro.android.nearby.model.response.InviteRecordResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface InviteRecordView extends ViewContextProvider {

    /**
     * 邀请记录列表返回
     */
    void setRecord(InviteRecordResModel resModel);

}

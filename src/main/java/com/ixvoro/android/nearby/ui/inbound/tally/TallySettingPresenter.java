/*
 * Presenter contract for the tally settings screen. It adds to the shelf presenter a template
 * preview load, a current-number correction and the list of offered notice ways.
 */
package com.ixvoro.android.nearby.ui.inbound.tally;

import com.ixvoro.android.nearby.model.other.NoticeWayEnum;
import com.ixvoro.android.nearby.model.request.FixCurrentShelfNumReqModel;
import com.ixvoro.android.nearby.model.request.SMSPreViewReqModel;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfPresenter;

import java.util.List;

public interface TallySettingPresenter extends ShelfPresenter {
    void fixShelfNum(FixCurrentShelfNumReqModel fixCurrentShelfNumReqModel);
    void loadSmsPreview(SMSPreViewReqModel smsPreViewReqModel);
    List<NoticeWayEnum> getNoticeWays();

}

/*
 * Defines the presenter calls the merge list screen makes. The activity calls loadMergeList once
 * per page, getNoticeWays and loadShelfInfo to fill its pickers, loadDefaultTemplate when a
 * reminder button is tapped, and moveBound2, expediteOrder2 and pickUpOrder2 when a dialog is
 * confirmed. It passes along the group model and position that its view callbacks later need.
 */
package com.ixvoro.android.nearby.ui.manage.mergelist;

import com.ixvoro.android.nearby.model.other.NoticeWayEnum;
import com.ixvoro.android.nearby.model.request.MergeExpediteReqModel;
import com.ixvoro.android.nearby.model.request.MergeExpediteTemplateReqModel;
import com.ixvoro.android.nearby.model.request.MergeListReqModel;
import com.ixvoro.android.nearby.model.request.MergeMoveBoundReqModel;
import com.ixvoro.android.nearby.model.request.MergePickUpReqModel;
import com.ixvoro.android.nearby.model.response.MergeResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;

import java.util.List;

/**
 * What the one-receiver-many-parcels screen asks of its presenter.
 */
public interface MergeListPresenterView extends Destroyable {
    void loadMergeList(MergeListReqModel reqModel);

    List<NoticeWayEnum> getNoticeWays();

    void loadShelfInfo();

    /**
     * The activity passes the shelf name typed or picked in the shift dialog as shelfCode.
     */
    void moveBound2(MergeMoveBoundReqModel reqModel, MergeResModel mergeResModel, int position, String shelfCode);

    void expediteOrder2(MergeExpediteReqModel reqModel);

    void pickUpOrder2(MergePickUpReqModel reqModel, int position);

    /**
     * The activity passes the receiver's phone as area, the same phone it puts in the template
     * request.
     */
    void loadDefaultTemplate(MergeExpediteTemplateReqModel reqModel, String area);
}

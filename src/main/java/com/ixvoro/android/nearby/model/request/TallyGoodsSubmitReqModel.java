/*
 * Submits a batch of tally entities for sorting.
 */
package com.ixvoro.android.nearby.model.request;

import com.ixvoro.android.nearby.base.greendao.entity.TallyGoodsEntity;

import java.util.List;

public class TallyGoodsSubmitReqModel {
    /**
     * Sent as the list under the key arrangeOrderDtos.
     */
    public List<TallyGoodsEntity> arrangeOrderDtos;
}

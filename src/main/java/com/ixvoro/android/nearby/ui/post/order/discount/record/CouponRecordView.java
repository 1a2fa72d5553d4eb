/*
 * Callbacks through which the record presenter delivers a loaded list or reports that a load
 * failed.
 */
package com.ixvoro.android.nearby.ui.post.order.discount.record;

import com.ixvoro.android.nearby.model.response.CouponRecordResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface CouponRecordView extends ViewContextProvider {
    void setFilterRecord(List<CouponRecordResModel> result);

    void setFilterRecordError();
}

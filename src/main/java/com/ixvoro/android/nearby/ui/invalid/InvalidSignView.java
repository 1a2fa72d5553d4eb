/*
 * Declares the callbacks InvalidSignPresenter uses to hand list pages, reasons, couriers and
 * signing results back to the screen.
 */
package com.ixvoro.android.nearby.ui.invalid;

import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.model.response.InvalidSignReasonResModel;
import com.ixvoro.android.nearby.model.response.InvalidSignResModel;
import com.ixvoro.android.nearby.model.response.PageListResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface InvalidSignView extends ViewContextProvider {
    /**
     * 设置无效签收列表
     */
    void setInvalidSignList(PageListResModel<InvalidSignResModel> val);

    /**
     * 设置原因列表
     */
    void setReasonList(List<InvalidSignReasonResModel> val);

    /**
     * type is the saveType ("all" or "reSign") given to loadCouriers, returned with the bill code
     * and row index so the receiver can pick the request. array may be null or empty.
     */
    void setBindQ9Courier(List<Courier> array, String type, String billcode, int index);

    void reSignSuccess(String billcode, int index);

    void reSignFailed(String errorMsg);

    void oneKeySignSuccess(String billcode, int index);

    void oneKeySignFailed(String errorMsg);

}

/*
 * Callbacks the order-list screen receives: a courier was saved, the default courier list, and the
 * bill count, which may be null.
 */
package com.ixvoro.android.nearby.ui.post.order;

import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface PostOrderView extends ViewContextProvider {

    void setCourierSuccess();

    void setMailDefaultCourierList(List<Courier> courierList);

    void onBillCountResult(String response);

}

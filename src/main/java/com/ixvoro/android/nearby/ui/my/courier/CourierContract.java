package com.ixvoro.android.nearby.ui.my.courier;

import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.model.request.DeleteCourierReqModel;
import com.ixvoro.android.nearby.model.request.GetBindCouriersReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;

/**
 * The bound-courier list: loads the couriers bound to the station and unbinds one.
 */
public interface CourierContract extends Destroyable {

    void syncBindCouriers(GetBindCouriersReqModel reqModel);

    /**
     * The courier is handed back with the result, so the view knows which row it was.
     */
    void deleteCourier(DeleteCourierReqModel reqModel, Courier courier);
}

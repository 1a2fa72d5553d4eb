package com.ixvoro.android.nearby.ui.my.courier;

import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.model.response.GetBindCourierResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

/**
 * Receives the outcome of CourierPresenter's requests.
 */
public interface CourierView extends ViewContextProvider {

    void getCouriers(GetBindCourierResModel resModel);

    void getCouriersFailed(String message);

    /**
     * message is the server's error when result is false, null otherwise.
     */
    void deleteResult(boolean result, String message, Courier courier);
}

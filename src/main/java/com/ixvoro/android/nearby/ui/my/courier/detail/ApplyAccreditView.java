/*
 * Callbacks ApplyAccreditPresenter uses to report the results of submitting authorization and of
 * sending the SMS code.
 */
package com.ixvoro.android.nearby.ui.my.courier.detail;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface ApplyAccreditView extends ViewContextProvider {

    void applySuccess();

    void applyFailed(String message);

    void sendSuccess();

    void sendFailed(String message);
}

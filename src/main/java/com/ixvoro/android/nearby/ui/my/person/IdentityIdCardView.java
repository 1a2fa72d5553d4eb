package com.ixvoro.android.nearby.ui.my.person;

import com.ixvoro.android.nearby.model.request.VerifyIdCardReqModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

/**
 * Callbacks of the ID-card verification: the photos' upload, then the verification itself.
 */
public interface IdentityIdCardView extends ViewContextProvider {

    void identitySuccess();

    void identityFailed(String msg);

    /**
     * Both photos are stored; requestModel holds their addresses with the name and number.
     */
    void uploadSuccess(VerifyIdCardReqModel requestModel);

    void uploadFailed(String msg);
}

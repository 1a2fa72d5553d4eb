/*
 * Callback contract between the ID-photo screen and its presenter. The upload outcome is reported
 * first, and the verification result follows once the screen has sent the verify request.
 */
package com.ixvoro.android.nearby.ui.post.senderVerify;

import com.ixvoro.android.nearby.model.request.VerifyIdCardReqModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface IdPhotoVerifyView extends ViewContextProvider {

    /**
     * 上传成功
     */
    void uploadSuccess(VerifyIdCardReqModel reqModel);

    /**
     * 上传失败
     */
    void uploadFailed(String errorMsg);

    /**
     * 验证完成
     */
    void onVerifyResult(Boolean result);
}

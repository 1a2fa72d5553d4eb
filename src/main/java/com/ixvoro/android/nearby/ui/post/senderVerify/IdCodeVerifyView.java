/*
 * Callback contract the ID-number presenter uses to report the verification outcome to its screen.
 */
package com.ixvoro.android.nearby.ui.post.senderVerify;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface IdCodeVerifyView extends ViewContextProvider {

    /**
     * 验证完成
     */
    void onVerifyResult(Boolean result);

}

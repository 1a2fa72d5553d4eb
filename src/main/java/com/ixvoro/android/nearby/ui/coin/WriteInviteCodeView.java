/*
 * Contract for the invite-code screen: setResult receives a non-null response model on success,
 * and setResultError receives the server message on failure.
 */
package com.ixvoro.android.nearby.ui.coin;

import com.ixvoro.android.nearby.model.response.WriteInviteResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface WriteInviteCodeView extends ViewContextProvider {

    /**
     * 设置返回数据
     */
    void setResult(WriteInviteResModel resModel);

    /**
     * 提交异常
     */
    void setResultError(String errorMsg);

}

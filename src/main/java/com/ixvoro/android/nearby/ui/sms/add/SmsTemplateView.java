/*
 * Callbacks the presenter uses to report labels and a successful add or edit back to the screen.
 */
package com.ixvoro.android.nearby.ui.sms.add;

import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface SmsTemplateView extends ViewContextProvider {
    void onAddResult();
    void onEditSuccess();
    void onLabelList(List<CodeInfoResModel> modelList);
}

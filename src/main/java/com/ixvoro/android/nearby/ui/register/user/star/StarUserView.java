/*
 * Callbacks through which the presenter hands results to the star user screen: a validation
 * result, the provider list for the picker and an error message, with getViewContext supplying the
 * context for the loading dialog.
 */
package com.ixvoro.android.nearby.ui.register.user.star;

import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.ValidateTwinkleUserResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface StarUserView extends ViewContextProvider {
    void onVerifySuccess(ValidateTwinkleUserResModel result);
    void showCodeInfos(List<CodeInfoResModel> modelList);
    void showError(String prompt);
}

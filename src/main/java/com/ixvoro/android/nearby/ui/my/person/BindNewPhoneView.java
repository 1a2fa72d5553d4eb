package com.ixvoro.android.nearby.ui.my.person;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

/**
 * Callbacks of BindNewPhonePresenter.
 */
public interface BindNewPhoneView extends ViewContextProvider {

    void sendSuccess();

    void sendFail();

    /**
     * The site is now bound to mobile.
     */
    void submitSuccess(String mobile);
}

package com.ixvoro.android.nearby.ui.register.user;

/**
 * 店加用户 presenter
 */
public interface DianJiaPresenter extends UserPresenter {
}

/*
 * Callbacks the post-service presenter uses to report mail-order enable results, courier lists and
 * a successfully set default courier back to the screen.
 */
package com.ixvoro.android.nearby.ui.post.service;

import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.ui.setting.SettingView;

import java.util.List;

/**
 * Description: 星火寄件视图
 */

public interface PostServiceView extends SettingView {
    void onSuccess();

    void onFailed();

    void setMailDefaultCourierList(List<Courier> couriers);

    void setCourierSuccess(Courier courier);
}

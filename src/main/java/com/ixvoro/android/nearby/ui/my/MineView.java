package com.ixvoro.android.nearby.ui.my;

import com.ixvoro.android.nearby.model.response.MineInfoResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

/**
 * @description: 我的中心界面view接口
 */
public interface MineView extends ViewContextProvider {
  /**
   * 展示个人信息
   *
   * @param data 个人信息
   */
  void showMineInfo(MineInfoResModel data);

  /**
   * 退出登录回调
   *
   * @param s 信息
   */
  void onLogout(String s);
}

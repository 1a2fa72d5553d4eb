package com.ixvoro.android.nearby.ui.my;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

/**
 * @description: 补全信息view层接口
 */
public interface CompleteInfoView extends ViewContextProvider {

  /**
   * 补全信息成功时的回调
   */
  void onSubmitSucess();

  /**
   * 补全信息失败时的回调
   */
  void onSubmitFailure();

}

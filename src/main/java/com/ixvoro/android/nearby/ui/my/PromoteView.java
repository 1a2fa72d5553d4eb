package com.ixvoro.android.nearby.ui.my;

import com.ixvoro.android.nearby.model.response.PromoteInfoResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

/**
 * @description: 推广中心View层
 */
public interface PromoteView extends ViewContextProvider {


  /**
   * api请求回调结果
   *
   * @param data 返回的内容
   */
  void onGetData(PromoteInfoResModel data);
}

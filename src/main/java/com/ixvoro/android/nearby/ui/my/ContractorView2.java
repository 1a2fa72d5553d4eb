package com.ixvoro.android.nearby.ui.my;

import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.ContractorStatusResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

/**
 * @description: 承包商view层接口
 */
public interface ContractorView2 extends ViewContextProvider {

  /**
   * 承包商申请成功时的回调
   */
  void onApplySuccess();

  /**
   * 承包商申请失败时的回调
   */
  void onApplyFailure();

  /**
   * 承包商申请查询成功时回调
   *
   * @param responseData                    查询结果
   * @param refreshResolutionWarningDetails 发起查询时传入的标记
   */
  void onQuerySuccess(ContractorStatusResModel responseData, boolean refreshResolutionWarningDetails);

  /**
   * 承包商申请查询失败时的回调
   */
  void onQueryFailure();

  /**
   * 根据类型，获取承包商反馈类型
   *
   * @param responseData 数据集合
   */
  void onGetContractorType(List<CodeInfoResModel> responseData);
}

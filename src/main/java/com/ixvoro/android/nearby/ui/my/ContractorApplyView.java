package com.ixvoro.android.nearby.ui.my;

import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

/**
 * @description: 申请承包商界面view层接口
 */
public interface ContractorApplyView extends ViewContextProvider {
  /**
   * 承包商申请 成功时的回调
   */
  void onApplySuccess();

  /**
   * 承包商申请 失败时的回调
   */
  void onApplyFailure();

  /**
   * @param responseData 总数据
   */
  void onGetContractorType(List<CodeInfoResModel> responseData);
}

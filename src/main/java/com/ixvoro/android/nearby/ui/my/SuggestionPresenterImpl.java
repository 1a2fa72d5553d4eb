package com.ixvoro.android.nearby.ui.my;

import android.text.TextUtils;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.SuggestionReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * @description: 意见反馈presenter层
 */
public class SuggestionPresenterImpl extends ViewProxyPresenter<SuggestionView> implements ContractorView {

  /**
   * Counts finished uploads, successes and failures alike. It is reset at the start of every
   * uploadPhotos call.
   */
  private int uploadedCount = 0;

  public SuggestionPresenterImpl(SuggestionView view) {
    super(view);
  }

  public void checkUnreadStatus() {
    api.getUnreadSuggestionNum(new NearbyApi2.Callback2<Integer>() {
      @Override
      public void onSuccess(Integer integer) {
        // Any positive count means unread; zero or negative does not.
        if (integer > 0) {
          getView().getUnReadStatus(true);
        } else {
          getView().getUnReadStatus(false);
        }
      }

      @Override
      public void onError2(String s, String s1) {
        // A failed query is shown as no unread messages.
        getView().getUnReadStatus(false);
      }
    });
  }

  public void commitSuggestion(SuggestionReqModel requestData) {
    // This dialog is opened again after uploadPhotos has closed its own, so each step has its own
    // dialog.
    LoadingDialog.show(getView().getViewContext(), "正在提交");
    api.saveSuggestion(requestData, new NearbyApi2.Callback2<Object>() {
      @Override
      public void onError2(String s, String s1) {
        LoadingDialog.dismiss();
        ToastUtil.showShort(s1);
      }

      @Override
      public void onSuccess(Object object) {
        LoadingDialog.dismiss();
        getView().onCommitResult();
      }
    });
  }

  public void loadSuggestionTypes(String typeName) {
    LoadingDialog.show(getView().getViewContext(), "获取意见反馈类型信息");
    api.listCodeInfoByType(typeName, new NearbyApi2.Callback2<List<CodeInfoResModel>>() {
      @Override
      public void onSuccess(List<CodeInfoResModel> codeInfoResModels) {
        LoadingDialog.dismiss();
        getView().onGetSuggestionType(codeInfoResModels);
      }

      @Override
      public void onError2(String s, String s1) {
        LoadingDialog.dismiss();
        ToastUtil.showShort(s1);
        // On error the view receives null instead of a list, so onGetSuggestionType must accept
        // null.
        getView().onGetSuggestionType(null);
      }
    });
  }

  public void uploadPhotos(Map<String, File> photoMap, SuggestionReqModel requestData) {
    uploadedCount = 0;
    LoadingDialog.show(getView().getViewContext(), "正在上传图片");
    // All uploads start at once. Their callbacks can arrive in any order.
    for (Map.Entry<String, File> entry : photoMap.entrySet()) {
      api.uploadImage(entry.getValue(), new NearbyApi2.Callback2<String>() {
        @Override
        public void onSuccess(String s) {
          // URLs are joined with ";" in the order their callbacks arrive. For example "a" then "b"
          // gives "a;b".
          if (TextUtils.isEmpty(requestData.photoUrl)) {
            requestData.photoUrl = s;
          } else {
            requestData.photoUrl += ";" + s;
          }

          // 所有图片都处理完后再提交
          uploadedCount++;
          // The callback that brings the count to photoMap.size() decides the outcome. A success
          // submits, and an error shows its message.
          if (uploadedCount == photoMap.size()) {
            LoadingDialog.dismiss();
            // The upload dialog is dismissed first because commitSuggestion opens its own.
            commitSuggestion(requestData);
          }
        }

        @Override
        public void onError2(String s, String s1) {
          uploadedCount++;

          if (uploadedCount == photoMap.size()) {
            LoadingDialog.dismiss();
            ToastUtil.showShort(s1);
          }
        }
      });
    }
  }
}

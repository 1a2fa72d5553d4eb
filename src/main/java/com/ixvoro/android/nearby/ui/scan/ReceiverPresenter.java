/*
 * Presenter for receiver lookups made while scanning. Each public method runs one request through
 * the inherited api, or one local database query, and reports back through the matching
 * ReceiverView callback. queryReceiver, matchReceiver, queryLabel and fixShelfNum show a loading
 * dialog before the request and dismiss it in both the success and error paths. checkOtherExpress,
 * uploadPhotoKey and queryReceiverByPhone show no dialog. On failure, most methods toast the
 * message and give the view either null or the bill code, so the screen can continue. fixShelfNum
 * only toasts, and uploadPhotoKey ignores both outcomes.
 */
package com.ixvoro.android.nearby.ui.scan;

import android.text.TextUtils;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.util.AlertSoundPlayer;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.helper.SnackbarHelper;
import com.ixvoro.android.nearby.ivr.IvrManager;
import com.ixvoro.android.nearby.model.request.BillReceiverReqModel;
import com.ixvoro.android.nearby.model.request.CheckHadOtherExpressByPhoneReqModel;
import com.ixvoro.android.nearby.model.request.FixCurrentShelfNumReqModel;
import com.ixvoro.android.nearby.model.request.PhotoKeyReqModel;
import com.ixvoro.android.nearby.model.request.QueryLabelByPhoneReqModel;
import com.ixvoro.android.nearby.model.request.WaybillPhoneRequestModel;
import com.ixvoro.android.nearby.model.request.WaybillReceiverRequestModel;
import com.ixvoro.android.nearby.model.response.BillReceiverResModel;
import com.ixvoro.android.nearby.model.response.HadOhterExpressResModel;
import com.ixvoro.android.nearby.model.response.QueryLabelByPhoneResModel;
import com.ixvoro.android.nearby.model.response.WaybillReceiverResponseModel;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfPresenterImpl;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.util.List;

public class ReceiverPresenter<T extends ReceiverView> extends ShelfPresenterImpl<T> implements ScanView {
  public ReceiverPresenter(T view) {
    super(view);
  }

  /**
   * Any speech already playing is stopped first, so two messages never overlap. Null or empty text
   * plays nothing and leaves current speech running.
   */
  private void playVoice(String batchResult) {
    if (!TextUtils.isEmpty(batchResult)) {
      IvrManager.getInstance().stopSynthesize();
      IvrManager.getInstance().startSynthesize(batchResult, null);
    }
  }

  /**
   * 获取快递公司列表
   */
  public void loadExpressCompanies() {
    // The query reads every express company row on the IO scheduler and delivers the list on the
    // main thread. A failure is shown as a toast of the throwable's message, and
    // setExpressCompanyResult is then not called.
    Observable
        .fromCallable(() -> DaoSessionProvider.getDaoSession().getExpressCompanyEntityDao()
            .queryBuilder().list())
        .subscribeOn(Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(list -> {
          getView().setExpressCompanyResult(list);
        }, throwable -> {
          ToastUtil.showShort(throwable.getMessage());
        });
  }

  /**
   * 发起网络请求获取收件人信息
   */
  public void queryReceiver(final BillReceiverReqModel request) {
    // Both callbacks dismiss this dialog; the success path dismisses it before any other check.
    LoadingDialog.show(getView().getViewContext(), "正在获取收件人信息");
    api.getWaybillMsg(request, new NearbyApi2.Callback2<BillReceiverResModel>() {
      @Override
      public void onSuccess(BillReceiverResModel result) {
        LoadingDialog.dismiss();
        // A null body is handled like a request error: the bill code from the request goes back
        // through setReceiverError.
        if (result == null) {
          ToastUtil.showShort("服务数据异常");
          // 请求失败时回传单号
          getView().setReceiverError(request.billCode);
          return;
        }

        // 手机号增加兜底规则
        if (!TextUtils.isEmpty(request.phone) && TextUtils.isEmpty(result.receiverPhone)) {
          result.receiverPhone = request.phone;
        }
        // A masked server phone is replaced when its visible parts match. For example, result
        // "138****5678" and request "13812345678" are both 11 characters, share the prefix "138"
        // and the suffix "5678" at index 7 to 11, so the request's number is used. The length
        // checks come before substring, so a shorter value cannot throw here.
        if (!TextUtils.isEmpty(result.receiverPhone)
            && result.receiverPhone.contains("*")
            && !TextUtils.isEmpty(request.phone)
            && result.receiverPhone.length() == 11
            && request.phone.length() == 11
            && TextUtils.equals(result.receiverPhone.substring(0, 3), request.phone.substring(0, 3))
            && TextUtils.equals(result.receiverPhone.substring(7, 11), request.phone.substring(7, 11))) {
          result.receiverPhone = request.phone;
        }

        // 提前结束弹窗
        SnackbarHelper.dismissSnackbar();

        // The view receives the result only after the phone adjustments and the snackbar
        // dismissal.
        getView().setReceiverInfo(result);
      }

      @Override
      public void onError2(String code, String msg) {
        // Only code 2606 also speaks the message aloud and vibrates. Every error code shows the
        // toast and returns the bill code.
        if ("2606".equals(code)) {
          playVoice(msg);
          AlertSoundPlayer.vibrate(getView().getViewContext());
        }
        LoadingDialog.dismiss();
        ToastUtil.showShort(msg);
        // 请求失败时回传单号
        getView().setReceiverError(request.billCode);
      }
    });
  }

  /**
   * 匹配收件人信息
   */
  public void matchReceiver(WaybillReceiverRequestModel requestModel) {
    LoadingDialog.show(getView().getViewContext(), "正在匹配收件人信息");
    api.listReceiverPhones(requestModel, new NearbyApi2.Callback2<List<WaybillReceiverResponseModel>>() {
      @Override
      public void onSuccess(List<WaybillReceiverResponseModel> result) {
        // On error the view gets null instead of a list, so setMatchResult must accept null.
        getView().setMatchResult(result);
        LoadingDialog.dismiss();
      }

      @Override
      public void onError2(String code, String msg) {
        getView().setMatchResult(null);
        ToastUtil.showShort(msg);
        LoadingDialog.dismiss();
      }
    });
  }

  /**
   * 根据手机号查询收件人标签
   */
  public void queryLabel(QueryLabelByPhoneReqModel requestModel) {
    LoadingDialog.show(getView().getViewContext(), "查询收件人标签信息");
    api.listLabelsByPhone(requestModel, new NearbyApi2.Callback2<List<QueryLabelByPhoneResModel>>() {
      @Override
      public void onSuccess(List<QueryLabelByPhoneResModel> result) {
        LoadingDialog.dismiss();
        getView().setQueryLabelResult(result);
      }

      @Override
      public void onError2(String code, String msg) {
        LoadingDialog.dismiss();
        ToastUtil.showShort(msg);
        // As in matchReceiver, null signals failure to the view.
        getView().setQueryLabelResult(null);
      }
    });
  }

  /**
   * Runs without a loading dialog. The request's phone is passed back with the result, and with a
   * null list on error, so the view knows which number the answer belongs to.
   */
  public void checkOtherExpress(CheckHadOtherExpressByPhoneReqModel request) {
    api.checkByMobile(request, new NearbyApi2.Callback2<List<HadOhterExpressResModel>>() {
      @Override
      public void onSuccess(List<HadOhterExpressResModel> result) {
        getView().queryOtherExpressByPhoneResult(result, request.receiverPhone);
      }

      @Override
      public void onError2(String code, String msg) {
        getView().queryOtherExpressByPhoneResult(null, request.receiverPhone);
      }
    });
  }

  /**
   * Both outcomes are ignored: nothing is shown and the view is not told.
   */
  public void uploadPhotoKey(PhotoKeyReqModel request) {
    api.uploadPhotoKey(request, new NearbyApi2.Callback2<Object>() {
      @Override
      public void onSuccess(Object result) {
      }

      @Override
      public void onError2(String code, String msg) {
      }
    });
  }

  // 复位当前架位号
  public void fixShelfNum(FixCurrentShelfNumReqModel request) {
    // The dialog is shown without message text.
    LoadingDialog.show(getView().getViewContext(), null);
    api.fixCurrentShelfNum(request, new NearbyApi2.Callback2<Boolean>() {
      @Override
      public void onSuccess(Boolean result) {
        LoadingDialog.dismiss();
        getView().onFixShelfNum(result);
      }

      @Override
      public void onError2(String code, String msg) {
        // On error onFixShelfNum is not called, so the view hears only about successful responses.
        LoadingDialog.dismiss();
        ToastUtil.showShort(msg);
      }
    });
  }

  /**
   * The caller's callback is passed straight to the api. No dialog is shown and no view method is
   * called, so the caller handles both outcomes.
   */
  public void queryReceiverByPhone(WaybillPhoneRequestModel phone, NearbyApi2.Callback2<List<WaybillReceiverResponseModel>> callback2) {
    api.listReceiverSuffix(phone, callback2);
  }
}

/*
 * Runs the login sequence: it fetches an RSA public key, encrypts the password with it, submits
 * the login, and on success starts the data syncs whose progress labels number steps 2 to 5. Each
 * sync override waits 150 ms on the main thread, updates the view's progress text, then delegates
 * to the base presenter's sync. The base presenter reports the outcome through onLoginFailed or
 * onLoginSuccess, which reset or advance the view.
 */
package com.ixvoro.android.nearby.ui.login;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.ixvoro.android.crypto.RsaEncryptor;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.model.request.LoginReqModel;
import com.ixvoro.android.nearby.model.response.LoginResModel;
import com.ixvoro.android.nearby.model.response.PubKeyResModel;
import com.ixvoro.android.nearby.ui.base.sync.SyncBasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class LoginPresenter2 extends SyncBasePresenter<LoginView> implements LoginPresenter {

  public LoginPresenter2(LoginView view) {
    super(view);
  }

  @Override
  public void login(LoginReqModel request) {
    getView().setLoginProgress("(1 / 5)　正在登录");
    api.getPublicKey(new NearbyApi2.Callback2<PubKeyResModel>() {
      @Override
      public void onError2(String code, String message) {
        getView().loginFail(message);
      }

      @Override
      public void onSuccess(PubKeyResModel model) {
        // Despite its name, this holds the encrypted password. It stays empty if encryption
        // throws, so the emptiness check below turns any encryption error into a plain login
        // failure.
        String pubKey = "";
        try {
          //请求后台拿RSA公钥 然后加密密码字段
          pubKey = RsaEncryptor.rsaEncrypt(request.password, model.publicKey);
          //去除\r与\n的干扰
          pubKey = pubKey.replace("\r", "");
          pubKey = pubKey.replace("\n", "");
        } catch (Exception e) {
          Logger.debug("LoginPresenter", e.getMessage());
        }
        if (!TextUtils.isEmpty(pubKey)) {
          // The caller's request object is modified in place: its plaintext password is replaced
          // by the ciphertext before it is sent.
          request.password = pubKey;
          requestLogin(request);
        } else {
          getView().loginFail("登录失败");
        }
      }
    });
  }

  //请求后台进行登录
  private void requestLogin(LoginReqModel request) {
    api.login(request, new NearbyApi2.Callback2<LoginResModel>() {
      @Override
      public void onError2(String code, String message) {
        // Four codes open the locked-site dialog instead of a plain failure, and only code 1103
        // passes true as the first flag. A message that is the literal text "null" is passed as a
        // real null.
        if (TextUtils.equals(code, "1103")) {
          getView()
            .showSiteLockedDialog(true, false, "服务点被关停",
              TextUtils.equals("null", message) ? null : message);
        } else if (TextUtils.equals(code, "2003")) {
          getView().showSiteLockedDialog(false, false, "审核不通过",
            TextUtils.equals("null", message) ? null : message);
        } else if (TextUtils.equals(code, "1321")) {
          getView().showSiteLockedDialog(false, false, "服务点审核中",
            TextUtils.equals("null", message) ? null : message);
        } else if (TextUtils.equals(code, "1323")) {
          getView().showSiteLockedDialog(false, false, "服务点审核中",
            TextUtils.equals("null", message) ? null : message);
        } else {
          getView().loginFail(message);
        }
      }

      @Override
      public void onSuccess(LoginResModel model) {
        // Even a successful response is checked for code 3001, which opens the closed-site dialog
        // with the check reason instead of syncing. A null model goes straight on to syncing.
        if (model != null && TextUtils.equals(model.code, "3001")) {
          getView().showSiteLockedDialog(true, true, "服务点被关停", model.checkReason);
        } else {
          syncSiteInfo();
        }
      }
    });
  }

  @SuppressLint("CheckResult") @Override
  public void syncRejectReasons() {
    // The timer emits once after 150 ms and is observed on the main thread, so the label update
    // and the base sync both run on the UI thread. The subscription is not kept, which the
    // CheckResult suppression allows.
    Observable.timer(150, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
      .observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
      getView().setLoginProgress("(3 / 5)　正在同步拒收信息");
      super.syncRejectReasons();
    });
  }

  @SuppressLint("CheckResult") @Override public void syncSiteInfo() {
    // This is the same delayed pattern as the reject-reason sync, here labelled as step 2.
    Observable.timer(150, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
      .observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
      getView().setLoginProgress("(2 / 5)　正在同步代理点个人信息");
      super.syncSiteInfo();
    });
  }

  @SuppressLint("CheckResult") @Override public void syncExpressCompanies() {
    // This is the same delayed pattern, labelled as step 4.
    Observable.timer(150, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
      .observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
      getView().setLoginProgress("(4 / 5)　正在同步快递公司信息");
      super.syncExpressCompanies();
    });
  }

  @SuppressLint("CheckResult") @Override public void syncCodeTypes() {
    // This is the same delayed pattern, labelled as step 5.
    Observable.timer(150, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
      .observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
      getView().setLoginProgress("(5 /5)　正在同步编码信息");
      super.syncCodeTypes();
    });
  }

  /**
   * 登录过程出现错误
   */
  @Override public void onLoginFailed(String error) {
    super.onLoginFailed(error);
    // The progress text is set back to the plain login label so the user can try again.
    getView().setLoginProgress("登录");
  }

  @Override public void onLoginSuccess() {
    super.onLoginSuccess();
    // The progress text changes before the view is told to move on to the main page.
    getView().setLoginProgress("正在进入主页面");
    getView().loginSuccess();
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }
}

/*
 * Submits a withdrawal for WithDrawActivity: submitWithdraw passes the password to the base
 * presenter's submitEncrypted, shows a loading dialog and builds a WithdrawReqModel.
 * onDataEncrypted puts the string it receives into tradePassword and calls api.withdraw. On
 * success it reports amount plus fee to the view; on error it reports whether the failure was a
 * password error.
 */
package com.ixvoro.android.nearby.ui.wallet.withdraw;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.WithdrawReqModel;
import com.ixvoro.android.nearby.model.response.WithdrawResModel;
import com.ixvoro.android.nearby.ui.base.crypto.CryptoBasePresenter;

/**
 * Intro：提现功能
 */

public class WithDrawPresenter extends CryptoBasePresenter<WithDrawView> implements WithDrawPresenterContract {
    private WithdrawReqModel withdrawParam;

    public WithDrawPresenter(WithDrawView view) {
        super(view);
    }

    @Override
    protected void showError(String msg) {
        // Errors from the base presenter also close the loading dialog shown in submitWithdraw.
        super.showError(msg);
        LoadingDialog.dismiss();
    }

    @Override
    protected void onDataEncrypted(String result) {
        withdrawParam.tradePassword = result;
        api.withdraw(withdrawParam, new NearbyApi2.Callback2<WithdrawResModel>() {
            @Override
            public void onSuccess(WithdrawResModel data) {
                LoadingDialog.dismiss();
                // With amount 50 and fee 0.25, the view subtracts 50.25 from its balance.
                getView().withDrawSuccess(withdrawParam.amount + withdrawParam.fee);
                ToastUtil.showShort("");
            }

            @Override
            public void onError2(String code, String msg) {
                // Only the code 2501 is passed on as a password error, and only those errors count
                // toward the activity's lockout.
                boolean passwordError = (code != null && code.equals("2501"));
                ToastUtil.showShort(msg);
                LoadingDialog.dismiss();
                getView().withDrawFail(passwordError);
            }
        });
    }

    /**
     * 提现方法
     */
    public void submitWithdraw(double amount, String type, String password, double rate) {
        submitEncrypted(password);
        LoadingDialog.show(getView().getViewContext(), "");
        // The last argument, named rate, carries the fee amount computed by the activity, which is
        // amount × feeRate rounded to two decimals.
        withdrawParam = new WithdrawReqModel(type, password, amount, rate);
    }

}

/*
 * Withdraws wallet balance to an account chosen from a list built from the launching extras. The
 * amount field shows the fee and total as the user types. The confirm button checks a two-hour
 * cooldown and checks the total against the balance before opening a password dialog, whose
 * password goes to WithDrawPresenter together with the amount, account and fee. The presenter
 * calls back withDrawFail, which counts password errors and starts the cooldown after five, or
 * withDrawSuccess, which subtracts the paid total from the displayed balance. The cooldown start
 * time is stored in SpConfig, so it carries over to later instances while errorCount does not.
 */
package com.ixvoro.android.nearby.ui.wallet.withdraw;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityWithDrawBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.PasswordDialog;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import java.io.IOException;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WithDrawActivity extends AppCompatActivity implements BaseView, WithDrawView {
    private ActivityWithDrawBinding binding;
    private Dialog restrictDialog;
    /**
     * In-memory count of password errors; it is reset to zero once it reaches five and the
     * cooldown starts.
     */
    private int errorCount;
    private WithDrawPresenter withDrawPresenter;
    private PasswordDialog passwordDialog;
    private SingleChoiceDialog accountDialog;
    private List<String> accountOptions;
    private String selectedAccount, rateHint, balanceHint;
    /**
     * balance and feeRate come from the extras; amount holds the value parsed from the input field
     * at the last confirm tap.
     */
    private double balance, feeRate, amount;

    /**
     * Text that Double.valueOf rejects as a number format yields 0, which checkAmount then refuses
     * as below 0.01.
     */
    private double parseDouble(String string) {
        double value;
        try {
            value = Double.valueOf(string);
        } catch (NumberFormatException e) {
            value = 0;
        }
        return value;
    }

    private boolean hasOutRestrict() {
        return errorCount >= 5;
    }

    @Override
    public Destroyable getPresenter() {
        return withDrawPresenter;
    }

    @Override
    public void initBinding(ViewDataBinding vdb) {
        binding = (ActivityWithDrawBinding) vdb;
    }

    @Override
    public void initPresenter() {
        withDrawPresenter = new WithDrawPresenter(this);
    }

    @SuppressLint("")
    @Override
    public void initView() {
        // Unlike the unbind screen, choosing to change the password here only dismisses the dialog
        // and leaves this screen open.
        restrictDialog = new AlertDialog.Builder(this)
                .setMessage("密码错误5次，请两小时之后再试！或者立即修改支付密码。")
                .setPositiveButton("", (dialog, which) -> {
                    RouteBuilder routeBuilder = Router.build("/forget/verify/InputVerifyCodeActivity");
                    routeBuilder.withString("VERIFY_CODE_TYPE", "setTransPwd");
                    routeBuilder.navigation();
                    dialog.dismiss();
                })
                .setNegativeButton("", (dialog, which) -> dialog.dismiss())
                .create();

        // Without extras nothing below runs, so no listeners are attached and the screen does not
        // respond.
        Bundle bundle = getIntent().getExtras();
        accountOptions = new ArrayList<>();
        if (bundle != null) {
            // The last account picked is restored, but if it is not among the options built here
            // the first option replaces it; with no options the stored value is kept.
            selectedAccount = SpConfig.getInstance().getRecentAccountSelect();
            rateHint = bundle.getString("");
            balanceHint = bundle.getString("");
            balance = parseDouble(bundle.getString("balance"));
            feeRate = parseDouble(bundle.getString("rate"));
            if (!TextUtils.isEmpty(rateHint)) {
                accountOptions.add("");
            }
            if (!TextUtils.isEmpty(balanceHint)) {
                accountOptions.add("");
            }
            if (!accountOptions.isEmpty() && !accountOptions.contains(selectedAccount)) {
                selectedAccount = accountOptions.get(0);
            }
            switchStatus(selectedAccount);
            // The dialog is built on the first tap and reused afterwards; its callback switches
            // the displayed account and saves the choice in SpConfig for next time.
            binding.accountLayout.setOnClickListener(v -> {
                if (accountDialog == null) {
                    accountDialog = new SingleChoiceDialog(this)
                            .setTitle("")
                            .setSelectedIndex(0)
                            .setItemsWithCallback(accountOptions, selectedItem -> {
                                selectedAccount = (String) selectedItem;
                                switchStatus(selectedAccount);
                                SpConfig.getInstance().setRecentAccountSelect(selectedAccount);
                            });
                }
                if (!accountDialog.isShowing() && !isFinishing()) {
                    // Preselects index 1 only when the option count is not 1 and selectedAccount
                    // differs from the literal compared; otherwise index 0.
                    if (accountOptions.size() != 1 && !selectedAccount.equals("")) {
                        accountDialog.setSelectedIndex(1);
                    } else {
                        accountDialog.setSelectedIndex(0);
                    }
                    accountDialog.show();
                }
            });

            binding.tvBalance.setText("" + balance + "");

            binding.tvFee.setText("");

            binding.tvActualAmount.setText("");

            binding.btnConfirm.setOnClickListener(v -> {
                // A lockout saved by withDrawFail within the last two hours blocks confirm before
                // any amount checks.
                if (isInCooldown()) {
                    restrictDialog.show();
                    return;
                }
                amount = parseDouble(binding.etAmount.getText().toString());
                // The check uses the total including the fee, not the typed amount: with balance
                // 100, feeRate 0.01 and 99.5 typed, 99.5 × 1.01 is about 100.495, which exceeds
                // 100 after rounding, so the toast shows and no password dialog opens.
                if (checkAmount(formatAmount(amount * (feeRate + 1.0)))) {
                    // Created once; its listener reads the amount, feeRate and selectedAccount
                    // fields when the password is entered, so later taps send the current values
                    // rather than those of the first tap.
                    if (passwordDialog == null) {
                        passwordDialog = new PasswordDialog(this, "/wallet/withdraw/WithDrawActivity")
                                .setListener(password -> withDrawPresenter.submitWithdraw(
                                        formatAmount(amount),
                                        selectedAccount.equals("") ? "" : "",
                                        password,
                                        formatAmount(amount * (feeRate))));
                    }
                    if (!passwordDialog.isShowing() && !isFinishing()) {
                        passwordDialog.show();
                    }
                }
            });

            // Recomputes the fee and total from the raw text on every change, separately from the
            // amount field that is captured on confirm.
            binding.etAmount.addTextChangedListener(new SequenceTextWatcher() {
                @Override
                protected void onInputChanged(CharSequence editable) {
                    binding.tvFee.setText("" + formatAmount(parseDouble(editable.toString()) * feeRate) + "");
                    binding.tvActualAmount.setText("实际支付金额为￥" + formatAmount(parseDouble(editable.toString()) * (feeRate + 1.0)) + "");
                }
            });

            // Limits input to 8 characters and, through DecimalInputFilter, to at most two decimal
            // places.
            binding.etAmount.setFilters(new InputFilter[]{new DecimalInputFilter(), new InputFilter.LengthFilter(8)});
        }
    }

    @SuppressLint("")
    public void switchStatus(String selectedAccount) {
        binding.tvAccountType.setText(selectedAccount + "");
        if ("".equals(selectedAccount)) {
            binding.ivAccountType.setImageResource(R.drawable.ic_wechat_small);
            binding.tvAccountName.setText(balanceHint);
        } else {
            binding.ivAccountType.setImageResource(R.drawable.ic_pay_account_alipay);
            binding.tvAccountName.setText(rateHint);
        }
    }

    @Override
    public void withDrawFail(boolean pwdError) {
        // Only password errors are counted; other failures just reset and close the password
        // dialog.
        if (pwdError) {
            errorCount++;
        }
        // On the fifth counted error the counter resets, the lockout dialog shows and the current
        // time is saved, so isInCooldown blocks confirm for the next two hours.
        if (hasOutRestrict() && !isFinishing() && !restrictDialog.isShowing()) {
            errorCount = 0;
            restrictDialog.show();
            SpConfig.getInstance().setWalletPasswordMillis(new Date().getTime());
        }
        // passwordDialog is non-null here because a submission only starts from its listener.
        passwordDialog.resetPassword();
        passwordDialog.dismiss();
    }

    @SuppressLint("")
    @Override
    public void withDrawSuccess(double amount) {
        passwordDialog.resetPassword();
        passwordDialog.dismiss();
        // The presenter passes amount plus fee, so the displayed balance drops by the full paid
        // total.
        balance -= amount;
        binding.tvBalance.setText("" + formatAmount(balance) + "");
    }

    // 2小时内不允许再次提现
    private boolean isInCooldown() {
        // 7200000 ms is two hours: with a lockout saved one hour ago the difference is 3600000,
        // still below the limit, so this returns true.
        return new Date().getTime() - SpConfig.getInstance().getWalletPasswordMillis() < 7200000L;
    }


    /**
     * 格式化金额
     *
     * @param amount 金额
     * @return double
     */
    private double formatAmount(double amount) {
        // Locale.US fixes the decimal separator to a dot so parseDouble can read the result back;
        // the pattern keeps two decimals and HALF_UP rounds halves upward, so 0.125 is formatted
        // as .13 and read back as 0.13.
        DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);
        return parseDouble(df.format(amount));
    }

    /**
     * 检测提现金额
     *
     * @param amount 金额
     * @return boolean
     */
    private boolean checkAmount(double amount) {
        // Accepted totals run from 0.01 up to the current balance, both inclusive.
        if (amount < 0.01) {
            ToastUtil.showShort("最小提现金额不得小于0.01元");
            return false;
        } else if (amount > balance) {
            ToastUtil.showShort("");
            return false;
        }
        return true;
    }

    /**
     * 输入框小数位数过滤器
     */
    class DecimalInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Once the existing text has two or more digits after its dot, every insertion is
            // rejected wherever the cursor is: 3.1 still accepts a digit, while 3.14 accepts
            // nothing; returning source lets the input through unchanged.
            if (dest != null && dest.toString().contains(".")) {
                int index = dest.toString().indexOf(".");
                int mlength = dest.toString().substring(index + 1).length();
                if (mlength >= 2) {
                    return "";
                }
            }
            return source;
        }
    }

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String filename, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, filename, bitmap);
    }

    @Override
    public String resolveTitle(String url) {
        return ActivityHelper.resolveTitle(this, url);
    }

    @Override
    public void openPage(Activity activity, String url) {
        ActivityHelper.openPage(this, activity, url);
    }

    @Override
    public void onSoftEvent(boolean open, View content) {
        ActivityHelper.onSoftEvent(this, open, content);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }
}

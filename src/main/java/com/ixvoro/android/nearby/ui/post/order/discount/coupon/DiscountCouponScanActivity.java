/*
 * Runs a camera scan screen that turns QR codes, or codes typed into a dialog, into coupon
 * verification requests for the order passed in the intent extra "data". Each code goes through
 * verifyCoupon, which hands it to CouponVerifyPresenter, and the reply comes back through
 * setVerifyCouponResult. Two flags coordinate this: verifying drops new codes while a request is
 * outstanding, and dialogShowing drops scan results while the input dialog or a failure alert is
 * open. A successful verification posts a CodeHolder on the shared EventBus and finishes the
 * screen. The screen also finishes whenever any CodeHolder arrives while it is subscribed.
 */
package com.ixvoro.android.nearby.ui.post.order.discount.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.bscan.core.scan.ScanLine;
import com.ixvoro.android.bscan.core.scan.ScanPreview;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.CodeHolder;
import com.ixvoro.android.nearby.databinding.ActivityDiscountCouponScanBinding;
import com.ixvoro.android.nearby.databinding.InputCouponCodeBinding;
import com.ixvoro.android.nearby.model.request.CouponVerifyReqModel;
import com.ixvoro.android.nearby.model.response.CouponDetailResModel;
import com.ixvoro.android.nearby.model.response.ListMailOrdersResModel;
import com.ixvoro.android.nearby.ui.base.BaseScanActivity;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SimpleTextWatcher;
import com.ixvoro.android.number.CvBarcodeDecoder;
import com.ixvoro.android.number.OcrDecoder;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.scanner.core.decode.BarcodeResult;
import com.ixvoro.android.scanner.core.decode.DecodeConfig;
import com.ixvoro.android.scanner.core.decode.ScanDecoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class DiscountCouponScanActivity extends BaseScanActivity implements BaseView, CouponView {
    private ActivityDiscountCouponScanBinding binding;
    private CouponVerifyPresenter presenter;
    private AlertDialog couponDialog;
    private ListMailOrdersResModel.MailOrderVo mailOrder;
    private CompositeDisposable disposable;
    /**
     * Set just before a request is sent and cleared by either result callback; while it is true,
     * verifyCoupon ignores every code.
     */
    private boolean verifying = false;
    //dialog 是否显示
    private boolean dialogShowing = false;

    @Override
    public ScanDecoder getBDDecoder() {
        // Builds the decode window in pixels: 138dp from the top and a 225dp square. The left edge
        // is centred for a 200dp-wide span, so if 200dp comes to 600px on a 1080px-wide screen,
        // left is (1080 - 600) / 2 = 240px.
        DecodeConfig decodeConfig = new DecodeConfig();
        decodeConfig.top = DensityUtils.dp2px(this, 138.0F);
        decodeConfig.left = (getResources().getDisplayMetrics().widthPixels - DensityUtils.dp2px(this, 200.0F)) / 2;
        decodeConfig.width = DensityUtils.dp2px(this, 225.0F);
        decodeConfig.height = DensityUtils.dp2px(this, 225.0F);
        return new ScanDecoder(this, decodeConfig);
    }

    @Override
    public ScanPreview getCameraView() {
        return binding.scanPreview;
    }

    @Override
    public ScanLine getCaptureLine() {
        return binding.scanLine;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {
        binding = (ActivityDiscountCouponScanBinding) viewDataBinding;
    }

    @Override
    public void initPresenter() {
        presenter = new CouponVerifyPresenter(this);
    }

    @Override
    public void initView() {
        // The order may be absent; verifyCoupon then sends the code without courier or order ids.
        mailOrder = (ListMailOrdersResModel.MailOrderVo) getIntent().getSerializableExtra("data");
        binding.flashlight.setOnClickListener(v -> {
            toggleFlashlight();
        });
        binding.inputCodeButton.setOnClickListener(v -> {
            showCouponDialog();
        });

        // The disposable must exist before subscribing, because onSubscribe adds the subscription
        // to it. onDestroy disposes it so that events stop reaching a finished screen.
        disposable = new CompositeDisposable();
        EventBus.getInstance()
                .observe(CodeHolder.class)
                .subscribe(new Observer<CodeHolder>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(CodeHolder o) {
                        // Any CodeHolder closes this screen, whatever code it carries, including
                        // the one this screen posts itself on success.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131558403, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuId = item.getItemId();
        // Only this menu item opens the usage-record screen; every other item falls through to the
        // default handling.
        if (menuId == 2131297045) {
            Router.build("/post/DiscountCouponUseRecordActivity").navigate();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onScanResult(String s) {
        // Scan results are ignored while a dialog is open, so a code framed behind the dialog is
        // not verified.
        if (dialogShowing) return;
        verifyCoupon(s);
    }

    @Override
    public void onScanSuccess(String barcode) {
        // Moves to the UI thread before reading the flags and starting the request, so flag and
        // dialog changes all happen on one thread.
        runOnUiThread(() -> {
            if (dialogShowing) return;
            verifyCoupon(barcode);
        });
    }

    @Override
    public boolean ondecode(List<BarcodeResult> result) {
        // Returns false in every case. Empty texts and non-QR formats are skipped. If one frame
        // holds two QR codes, only the first is sent, because verifyCoupon sets verifying before
        // the loop reaches the second.
        if (dialogShowing) return false;
        for (BarcodeResult barcodeResult : result) {
            if (isPreviewImage()) {
                binding.previewImage.setImageBitmap(barcodeResult.bitmap);
            }
            if (barcodeResult.data instanceof Result) {
                Result decodeResult = (Result) barcodeResult.data;
                if (TextUtils.isEmpty(decodeResult.getText())) {
                    continue;
                }
                if (decodeResult.getBarcodeFormat() == BarcodeFormat.QR_CODE) {
                    verifyCoupon(decodeResult.getText());
                }
            }
        }
        return false;
    }

    public void setCouponAndOrderDetail(CouponDetailResModel model) {
        verifying = false;
        if (model == null) return;
        // The courier id is passed on as a string, or as null when the order has none.
        Long q9Id = mailOrder.mailCourierQ9Id;
        String q9 = q9Id != null ? String.valueOf(q9Id) : null;
        RouteBuilder routeBuilder = Router.build("/post/DiscountCouponUseActivity");
        routeBuilder.with("verifyManId", q9);
        routeBuilder.with("txLogisticId", mailOrder.mailOrderId);
        routeBuilder.with("data", model);
        routeBuilder.navigate();
    }

    @Override
    public void setVerifyCouponResult(boolean success, String message, String couponCode) {
        verifying = false;
        if (success) {
            ToastUtil.showShort("核销成功");
            // The code is broadcast only when it is non-empty; the presenter passes the request's
            // code here on success.
            if (!TextUtils.isEmpty(couponCode)) {
                EventBus.getInstance().post(new CodeHolder(couponCode));
            }
            finish();
        } else {
            // The alert stays up until the user dismisses it. dialogShowing blocks scans until the
            // dismiss listener clears the flag; setting the flag after show() works because the
            // listener runs only on dismissal.
            new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setNegativeButton("知道了", null)
                    .setOnDismissListener(dialog -> dialogShowing = false)
                    .show();
            dialogShowing = true;
        }
    }

    @Override
    public String getActivityTitle() {
        return "核销优惠券";
    }

    @Override
    public CvBarcodeDecoder getBarCodeDecoder() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_coupon_scan;
    }

    @Override
    public OcrDecoder getOcrDecoder() {
        return null;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public boolean isPreviewImage() {
        return false;
    }


    private void verifyCoupon(String couponCode) {
        // Duplicates are dropped while a request is outstanding, and empty codes never leave the
        // screen.
        if (verifying) return;
        if (TextUtils.isEmpty(couponCode)) {
            return;
        }
        CouponVerifyReqModel model = new CouponVerifyReqModel();
        model.couponCode = couponCode;
        if (mailOrder != null) {
            model.verifyManId = mailOrder.mailCourierQ9Id;
            model.txLogisticId = mailOrder.mailOrderId;
        }
        // Setting the flag before calling the presenter means any second code that arrives before
        // the reply is ignored.
        verifying = true;
        presenter.verifyCoupon(model);
    }


    private void showCouponDialog() {
        // The dialog and its input binding are built once and then reused. This local binding
        // belongs to the dialog and is distinct from the activity's field of the same name.
        if (couponDialog == null) {
            InputCouponCodeBinding binding = InputCouponCodeBinding.inflate(LayoutInflater.from(this));
            binding.couponIcon.setOnClickListener(v -> {
                binding.couponCodeInput.setText(null);
            });
            binding.couponCodeInput.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                protected void onInputChanged(CharSequence s) {
                    // Shows the clear icon only while the field holds text.
                    if (TextUtils.isEmpty(binding.couponCodeInput.getText())) {
                        binding.couponIcon.setVisibility(View.GONE);
                    } else {
                        binding.couponIcon.setVisibility(View.VISIBLE);
                    }
                }
            });
            // The dialog is not cancellable, so only its two buttons close it. As with any
            // AlertDialog button, either click dismisses it, which resets dialogShowing and
            // re-enables scanning.
            couponDialog = new AlertDialog.Builder(this)
                    .setView(binding.getRoot())
                    .setCancelable(false)
                    .setMessage("优惠券码")
                    .setPositiveButton("查询", (dialog, which) -> {
                        String code = binding.couponCodeInput.getText().toString();
                        // An empty entry only shows a toast; the dialog still closes and has to be
                        // reopened.
                        if (TextUtils.isEmpty(code)) {
                            ToastUtil.showShort("请输入优惠码");
                            return;
                        }
                        verifyCoupon(code);
                    })
                    .setNegativeButton("取消", null)
                    .create();
            couponDialog.setOnDismissListener(dialog -> {
                dialogShowing = false;
            });
        }
        // Reopening clears the previous entry when the lookup finds the field, and marks the
        // dialog as showing before it appears.
        if (!couponDialog.isShowing()) {
            EditText cdEdit = couponDialog.findViewById(2131296504);
            if (cdEdit != null) {
                cdEdit.setText(null);
            }
            dialogShowing = true;
            couponDialog.show();
        }

    }

}

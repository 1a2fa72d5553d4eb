/*
 * Shows a seven-day check-in dialog built from the SignDataModel given at construction. bindView
 * fills each day's coin label, the streak text and a reward line whose number is enlarged and
 * tinted, then marks the days already checked. The action button's label decides its role: "签到"
 * runs the check-in request, and any other label fetches the share image. The second button checks
 * in and then shares. A successful check-in closes this dialog before the share image loads, and
 * the share picker opens only after that image arrives. When a SignDialogListener is set, it
 * receives the button taps instead of these built-in flows.
 */
package com.ixvoro.android.nearby.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.DialogSignBinding;
import com.ixvoro.android.nearby.databinding.WxShareDialogBinding;
import com.ixvoro.android.nearby.helper.PhotoUtils;
import com.ixvoro.android.nearby.model.response.SignDataModel;
import com.ixvoro.android.nearby.ui.wallet.recharge.RechargeManager;
import com.ixvoro.android.route.Router;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.target.SimpleTarget;

import java.util.concurrent.TimeUnit;

/**
 * 每日签到
 */
public class SignDialog extends CommonAlertDialog<DialogSignBinding> {
    /**
     * Binding handed over in bindView; every view method below reads it, so they must run only
     * after bindView.
     */
    private DialogSignBinding binding4;
    /**
     * Created for each check-in request and kept so dismiss can clear its disposables.
     */
    private NearbyApi2 signRequest;
    /**
     * Data from the constructor; when it is null, bindView wires the buttons but leaves every text
     * as the layout has it.
     */
    private SignDataModel signData;
    /**
     * When non-null, button taps go here instead of running the built-in sign-in or share.
     */
    private SignDialogListener listener;

    /**
     * 设置选中样式
     */
    private void highlightCheckDays(int checkCount) {
        // Resets first so that a call with a smaller count does not leave later days showing check
        // marks.
        resetDayViews();
        // Cases fall through on purpose: a count of N marks day N and every lower day down to day
        // 1, e.g. 3 marks days 3, 2 and 1; counts outside 1 to 7 match no case and leave every day
        // reset.
        switch (checkCount) {
            case 7:
                binding4.dayIcon7.setSelected(true);
                binding4.dayLabel7.setSelected(true);
                binding4.dayChecked7.setVisibility(View.VISIBLE);
                binding4.tvCoin7.setVisibility(View.GONE);
            case 6:
                binding4.dayIcon6.setSelected(true);
                binding4.dayLabel6.setSelected(true);
                binding4.dayChecked6.setVisibility(View.VISIBLE);
                binding4.tvCoin6.setVisibility(View.GONE);
            case 5:
                binding4.dayIcon5.setSelected(true);
                binding4.dayLabel5.setSelected(true);
                binding4.dayChecked5.setVisibility(View.VISIBLE);
                binding4.tvCoin5.setVisibility(View.GONE);
            case 4:
                binding4.dayIcon4.setSelected(true);
                binding4.dayLabel4.setSelected(true);
                binding4.dayChecked4.setVisibility(View.VISIBLE);
                binding4.tvCoin4.setVisibility(View.GONE);
            case 3:
                binding4.dayIcon3.setSelected(true);
                binding4.dayLabel3.setSelected(true);
                binding4.dayChecked3.setVisibility(View.VISIBLE);
                binding4.tvCoin3.setVisibility(View.GONE);
            case 2:
                binding4.dayIcon2.setSelected(true);
                binding4.dayLabel2.setSelected(true);
                binding4.dayChecked2.setVisibility(View.VISIBLE);
                binding4.tvCoin2.setVisibility(View.GONE);
            case 1:
                binding4.dayIcon1.setSelected(true);
                binding4.dayLabel1.setSelected(true);
                binding4.dayChecked1.setVisibility(View.VISIBLE);
                binding4.tvCoin1.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 选项重置
     */
    private void resetDayViews() {
        // Hides every check mark and shows every coin label; the selected state of icons and
        // labels is not touched here.
        binding4.dayChecked1.setVisibility(View.GONE);
        binding4.tvCoin1.setVisibility(View.VISIBLE);
        binding4.dayChecked2.setVisibility(View.GONE);
        binding4.tvCoin2.setVisibility(View.VISIBLE);
        binding4.dayChecked3.setVisibility(View.GONE);
        binding4.tvCoin3.setVisibility(View.VISIBLE);
        binding4.dayChecked4.setVisibility(View.GONE);
        binding4.tvCoin4.setVisibility(View.VISIBLE);
        binding4.dayChecked5.setVisibility(View.GONE);
        binding4.tvCoin5.setVisibility(View.VISIBLE);
        binding4.dayChecked6.setVisibility(View.GONE);
        binding4.tvCoin6.setVisibility(View.VISIBLE);
        binding4.dayChecked7.setVisibility(View.GONE);
        binding4.tvCoin7.setVisibility(View.VISIBLE);
    }

    /**
     * 绑定监听
     */
    @SuppressLint("CheckResult")
    private void bindListeners() {

        binding4.getRoot().setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        binding4.btnClose.setOnClickListener(v -> dismiss());

        // throttleFirst keeps the first tap and ignores further taps for two seconds, so a double
        // tap cannot send two check-in requests.
        RxView.clicks(binding4.btnAction)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The label set in bindView decides the role: "签到" before today's check-in and
                    // "分享" after it.
                    if (TextUtils.equals(binding4.btnAction.getText().toString(), "签到")) {
                        if (listener != null) {
                            listener.onPrimaryAction(this);
                        } else {
                            // 签到
                            signIn(signData, false);
                        }
                    } else {
                        if (listener != null) {
                            listener.onSecondaryAction(this);
                        } else {
                            // Closes first; the share image loads asynchronously and opens its own
                            // dialog when it is ready.
                            dismiss();
                            loadShareQrCode();
                        }
                    }
                });
        // Checks in and, on success, goes on to load the share image.
        RxView.clicks(binding4.btnSignShare)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (listener != null) {
                        listener.onShareAction(this);
                    } else {
                        // 签到并分享
                        signIn(signData, true);
                    }
                });
    }

    /**
     * 加载分享图片
     */
    private void loadShareQrCode() {
        String url = ApiUrls.getShareImageUrl();
        LazyHeaders.Builder builder = new LazyHeaders.Builder();
        // The stored cookie travels as a request header; wrapping the URL in a GlideUrl with
        // LazyHeaders makes Glide send it.
        builder.addHeader("Cookie", SpConfig.getInstance().getCookie());
        LazyHeaders headers = builder.build();
        GlideUrl glideUrl = new GlideUrl(url, headers);
        com.bumptech.glide.Glide.with(getContext()).load(glideUrl).asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                        // A null bitmap and a failed load both end in the same failure toast.
                        if (bitmap != null) {
                            showShareDialog(bitmap);
                        } else {
                            ToastUtil.showShort("分享失败");
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        ToastUtil.showShort("分享失败");
                    }
                });
    }

    @Override
    public void dismiss() {
        // Clears the request's disposables, if a check-in was started, before the dialog closes.
        if (signRequest != null) {
            signRequest.clearDisposables();
        }
        super.dismiss();
    }

    /**
     * 更新页面视图
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void bindView(DialogSignBinding binding) {
        binding4 = binding;
        // Listeners are bound before the null check so the close button works even without data.
        bindListeners();
        if (signData == null) {
            return;
        }
        // Day N's coin label reads currencyMap under the string key of N.
        binding4.tvCoin1.setText("+" + signData.currencyMap.get("1"));
        binding4.tvCoin2.setText("+" + signData.currencyMap.get("2"));
        binding4.tvCoin3.setText("+" + signData.currencyMap.get("3"));
        binding4.tvCoin4.setText("+" + signData.currencyMap.get("4"));
        binding4.tvCoin5.setText("+" + signData.currencyMap.get("5"));
        binding4.tvCoin6.setText("+" + signData.currencyMap.get("6"));
        binding4.tvCoin7.setText("+" + signData.currencyMap.get("7"));

        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Already signed: the reward line shows tomorrow's amount, sign-and-share is hidden, the
        // store link appears and the action button turns into a share button.
        if (signData.isSignedToday) {
            binding4.tvCheckInDays.setText("你已连续签到 " + signData.checkInDays + " 天，今日已签到");
            sb.clear();
            sb.append("明日签到可获得 ")
                    .append(String.valueOf(signData.receiveCurrencyNum))
                    .append(" 个星火币");
            // The prefix "明日签到可获得 " is eight characters long, so the number starts at index 8. For
            // example, an amount of 15 gives spans from 8 to 10, covering only the digits. Both
            // spans share that range.
            sb.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(2131099693)),
                    8, String.valueOf(signData.receiveCurrencyNum).length() + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new RelativeSizeSpan(1.33f),
                    8, String.valueOf(signData.receiveCurrencyNum).length() + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            binding4.tvReward.setText(sb);
            binding4.btnSignShare.setVisibility(View.GONE);
            binding4.tvGoStore.setVisibility(View.VISIBLE);
            binding4.tvGoStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.build("/coin/store2/NearbyStoreActivity").navigate();
                }
            });
            binding4.btnAction.setVisibility(View.VISIBLE);
            binding4.btnAction.setText("分享");
        } else {
            // Not signed yet: the reward line shows today's amount and both buttons are offered.
            binding4.tvGoStore.setVisibility(View.GONE);
            binding4.tvCheckInDays.setText("你已连续签到 " + signData.checkInDays + " 天");
            sb.clear();
            sb.append("今天签到可获得 ")
                    .append(String.valueOf(signData.receiveCurrencyNum))
                    .append(" 个星火币");
            // This prefix is also eight characters long, so the offsets of 8 still mark exactly
            // the number.
            sb.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(2131099693)),
                    8, String.valueOf(signData.receiveCurrencyNum).length() + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new RelativeSizeSpan(1.33f),
                    8, String.valueOf(signData.receiveCurrencyNum).length() + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding4.tvReward.setText(sb);

            binding4.btnSignShare.setVisibility(View.VISIBLE);
            binding4.btnAction.setVisibility(View.VISIBLE);
            binding4.btnAction.setText("签到");
        }
        highlightCheckDays(signData.checkCount);
    }

    /**
     * Only stores the data; the views are filled later in bindView.
     */
    protected SignDialog(Context context, SignDataModel signData) {
        super(context);
        this.signData = signData;
    }

    /**
     * 按钮点击回调
     */
    public interface SignDialogListener {
        void onPrimaryAction(SignDialog dialog);
        void onSecondaryAction(SignDialog dialog);
        void onShareAction(SignDialog dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sign;
    }

    /**
     * Both share buttons send the same bitmap, scaled to width 720 and encoded as PNG. Only the
     * last argument differs: 1 for the timeline button and 0 for the session button. Each button
     * closes the share dialog after sharing.
     */
    private void showShareDialog(Bitmap bitmap) {
        new WxShareDialog(getContext()) {

            @Override
            public void bindView(WxShareDialogBinding binding) {
                super.bindView(binding);
                binding.btnShareTimeline.setOnClickListener(v1 -> {
                    RechargeManager.getInstance().shareImage(PhotoUtils.toPngBytes(
                            PhotoUtils.scaleToWidth(bitmap,720)), 1);
                    dismiss();
                });
                binding.btnShareSession.setOnClickListener(v1 -> {
                    RechargeManager.getInstance().shareImage(PhotoUtils.toPngBytes(
                            PhotoUtils.scaleToWidth(bitmap,720)), 0);
                    dismiss();
                });
            }
        }.show();
    }

    private void signIn(SignDataModel data, boolean doShareAction) {
        if (data == null) {
            return;
        }
        // A new request object per call replaces the previous one, so dismiss clears only the
        // latest.
        signRequest = new NearbyApi2();
        // The loading dialog is closed in both callbacks.
        LoadingDialog.show(getContext(), null);
        signRequest.receiveCoins(new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                LoadingDialog.dismiss();
                // The amount shown comes from the model held when the request started; the Boolean
                // result is not read.
                ToastUtil.showShort("签到成功，已获得 " + data.receiveCurrencyNum + " 个星火币");
                // Closes this dialog, and the share image is loaded only when the sign-and-share
                // button started the request.
                SignDialog.this.dismiss();
                if (doShareAction) {
                    loadShareQrCode();
                }
            }

            @Override
            public void onError2(String errorCode, String errorMessage) {
                // On failure this dialog stays open and the server's message is shown.
                LoadingDialog.dismiss();
                ToastUtil.showShort(errorMessage);
            }
        });
    }

}

/*
 * A confirmation dialog with a close action and a button that requests a verification code for the
 * mobile number stored as a tag on the second text view. The request goes through NearbyApi2 with
 * a ConfirmAccreditCallback, and startCountdown shows a 60-second countdown on that same button.
 * Its subscriptions are added to a CompositeDisposable that is created in bindView and disposed in
 * onStop, so the countdown only runs between those calls.
 */
package com.ixvoro.android.nearby.widget;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.databinding.ConfirmAccreditDialogBinding;
import com.ixvoro.android.nearby.model.request.SendVerifyReqModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class AffirmDialog extends CommonAlertDialog<ConfirmAccreditDialogBinding> {

    private NearbyApi2 api;

    /**
     * Emits 0, 1, 2, ... each second and maps each value n to 60 - n, so the button shows 60
     * first. take(61) stops after 0 and completes, which puts the prompt text and blue colour
     * back. Requires subscriptions to be non-null, meaning bindView has run and onStop has not.
     */
    void startCountdown(ConfirmAccreditDialogBinding binding) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(aLong -> 60 - aLong.intValue())
                .take(61)
                .subscribe(new Observer<Integer>() {

                    @Override
                    public void onNext(Integer aLong) {
                        binding.thirdTextView.setText(String.valueOf(aLong));
                        binding.thirdTextView.setTextColor(getContext().getResources().getColor(R.color.text_desc));
                    }

                    @Override
                    public void onComplete() {
                        binding.thirdTextView.setText("获取验证码");
                        binding.thirdTextView.setTextColor(getContext().getResources().getColor(R.color.blue));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets onStop cancel the countdown before it
                        // updates views of a stopped dialog.
                        subscriptions.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        binding.thirdTextView.setText("获取验证码");
                        binding.thirdTextView.setTextColor(getContext().getResources().getColor(R.color.blue));
                    }
                });
    }

    private CompositeDisposable subscriptions;

    @Override
    protected void onStop() {
        if (api != null) {
            api = null;
        }
        if (subscriptions != null && !subscriptions.isDisposed()) {
            // A disposed CompositeDisposable cannot accept new disposables, so it is nulled here
            // and bindView creates a fresh one on the next start.
            subscriptions.dispose();
            subscriptions = null;
        }
        super.onStop();
    }

    @SuppressLint("CheckResult")
    @Override
    public void bindView(ConfirmAccreditDialogBinding binding) {
        // Runs on every onStart, because CommonAlertDialog calls bindView from there. The api and
        // subscriptions are created only if onStop has cleared them or they were never set.
        clearWindowFlags();
        if (api == null) {
            api = new NearbyApi2();
        }
        if (subscriptions == null) {
            subscriptions = new CompositeDisposable();
        }
        RxView.clicks(binding.firstTextView).subscribe(o -> dismiss());
        RxView.clicks(binding.thirdTextView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The mobile number is read from the view tag, so the tag must be set before
                    // the click; a null tag throws here. An empty string stops the request.
                    final String mobile = binding.secondTextView.getTag().toString();
                    if (TextUtils.isEmpty(mobile)) return;
                    SendVerifyReqModel req = new SendVerifyReqModel();
                    req.mobile = mobile;
                    req.type = "1231";
                    api.sendCaptcha(req, new ConfirmAccreditCallback(this, binding));
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.confirm_accredit_dialog;
    }

    protected AffirmDialog() {
        super(null);
    }
}

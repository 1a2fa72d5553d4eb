/*
 * Dialog asking the user to accept the privacy terms. An agree action reports true and a decline
 * action reports false through ConfirmListener, and both dismiss the dialog. Another action only
 * dismisses it, and another opens the policy page. The body text carries clickable links to the
 * user agreement and the privacy policy. Callers chain newInstance, setListener and show.
 */
package com.ixvoro.android.nearby.ui.login;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixvoro.android.nearby.databinding.DialogPrivacyPolicyConfirmationBinding;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

/**
 * 隐私政策确认弹窗
 *
 */
public class PrivacyPolicyConfirmationDialog extends DialogFragment implements View.OnClickListener {

    private DialogPrivacyPolicyConfirmationBinding binding;

    /**
     * Held only in this field, so it may be null when none was set; every callback call is guarded
     * for that.
     */
    private ConfirmListener listener;

    public static PrivacyPolicyConfirmationDialog newInstance() {
        return new PrivacyPolicyConfirmationDialog();
    }

    /**
     * Uses the class name as the fragment tag.
     */
    public void show(@NonNull FragmentManager manager) {
        super.show(manager, PrivacyPolicyConfirmationDialog.class.getName());
    }

    @Override
    public void onClick(View v) {
        // Of the ids handled here, one reports true and one reports false before dismissing. A
        // third only dismisses without notifying the listener, so the caller's checkbox stays
        // unchanged. The last opens the detail page without closing the dialog.
        switch (v.getId()) {
            case 2131297454:
                if (null != listener) {
                    listener.onConfirmed(true);
                }
                dismiss();
                break;
            case 2131297478:
                dismiss();
                break;
            case 2131297530:
                if (null != listener) {
                    listener.onConfirmed(false);
                }
                dismiss();
                break;
            case 2131297674:
                // No URL_TYPE extra is passed, so PrivacyPolicyDetailActivity falls back to its
                // USER_PROTOCOL default.
                Router.build("/login/PrivacyPolicyDetailActivity").navigate();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        binding = DialogPrivacyPolicyConfirmationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replaces the dialog window's default background with a transparent one, so only the
        // inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only these two views are registered with this click handler.
        binding.secondTextView.setOnClickListener(this);
        binding.firstTextView.setOnClickListener(this);

        String privacyText = binding.thirdTextView.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(privacyText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouteBuilder policyRoute = Router.build("/login/PrivacyPolicyDetailActivity");
                policyRoute.withInt(PrivacyPolicyDetailActivity.URL_TYPE, PrivacyPolicyDetailActivity.USER_PROTOCOL);
                policyRoute.navigate();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#007aff"));
                ds.setUnderlineText(true);
            }
        };
        // As on the login screen, each span covers the 8-character bracketed title found in the
        // text.
        int testIndex = privacyText.indexOf("《用户服务协议》");
        ssb.setSpan(clickableSpan, testIndex, testIndex + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouteBuilder policyRoute = Router.build("/login/PrivacyPolicyDetailActivity");
                policyRoute.withInt(PrivacyPolicyDetailActivity.URL_TYPE, PrivacyPolicyDetailActivity.PRIVACY_POLICY);
                policyRoute.navigate();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#007aff"));
                ds.setUnderlineText(true);
            }
        };
        int testIndex1 = privacyText.indexOf("《用户隐私政策》");
        ssb.setSpan(clickableSpan1, testIndex1, testIndex1 + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Needed for taps on the spans to reach their ClickableSpans.
        binding.thirdTextView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.thirdTextView.setText(ssb);
    }

    /**
     * Returns this so the call can be chained between newInstance and show.
     */
    public PrivacyPolicyConfirmationDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ConfirmListener {
        void onConfirmed(boolean isAgree);
    }
}

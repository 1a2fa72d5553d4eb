/*
 * Shows a dialog fragment with a title, a message, an optional reject reason and one or two
 * buttons. The builder-style setters only store values; updateContent copies them into the views
 * once, from onViewCreated, so they must be set before the fragment's view is created. onStart
 * makes the dialog non-cancelable, 85% of the screen wide and centered. Either button runs its
 * listener and then dismisses.
 */
package com.ixvoro.android.nearby.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvoro.android.nearby.databinding.DialogSiteLockedBinding;

public class SiteLockedDialog extends AppCompatDialogFragment implements View.OnClickListener {

    private DialogSiteLockedBinding binding;

    private String title;

    private String cancelText;
    private String message;

    private String rejectReason;

    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public static SiteLockedDialog newInstance() {
        return new SiteLockedDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the stored texts and listeners, which are not saved to a
        // Bundle, across configuration changes.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The app's R is written out in full because the imported R is the AppCompat one.
        binding = DataBindingUtil.inflate(inflater, com.ixvoro.android.nearby.R.layout.dialog_site_locked, null, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Neither outside taps nor back press close it; only the buttons do.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(2131099928);
                WindowManager.LayoutParams params = window.getAttributes();
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Width is 85% of the display width, e.g. 1080 px gives 918 px.
                int width = (int) (dm.widthPixels * 0.85f);

                params.width = width;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;

                window.setAttributes(params);

                window.setWindowAnimations(R.style.Animation_AppCompat_Dialog);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.cancelButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        updateContent();
    }

    @Override
    public void onClick(View v) {
        // The tapped button's listener runs first, then the dialog is dismissed for either button,
        // even when no listener is set.
        if (v == binding.confirmButton) {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        }
        if (v == binding.cancelButton) {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        }
        dismiss();
    }

    public SiteLockedDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Delegates with a null text, so the button keeps its layout text and any earlier custom
     * cancel text is cleared.
     */
    public SiteLockedDialog setCancelListener(View.OnClickListener cancelListener) {
        return setCancelButton(null, cancelListener);
    }

    public SiteLockedDialog setCancelButton(String text, View.OnClickListener cancelListener) {
        this.cancelText = text;
        this.cancelListener = cancelListener;
        return this;
    }

    public SiteLockedDialog setDialogTitle(String dialogTitle) {
        this.title = dialogTitle;
        return this;
    }

    public SiteLockedDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public SiteLockedDialog setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
        return this;
    }

    /**
     * Adds the fragment under its class name as tag; commit schedules the transaction, so the view
     * does not exist yet when this returns.
     */
    public SiteLockedDialog showDialog(FragmentManager fm) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, SiteLockedDialog.class.getName());
        ft.commit();
        return this;
    }

    private void updateContent() {
        // A cancel listener switches to the two-button layout; without one, only the confirm
        // button is shown.
        if (cancelListener != null) {
            binding.confirmButton.setText("取消");
            binding.cancelButton.setVisibility(View.VISIBLE);
        } else {
            binding.confirmButton.setText("知道了");
            binding.cancelButton.setVisibility(View.GONE);
        }

        // Null fields leave the layout's own texts in place.
        if (title != null)
            binding.titleText.setText(title);
        if (message != null)
            binding.messageText.setText(message);
        if (cancelText != null)
            binding.cancelButton.setText(cancelText);

        if (rejectReason != null) {
            ForegroundColorSpan redColorSpan = new ForegroundColorSpan(0xFFFF0000);
            String s = "审核失败原因：" + rejectReason;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
            // The span covers indices 0 to 7, exactly the 7-character prefix, so only the label
            // turns red and the reason keeps the default color.
            spannableStringBuilder.setSpan(redColorSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.rejectReasonText.setText(spannableStringBuilder);
        }

    }
}

/*
 * Asks the user to fill in the missing digits of a phone number that is given as a pattern.
 * bindView turns phonePattern into a row of views: each '*' becomes a 40dp numeric input box, and
 * every other character becomes a fixed label. Tapping secondText joins the row back into a string
 * and passes it to onPhoneEntered. Tapping firstText calls closeDialog. Both callbacks dismiss the
 * dialog and hide the keyboard, and subclasses may override them. Because the dialog cannot be
 * cancelled by the back key or an outside tap, these two buttons are its only exits.
 */
package com.ixvoro.android.nearby.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.databinding.ManuallyCompletePhoneLayoutBinding;
import com.ixvoro.android.nearby.helper.KeyboardUtil;

public class ManuallyCompletePhoneDialog extends CommonAlertDialog<ManuallyCompletePhoneLayoutBinding> {
    /**
     * Read in bindView; set it before that runs. Null or empty builds no boxes.
     */
    public String phonePattern;

    /**
     * Protected, so instances come from subclasses.
     */
    protected ManuallyCompletePhoneDialog() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.manually_complete_phone_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.clearWindowFlags();
        if(this.getWindow() != null){
            this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // Together with setCancelable(false), this blocks both outside taps and the back key,
        // leaving firstText and secondText as the only ways to close.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        // The keyboard is raised as soon as the dialog is created, so the user can type into the
        // boxes right away.
        KeyboardUtil.showKeyboard(getWindow().getDecorView());
    }

    @Override
    public void bindView(ManuallyCompletePhoneLayoutBinding binding) {
        binding.firstText.setOnClickListener(v -> closeDialog(binding));
        binding.secondText.setOnClickListener(v -> {
            StringBuilder builder = new StringBuilder();
            // Children are read in order, so the result follows the pattern's order. Each TextView
            // child adds its trimmed text, and a blank one adds '*' so that every position keeps
            // one character. For example, children showing "1", "3" and a blank give "13*".
            for (int i = 0; i < binding.container.getChildCount(); i++) {
                View view = binding.container.getChildAt(i);
                if (view instanceof TextView) {
                    String value = ((TextView) view).getText().toString().trim();
                    if (TextUtils.isEmpty(value)) {
                        value = "*";
                    }
                    builder.append(value);
                }
            }
            onPhoneEntered(binding, builder.toString());
        });
        // A null or empty pattern adds no children. For example, the pattern "1**" adds the label
        // "1" followed by two input boxes.
        if (!TextUtils.isEmpty(phonePattern)) {
            for (int i = 0; i < phonePattern.length(); i++) {
                char ch = phonePattern.charAt(i);
                switch (ch) {
                    case '*':
                        // One input box stands for each missing digit and accepts numeric input
                        // only.
                        EditorLimitText editText = new EditorLimitText(context);
                        editText.setTextSize(16);
                        editText.setGravity(Gravity.CENTER);
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        editText.setBackgroundResource(R.drawable.manually_complete_phone_text_view_default_bg);
                        editText.setTextColor(context.getResources().getColor(R.color.Blue));
                        // Boxes are a fixed 40 by 40 dp with a 5dp left gap. Labels wrap their
                        // content and sit 3dp apart, so the boxes line up between the fixed
                        // characters.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dpToPx(context, 40), DensityUtils.dpToPx(context, 40));
                        params.leftMargin = DensityUtils.dpToPx(context, 5);
                        editText.setLayoutParams(params);
                        binding.container.addView(editText);
                        break;
                    default:
                        TextView textView = new TextView(context);
                        textView.setTextSize(16);
                        textView.setText(String.valueOf(ch));
                        textView.setGravity(Gravity.CENTER);
                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params2.leftMargin = DensityUtils.dpToPx(context, 3);
                        textView.setLayoutParams(params2);
                        binding.container.addView(textView);
                        break;
                }
            }
        }
    }

    protected void closeDialog(ManuallyCompletePhoneLayoutBinding binding) {
        dismiss();
        KeyboardUtil.hideKeyboard(binding.getRoot());
    }

    protected void onPhoneEntered(ManuallyCompletePhoneLayoutBinding binding, String phone) {
        dismiss();
        KeyboardUtil.hideKeyboard(binding.getRoot());
    }
}

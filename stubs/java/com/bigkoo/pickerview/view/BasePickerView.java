// Stand-in for Android-PickerView 3.2's BasePickerView (com.bigkoo.pickerview.view): a bottom sheet with cancel and submit over the screen.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The picker: a title bar (cancel left, submit right) over a row of wheels. show() lays it at the
 * bottom of the activity's content over a dimmed screen (a tap outside cancels when allowed), or
 * in a Dialog in dialog mode. Submit reports the choice through onSubmit, then both buttons dismiss.
 */
public abstract class BasePickerView {
    protected final Context context;
    /** The row the subclass puts its wheels in. */
    protected final LinearLayout wheels;
    private final LinearLayout sheet;
    private final FrameLayout overlay;
    private final boolean dialogMode;
    private Dialog dialog;
    private boolean showing;

    protected BasePickerView(Context context, Style style) {
        this.context = context;
        this.dialogMode = style.dialog;
        sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(style.bgColor);
        sheet.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(style.titleBgColor);
        bar.addView(button(style.cancelText, style.cancelColor, v -> dismiss()),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView submit = button(style.submitText, style.submitColor, v -> {
            onSubmit();
            dismiss();
        });
        submit.setGravity(Gravity.END);
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        sheet.addView(bar);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        sheet.addView(wheels);
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        if (style.outSideCancelable) {
            overlay.setOnClickListener(v -> dismiss());
        }
    }

    /** The choice was submitted. */
    protected abstract void onSubmit();

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        if (dialogMode) {
            dialog = new Dialog(context);
            dialog.setContentView(sheet);
            // A dialog closed by itself (back) lets its sheet go; one closed by dismiss() has already.
            dialog.setOnDismissListener(d -> {
                if (d == dialog) {
                    showing = false;
                    dialog = null;
                    detachSheet();
                }
            });
            dialog.show();
            return;
        }
        Activity activity = activity(context);
        ViewGroup content = activity.findViewById(android.R.id.content);
        overlay.addView(sheet, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        return showing;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null) {
            Dialog closing = dialog;
            dialog = null;
            closing.dismiss();
            detachSheet();
            return;
        }
        if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        detachSheet();
    }

    /** Takes the sheet off the overlay or dialog holding it, so that the next show() can add it again. */
    private void detachSheet() {
        if (sheet.getParent() != null) {
            ((ViewGroup) sheet.getParent()).removeView(sheet);
        }
    }

    private TextView button(String text, int color, View.OnClickListener onClick) {
        TextView button = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTextColor(color);
        button.setOnClickListener(onClick);
        return button;
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("a picker outside dialog mode needs an activity");
        }
        return (Activity) context;
    }

    /** The look shared by both pickers' builders. */
    public static class Style {
        public String cancelText = "取消";
        public String submitText = "确定";
        public int cancelColor = 0xff057dff;
        public int submitColor = 0xff057dff;
        public int bgColor = Color.WHITE;
        public int titleBgColor = 0xfff5f5f5;
        public boolean dialog;
        public boolean outSideCancelable = true;
    }
}

/*
 * A base for data-binding dialogs: subclasses give a layout id and fill views in bindView.
 * onCreate inflates that layout straight into the window's decor view, and onStart then passes the
 * binding to bindView, so bindView runs again each time the dialog is started. The window helpers
 * change the dialog window after it exists.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.hprint.R;

public abstract class CommonAlertDialog<T extends ViewDataBinding> extends AlertDialog {

    protected Context context;
    /**
     * Set in onCreate; it is null until then, and bindView is the first hook where it can be used.
     */
    protected T binding;

    public CommonAlertDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CommonAlertDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * The window helpers do nothing when getWindow() returns null.
     */
    public void applyAnimations(@StyleRes int animations) {
        if (getWindow() != null) {
            getWindow().setWindowAnimations(animations);
        }
    }

    public void setGravity(int gravity) {
        if (getWindow() != null) {
            getWindow().setGravity(gravity);
        }
    }

    public void setWindowSize(int width, int height) {
        if (getWindow() != null) {
            getWindow().setLayout(width, height);
        }
    }

    /**
     * Removes decor padding and uses MATCH_PARENT width so the layout spans the full screen width
     * with a transparent background.
     */
    protected void setupWindow() {
        if (getWindow() != null) {
            Window window = getWindow();
            window.setBackgroundDrawableResource(R.color.transparent);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    /**
     * Lets the soft keyboard appear for input fields; unlike the helpers above, it does not check
     * the window for null.
     */
    protected void clearWindowFlags() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with attachToRoot true into the decor view replaces setContentView.
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), (ViewGroup) getWindow().getDecorView(), true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        bindView(binding);
    }

    public abstract int getLayoutId();

    public abstract void bindView(T binding);
}

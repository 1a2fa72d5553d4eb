/*
 * Shows Material snackbars in two forms. One is a pending-package notice with a look action, an
 * extra dismiss button and a timed dismissal. The other is a styled general-purpose snackbar. Only
 * the pending-package snackbar is kept in the static field, so dismissSnackbar closes that one and
 * never the general one.
 */
package com.ixvoro.android.nearby.helper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarHelper {

    private static Snackbar snackbar;

    /**
     * 关闭snackbar
     */
    public static void dismissSnackbar() {
        if (snackbar != null) {
            final boolean isShown = snackbar.isShown();
            if (isShown) {
                snackbar.dismiss();
            }
        }
    }

    /**
     * 待出库包裹提示
     */
    public static void showPendingPackages(int pendingCount, View rootView, String mobilePhone, int durationSecond) {
        // Zero or negative counts show nothing and log no event.
        if (pendingCount <= 0) {
            return;
        }

        Analytics.logEventWithContext(rootView.getContext(), "click_event_one_multiple_show");

        snackbar = Snackbar.make(rootView, "该用户仍有" + pendingCount + "个包裹待出库", Snackbar.LENGTH_INDEFINITE)
                .setAction("去查看", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Analytics.logEventWithContext(rootView.getContext(), "click_event_one_multiple_quick_look");
                        RouteBuilder builder = Router.build("/outbound/OutBoundListActivity");
                        builder.putExtra("numberKey", mobilePhone);
                        builder.putExtra("pickTyp", "tel");
                        builder.navigate();
                    }
                });

        //这里更改部分比较特殊，需要对文字和按钮重新布局
        Snackbar.SnackbarLayout snackbarView = (Snackbar.SnackbarLayout) snackbar.getView();

        // Inflates the extra close button from a layout resource; its click handler reads the
        // static field when clicked, so it dismisses whichever pending-package snackbar is current
        // at that moment.
        Button btnDismiss = (Button) LayoutInflater.from(snackbarView.getContext()).inflate(2131493344, null);
        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The button goes in at index 2 of the snackbar's first child LinearLayout, after its
        // first two children, which that layout must already contain.
        params.gravity = Gravity.CENTER_VERTICAL;
        ((LinearLayout) snackbarView.getChildAt(0)).addView(btnDismiss, 2, params);

        // After showing, a dismiss is scheduled on rootView durationSecond seconds later, e.g. 5
        // gives 5000 ms; the method reference binds this snackbar instance, so the timer never
        // closes a newer one.
        snackbar.show();

        //停留指定秒后消失
        rootView.postDelayed(snackbar::dismiss, (durationSecond * 1000L));
    }

    public static void showSnackbar(View view, String title, String actionTitle,
                                    View.OnClickListener listener) {
        // Uses a local snackbar, not the static field, so dismissSnackbar cannot close it.
        Snackbar snackbar = Snackbar.make(view, title, Snackbar.LENGTH_LONG)
                .setAction(actionTitle, listener);
        // Background and message colors come from app resources; the action text color is the
        // fixed hex value below.
        snackbar.getView().setBackgroundColor(view.getContext().getResources().getColor(2131099940));
        snackbar.getView().setBackgroundColor(view.getContext().getResources().getColor(2131099940));
        ((TextView) (snackbar.getView().findViewById(R.id.snackbar_text))).setTextColor(view.getContext().getResources().getColor(2131099692));
        snackbar.setActionTextColor(Color.parseColor("#FF5090ED"));
        snackbar.show();
    }
}

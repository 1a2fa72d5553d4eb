/*
 * Has no content of its own. initView builds the share dialog and shows it at once, and the
 * activity finishes as soon as the dialog is dismissed. Each of the two buttons passes the "url"
 * extra to RechargeManager.share, with scene 0 or 1, and then dismisses the dialog, which also
 * ends the activity.
 */
package com.ixvoro.android.nearby.ui.share;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ActivityShareBinding;
import com.ixvoro.android.nearby.databinding.WxShareDialogBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.wallet.recharge.RechargeManager;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.WxShareDialog;

/**
 * Shares the web page of a banner's "share://" link (extra "url") to a WeChat chat or the moments,
 * chosen in the share dialog; closes with the dialog.
 */
public class WXShareActivity extends AppCompatActivity implements BaseView<ActivityShareBinding> {

    private WxShareDialog shareDialog;

    @Override
    public void initView() {
        // May be null if the extra is missing; it is passed on unchanged.
        String url = getIntent().getStringExtra("url");
        shareDialog = new WxShareDialog(this) {
            @Override
            public void onBindContent(WxShareDialogBinding binding) {
                binding.friendLayout.setOnClickListener(v -> {
                    RechargeManager.getInstance().share(url, 0);
                    dismiss();
                });
                binding.momentsLayout.setOnClickListener(v -> {
                    RechargeManager.getInstance().share(url, 1);
                    dismiss();
                });
            }
        };
        // Set before show, so every dismissal finishes the activity, including the one made by the
        // buttons.
        shareDialog.setOnDismissListener(dialog -> finish());
        shareDialog.show();
    }

    @Override
    public void initBinding(ActivityShareBinding binding) {
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public String getActivityTitle() {
        return "分享";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }
}

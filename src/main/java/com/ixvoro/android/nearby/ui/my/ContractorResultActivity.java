/*
 * Shows the outcome of a contractor application from a ContractorStatusResModel passed in the
 * "model" parcelable extra. When the extra is present, the status name goes into the second text,
 * and the status code chooses the image and the message. Tapping the first image shows an
 * official-account QR code dialog, which is created once, reused, and dismissed on destroy. The
 * remaining BaseView methods delegate to ActivityHelper.
 */
package com.ixvoro.android.nearby.ui.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.databinding.ActivityContractorResultBinding;
import com.ixvoro.android.nearby.model.response.ContractorStatusResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.OfficialAccountQrCodeDialog;

import java.io.IOException;

/**
 * 承包商申请结果页
 */
public class ContractorResultActivity extends AppCompatActivity implements BaseView {


    public ActivityContractorResultBinding binding;

    /**
     * Created on the first tap of the first image and reused after that.
     */
    private OfficialAccountQrCodeDialog qrCodeDialog;

    @Override
    public void initView() {
        ContractorStatusResModel model = getIntent().getParcelableExtra("model");
        // Without the extra, nothing is set and the layout's defaults stay on screen.
        if (model != null) {
            binding.secondText.setText(model.statusName);
            // Only the codes "10", "30" and "40" change the image and the message. Any other code
            // shows just the status name.
            switch (model.statusCode) {
                case "10":
                    // Code "10" changes the image and text only when the information has been
                    // filled in. Otherwise the defaults stay.
                    if (model.hasFillInInformation) {
                        binding.secondImage.setBackground(getResources().getDrawable(2131230970));
                        binding.firstText.setText(getResources().getString(2131755066));
                    }
                    break;
                case "30":
                    binding.secondImage.setBackground(getResources().getDrawable(2131230972));
                    // %1s and %2s are %s with a minimum width of 1 and 2, so the portal name and
                    // the mobile number from the cached site info print as they are. The HTML is
                    // converted to a styled Spanned before it is shown.
                    Spanned spanned = TextUtil.fromHtmlCompat(String.format("<div>开通成功，请登录<b><font color='#5090ED'>%1s</font></b>操作</div>" +
                            "<div> 账号:%2s</div><div>注：找回密码可点击登录框右下角的“忘记密码”</div>", "portal.example", SiteManager.getInstance().getSiteInfo().mobile));
                    binding.firstText.setText(spanned);
                    break;
                case "40":
                    binding.secondImage.setBackground(getResources().getDrawable(2131230971));
                    binding.firstText.setText("若要重启，请联系分公司负责人");
                    break;
            }
        }
        binding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qrCodeDialog == null) {
                    qrCodeDialog = new OfficialAccountQrCodeDialog(ContractorResultActivity.this);
                }
                // A tap while the dialog is already open does nothing, because show is called only
                // when it is not showing.
                if (!qrCodeDialog.isShowing()) {
                    qrCodeDialog.show();
                }
            }
        });
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, because a dialog still showing when its
        // activity is destroyed leaks its window.
        if (qrCodeDialog != null && qrCodeDialog.isShowing()) {
            qrCodeDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return 2131492907;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityContractorResultBinding) binding;
    }


    @Override
    public String getActivityTitle() {
        return this.getResources().getString(2131755041);
    }

    @Override
    public void openPage(Activity currentActivity, String pageName) {
        ActivityHelper.openPage(this, currentActivity, pageName);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String destDir, Bitmap image) throws IOException {
        return ActivityHelper.saveImage(this, destDir, image);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public void onSoftEvent(boolean visible, View view) {
        ActivityHelper.onSoftEvent(this, visible, view);
    }
}

/*
 * Confirms that a mail-order service was opened, with the message chosen by the type extra that
 * FillRelatedInfoActivity passes. For type LING the subtitle is shown; for any other value or a
 * missing extra it is hidden. Tapping the title text opens the main route, the rest of BaseView is
 * forwarded to ActivityHelper, and no presenter is used.
 */
package com.ixvoro.android.nearby.ui.post;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ActivityMailSuccessBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.Router;

import java.io.IOException;

public class MailOrderSuccessActivity extends AppCompatActivity implements BaseView {
    private ActivityMailSuccessBinding binding;
    /**
     * Kept from the intent in initView and tested with the same case-sensitive LING comparison as
     * the form page.
     */
    private String mailOrderType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mail_success;
    }

    @Override
    public String getActivityTitle() {
        return "开通成功";
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        // The binding must already be set by initBinding, because both branches below write
        // through it.
        mailOrderType = getIntent().getStringExtra("type");
        if (TextUtils.equals(mailOrderType, "LING")) {
            binding.tipText.setText("您已成功开通星火寄件服务");
            binding.subtitleText.setVisibility(View.VISIBLE);
        } else {
            binding.tipText.setText("您已成功开通SP寄件服务");
            binding.subtitleText.setVisibility(View.GONE);

        }

        binding.subtitleText.setOnClickListener(view -> {
        });
        // The title text is the way back to the main route; this activity does not finish itself
        // here.
        binding.titleText.setOnClickListener(view -> Router.build("/main/MainActivity").open());


    }

    @Override
    public void initBinding(ViewDataBinding dataBinding) {
        binding = (ActivityMailSuccessBinding) dataBinding;

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void onSoftEvent(boolean onShow, View anchor) {
        ActivityHelper.onSoftEvent(this, onShow, anchor);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    /**
     * 保存图片
     */
    @Override
    public boolean saveImage(String fileName, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, fileName, bitmap);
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
    public void openPage(Activity activity, String uri) {
        ActivityHelper.openPage(this, activity, uri);
    }
}

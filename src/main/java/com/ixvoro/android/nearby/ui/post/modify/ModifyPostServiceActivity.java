/*
 * Switches the site's mail-order service to the type given in the intent extra "type". LING asks
 * for an account username and password, and any other value asks for an SP bind code; neither form
 * is prefilled. getActivityTitle reads the extra into changeToType, and initView branches on it to
 * show one layout, attach watchers that select textView once input is complete, and set the submit
 * handler. Submitting sends a ModifyPostServiceReqModel through ModifyPostServicePresenter. On
 * success, onResult stores the new type in the cached site info and opens ServiceActivity when
 * that route exists.
 */
package com.ixvoro.android.nearby.ui.post.modify;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityReplacePostBinding;
import com.ixvoro.android.nearby.model.request.ModifyPostServiceReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.my.ServiceActivity;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.route.RouteManager;
import com.ixvoro.android.route.Router;

import java.io.IOException;

/**
 * 替换寄件服务
 */
public class ModifyPostServiceActivity extends AppCompatActivity implements BaseView, ModifyPostServiceView, TextWatcher {
    public static final String title1 = "更换为星火寄件";
    public static final String title2 = "更换为SP寄件";
    private ActivityReplacePostBinding binding;
    private ModifyPostServicePresenter presenter;
    /**
     * Read from the intent in getActivityTitle, so initView and onResult depend on that call
     * coming first. A missing extra stays null and selects the SP form and title2.
     */
    public String changeToType;

    @Override
    public String getActivityTitle() {
        changeToType = getIntent().getStringExtra("type");
        if (TextUtils.equals(changeToType, "LING")) {
            return title1;
        } else {
            return title2;
        }
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_replace_post;
    }

    @Override
    public void initBinding(ViewDataBinding dataBinding) {
        binding = (ActivityReplacePostBinding) dataBinding;
    }

    @Override
    public void initPresenter() {
        presenter = new ModifyPostServicePresenter(this);
    }

    @Override
    public void initView() {
        if (TextUtils.equals(changeToType, "LING")) {
            binding.firstLayout.setVisibility(View.VISIBLE);
            binding.secondLayout.setVisibility(View.GONE);
            // The activity is the watcher for both fields. Since nothing is prefilled, textView
            // stays unselected until both fields have text.
            binding.firstEditText.addTextChangedListener(this);
            binding.secondEditText.addTextChangedListener(this);

            binding.textView.setOnClickListener(v -> {
                String username = binding.firstEditText.getText().toString();
                String password = binding.secondEditText.getText().toString();
                // setSelected does not block clicks, so empty input is checked again here and the
                // tap is dropped silently.
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    return;
                }
                ModifyPostServiceReqModel reqModel = new ModifyPostServiceReqModel();
                // mailOrderType carries the target type in both branches, so the request names the
                // service to switch to alongside its credentials or code.
                reqModel.mailOrderType = changeToType;
                reqModel.username = username;
                reqModel.password = password;
                presenter.modifyPostService(reqModel);
            });
        } else {
            binding.firstLayout.setVisibility(View.GONE);
            binding.secondLayout.setVisibility(View.VISIBLE);

            // Selects textView whenever the SP code field holds any text.
            binding.thirdEditText.addTextChangedListener(new SequenceTextWatcher() {
                @Override
                protected void onInputChanged(CharSequence input) {
                    if (TextUtils.isEmpty(input.toString())) {
                        binding.textView.setSelected(false);
                    } else {
                        binding.textView.setSelected(true);
                    }
                }
            });

            binding.textView.setOnClickListener(v -> {
                String spCode = binding.thirdEditText.getText().toString();
                if (TextUtils.isEmpty(spCode)) {
                    return;
                }
                ModifyPostServiceReqModel reqModel = new ModifyPostServiceReqModel();
                reqModel.mailOrderType = changeToType;
                reqModel.spBindCode = spCode;
                presenter.modifyPostService(reqModel);
            });
        }
    }

    @Override
    public void onResult() {
        // Writes the target type into the cached SiteInfo and saves it back. A later
        // ModifyBindCodeActivity, which reads mailOrderType for its title and form, then shows the
        // form for the new service.
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        siteInfo.mailOrderType = changeToType;
        SiteManager.getInstance().setSiteInfo(siteInfo);

        ToastUtil.showShort("更换成功");

        // Navigation happens only when a route for ServiceActivity is registered; otherwise the
        // screen stays open after the toast.
        if (RouteManager.getInstance().findRoute(ServiceActivity.class) != null) {
            Router.build("/my/ServiceActivity").navigate();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(binding.firstEditText.getText().toString()) &&
                !TextUtils.isEmpty(binding.secondEditText.getText().toString())) {
            binding.textView.setSelected(true);
        } else {
            binding.textView.setSelected(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public Context getViewContext() {
        // Supplies the Context for the presenter's loading dialog.
        return this;
    }

    // Shared BaseView behaviour is delegated to ActivityHelper
    @Override
    public void handleActivity(Activity activity, String text) {
        ActivityHelper.handleActivity(this, activity, text);
    }

    @Override
    public void configureMenu(Menu menu) {
        ActivityHelper.configureMenu(this, menu);
    }

    @Override
    public boolean saveBitmap(String path, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveBitmap(this, path, bitmap);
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
    public String convertText(String text) {
        return ActivityHelper.convertText(this, text);
    }

    @Override
    public void onSoftEvent(boolean visible, View view) {
        ActivityHelper.onSoftEvent(this, visible, view);
    }
}

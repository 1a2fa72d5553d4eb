/*
 * Edits the site's mail-order binding. For the LING order type it edits an account username and
 * password; for any other type it edits a single SP bind code. Both forms are prefilled from the
 * cached site info. getActivityTitle reads the order type into the type field, and initView then
 * branches on that field to show one of the two layouts, attach the matching watchers and set the
 * submit handler on textView. A tap builds a ModifyBindCodeReqModel from the visible fields and
 * passes it to ModifyBindCodePresenter, which calls onModifyResult back on success.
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
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityModifyKeyBinding;
import com.ixvoro.android.nearby.model.request.ModifyBindCodeReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;

import java.io.IOException;

/**
 * 修改星火寄件信息或重新绑定SP码
 */
public class ModifyBindCodeActivity extends AppCompatActivity implements BaseView, ModifyBindCodeView, TextWatcher {
    /**
     * getActivityTitle returns title1 for the LING type and title2 for every other type.
     * TextUtils.equals is null-safe, so a missing mailOrderType also yields title2.
     */
    public static final String title1 = "修改编码及密钥";
    public static final String title2 = "重新绑定SP码";
    private ActivityModifyKeyBinding binding;
    private ModifyBindCodePresenter presenter;
    /**
     * Set by getActivityTitle, so initView relies on that call having run first. If type is still
     * null, the comparison is false and the SP-code form is shown.
     */
    public String type;

    @Override
    public String getActivityTitle() {
        type = SiteManager.getInstance().getSiteInfo().mailOrderType;
        if (TextUtils.equals("LING", type)) {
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
        return R.layout.activity_modify_key;
    }

    @Override
    public void initBinding(ViewDataBinding dataBinding) {
        binding = (ActivityModifyKeyBinding) dataBinding;
    }

    @Override
    public void initPresenter() {
        presenter = new ModifyBindCodePresenter(this);
    }

    @Override
    public void initView() {
        if (TextUtils.equals("LING", type)) {
            binding.layoutFirst.setVisibility(View.VISIBLE);
            binding.layoutSecond.setVisibility(View.GONE);
            // The activity itself is the watcher for both fields. onTextChanged marks textView
            // selected only while both fields are non-empty.
            binding.editFirst.addTextChangedListener(this);
            binding.editSecond.addTextChangedListener(this);

            String username = SiteManager.getInstance().getSiteInfo().mailOrderAccountUsername;
            String passwrod = SiteManager.getInstance().getSiteInfo().mailOrderAccountPassword;
            // Prefilling happens after the watchers are attached, so each setText runs
            // onTextChanged. Writing the username alone leaves textView unselected because
            // editSecond is still empty; writing the password then selects it if both stored
            // values are non-empty.
            binding.editFirst.setText(username);
            // setText(null) leaves the field empty, so the cursor is moved to the end only when a
            // username is stored.
            if (username != null) {
                binding.editFirst.setSelection(username.length());
            }
            binding.editSecond.setText(passwrod);
            binding.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String username = binding.editFirst.getText().toString();
                    String password = binding.editSecond.getText().toString();
                    // setSelected does not block clicks, so emptiness is checked again here and
                    // the tap is ignored without any message.
                    if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                        return;
                    }
                    // Only username and password are filled; spBindCode keeps its default.
                    ModifyBindCodeReqModel reqModel = new ModifyBindCodeReqModel();
                    reqModel.username = username;
                    reqModel.password = password;
                    presenter.modifyBindCode(reqModel);
                }
            });
        } else {
            String spCode = SiteManager.getInstance().getSiteInfo().spBindCode;
            binding.layoutFirst.setVisibility(View.GONE);
            binding.layoutSecond.setVisibility(View.VISIBLE);
            // Attached before the stored code is written, so the setText below reaches this
            // watcher like typed input. textView is selected whenever the field holds any text.
            binding.editThird.addTextChangedListener(new SequenceTextWatcher() {
                @Override
                protected void onInputChanged(CharSequence input) {
                    if (TextUtils.isEmpty(input.toString())) {
                        binding.textView.setSelected(false);
                    } else {
                        binding.textView.setSelected(true);
                    }
                }
            });
            binding.editThird.setText(spCode);
            // Same null guard as the username: the cursor moves to the end only when a code is
            // stored.
            if (spCode != null) {
                binding.editThird.setSelection(spCode.length());
            }
            binding.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String spCode = binding.editThird.getText().toString();
                    if (TextUtils.isEmpty(spCode)) {
                        return;
                    }
                    ModifyBindCodeReqModel reqModel = new ModifyBindCodeReqModel();
                    // Only spBindCode is sent; username and password keep their defaults.
                    reqModel.spBindCode = spCode;
                    presenter.modifyBindCode(reqModel);
                }
            });
        }
    }

    @Override
    public void onModifyResult() {
        ToastUtil.showShort("修改成功");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(binding.editFirst.getText().toString()) &&
                !TextUtils.isEmpty(binding.editSecond.getText().toString())) {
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
        // Supplies the Context on which the presenter shows its loading dialog.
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

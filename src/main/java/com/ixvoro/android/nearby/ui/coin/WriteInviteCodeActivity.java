/*
 * Screen for entering an invite code. The submit button is enabled only when the trimmed input is
 * non-empty and the raw length is 7 or 11, and pressing it sends the trimmed code through the
 * presenter. On success the screen finishes with RESULT_OK and returns resModel.beInvitedName as
 * the "data" extra. On error it shows a dialog and stays open, so the code can be edited and sent
 * again.
 */
package com.ixvoro.android.nearby.ui.coin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ActivityWriteInviteCodeBinding;
import com.ixvoro.android.nearby.model.request.WriteInviteCodeReqModel;
import com.ixvoro.android.nearby.model.response.WriteInviteResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;

import java.io.IOException;

public class WriteInviteCodeActivity extends AppCompatActivity implements BaseView<ActivityWriteInviteCodeBinding>, WriteInviteCodeView {

    private WriteInviteCodePresenterImpl presenter;
    /**
     * Assigned in initBinding, which must run before initView uses it.
     */
    private ActivityWriteInviteCodeBinding binding;

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new WriteInviteCodePresenterImpl(this);
    }

    @Override
    public void initView() {
        binding.inviteCodeInput.addTextChangedListener(new SequenceTextWatcher() {
            @Override
            protected void onInputChanged(CharSequence value) {
                // Empty or whitespace-only input keeps submit disabled.
                if (TextUtils.isEmpty(binding.inviteCodeInput.getText().toString().trim())) {
                    binding.submitButton.setEnabled(false);
                } else {
                    // The length check uses the raw text, not the trimmed value; 7 or 11
                    // characters enable submit, while 10 or 12, for example, keep it disabled.
                    int length = binding.inviteCodeInput.getText().toString().length();
                    if (length == 11 || length == 7) {
                        binding.submitButton.setEnabled(true);
                    } else {
                        binding.submitButton.setEnabled(false);
                    }
                }
            }
        });
        binding.submitButton.setOnClickListener(view -> {
            WriteInviteCodeReqModel req = new WriteInviteCodeReqModel();
            // The code is trimmed before sending, matching the emptiness check above.
            req.inviteCode = binding.inviteCodeInput.getText().toString().trim();
            presenter.submitInviteCode(req);
        });
    }

    /**
     * This overload belongs to the view contract. The framework's setResult(int, Intent), called
     * inside it, is a different method, and the presenter only passes a non-null model here.
     */
    @Override
    public void setResult(WriteInviteResModel resModel) {
        Intent intent = new Intent();
        intent.putExtra("data", resModel.beInvitedName);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void setResultError(String message) {
        // The dialog only informs; the input is kept, so the user can edit it and resubmit.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("知道了", null)
                .show();
    }

    @Override
    public void initBinding(ActivityWriteInviteCodeBinding binding) {
        this.binding = binding;
    }

    @Override
    public String getActivityTitle() {
        return "填写注册邀请码";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_write_invite_code;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    /**
     * The remaining BaseView methods delegate to ActivityHelper with this activity.
     */
    @Override
    public String resolveTitle(String s) {
        return ActivityHelper.resolveTitle(this, s);
    }

    @Override
    public void onSoftEvent(boolean show, View comfirmBtn) {
        ActivityHelper.onSoftEvent(this, show, comfirmBtn);
    }

    @Override
    public void openPage(Activity activity, String module) {
        ActivityHelper.openPage(this, activity, module);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String s, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, s, bitmap);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

}

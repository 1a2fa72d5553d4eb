/*
 * Screen where the user types or pastes waybill codes and submits them as an intercept import. The
 * primary button sends the whole text, tagged "intercept", to InterceptImportPresenter, which
 * calls back onImportResult with one result per code; that method counts successes and failures
 * and shows them in a dialog. The secondary button pastes clipboard text at the cursor, tapping
 * the container clears the text, and the menu item opens the intercept list screen. initBinding
 * must run before initView, which reads the binding at once; the presenter is read only when the
 * primary button is clicked.
 */
package com.ixvoro.android.nearby.ui.intercept;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityInterceptImportBinding;
import com.ixvoro.android.nearby.model.request.InterceptWaybillImportReqModel;
import com.ixvoro.android.nearby.model.response.InterceptWaybillImportResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.Router;

import java.io.IOException;
import java.util.List;

public class InterceptImportActivity extends AppCompatActivity implements BaseView<ActivityInterceptImportBinding>, InterceptImportView {
    /**
     * Created in initPresenter; getPresenter exposes it as a Destroyable.
     */
    private InterceptImportPresenter presenter;
    private ActivityInterceptImportBinding binding;

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new InterceptImportPresenter(this);
    }

    @Override
    public void initView() {
        binding.primaryTextView.setOnClickListener(view -> {
            // The text is sent as one string, with no splitting or trimming on this side.
            String billCodes = binding.editText.getText().toString();
            // isEmpty only rejects zero length, so text made only of spaces or newlines is still
            // sent.
            if (TextUtils.isEmpty(billCodes)) {
                ToastUtil.showShort("内容为空");
                return;
            }
            InterceptWaybillImportReqModel req = new InterceptWaybillImportReqModel();
            req.billCodes = billCodes;
            // Every import from this screen uses the fixed type code "intercept".
            req.billTypeCode = "intercept";
            presenter.importWaybills(req);
        });
        // Inserts the clipboard text at the cursor
        binding.secondaryTextView.setOnClickListener(view -> {
            String text = TextUtil.getClipboardText();
            Editable editable = binding.editText.getText();
            // getSelectionEnd is the end of any selected range, so selected text is kept and the
            // clip goes after it rather than replacing it.
            int where = binding.editText.getSelectionEnd();
            editable = editable.insert(where, text);
            // Editable.insert edits in place and returns the same object; setText then resets the
            // cursor, which is why the next line restores it.
            binding.editText.setText(editable);
            // Puts the cursor just past the pasted text: a cursor at 3 and a 10-character clip
            // leave it at 13.
            binding.editText.setSelection(where + text.length());
        });
        binding.containerLayout.setOnClickListener(v -> {
            // Tapping the container clears the whole input.
            binding.editText.setText(null);
        });
    }

    @Override
    public void onImportResult(List<InterceptWaybillImportResModel> models) {
        if (models != null) {
            StringBuilder failMessage = new StringBuilder();
            int successCount = 0;
            int failCount = 0;
            for (InterceptWaybillImportResModel model : models) {
                if (model.success) {
                    successCount++;
                } else {
                    failCount++;

                    failMessage.append(model.billCode);
                    failMessage.append("（");
                    failMessage.append(model.msg);
                    failMessage.append("）");

                    failMessage.append("\n");
                }
            }

            // The failure count and lines are added only when failCount > 0, so a full success
            // shows just the success count and an empty list shows a count of 0.
            new AlertDialog.Builder(this)
                    .setMessage("成功导入" + successCount + "条"
                            + (failCount > 0 ? "," + "失败" + failCount + "条" + "\n" + failMessage.toString() : ""))
                    .setPositiveButton("知道了", null)
                    .show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu item routes to the list screen; any other item gets the default handling.
        if (item.getItemId() == R.id.action_item) {
            Router.build("/intercept/InterceptListActivity").navigate();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // onPrepareOptionsMenu runs each time the menu is prepared, so this check stops the menu
        // resource being inflated more than once.
        if (menu.findItem(R.id.action_item) == null) {
            getMenuInflater().inflate(R.menu.nearby_intercept, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void initBinding(ActivityInterceptImportBinding binding) {
        this.binding = binding;
    }

    /**
     * These BaseView methods pass straight through to ActivityHelper with this activity.
     */
    @Override
    public void openPage(Activity activity, String className) {
        ActivityHelper.openPage(this, activity, className);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String title, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, title, bitmap);
    }

    /**
     * This method and enableVoiceRecognize return fixed values here, while the list screen asks
     * ActivityHelper.
     */
    @Override
    public boolean appendMode() {
        return true;
    }

    @Override
    public boolean enableVoiceRecognize() {
        return true;
    }

    @Override
    public String getActivityTitle() {
        return "拦截件导入";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intercept_import;
    }

    /**
     * The presenter uses this Context for its loading dialog.
     */
    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String resolveTitle(String fallback) {
        return ActivityHelper.resolveTitle(this, fallback);
    }

    @Override
    public void onSoftEvent(boolean show, View activeView) {
        ActivityHelper.onSoftEvent(this, show, activeView);
    }
}

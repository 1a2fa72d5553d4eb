/*
 * This screen attaches one problem report to a batch request that arrives as a parcelable under
 * "data" in the launching intent. The user picks a courier and a problem type from dialogs, which
 * the presenter fills after loading them, and picking a type pre-fills the reason with that type's
 * example text. Submit requires both picks, builds a BatchProblemOrderReqModel, sets it on the
 * batch request and sends it through the presenter. On success the screen returns RESULT_OK and
 * finishes. When no couriers are returned, it offers a binding page and reloads the couriers once
 * that page returns OK.
 */
package com.ixvoro.android.nearby.ui.problem.batch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityBatchProblemBinding;
import com.ixvoro.android.nearby.model.request.BatchHandleReqModel;
import com.ixvoro.android.nearby.model.request.BatchProblemOrderReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.Q9CourierResModel;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.nearby.widget.SingleChoiceDialogEx;
import com.ixvoro.android.route.Router;

import java.io.IOException;
import java.util.List;

public class BatchProblemActivity extends AppCompatActivity implements BaseView<ActivityBatchProblemBinding>, BatchProblemView {

    private ActivityBatchProblemBinding binding;
    /**
     * The presenter is created in initPresenter, and the click listeners set up in initView call
     * it.
     */
    private BatchProblemPresenterImpl presenter;

    /**
     * Each dialog is created once and reused, and every load replaces its items and callback.
     */
    private SingleChoiceDialogEx<Q9CourierResModel> courierDialog;
    /**
     * Both selections stay null until the user picks from a dialog, and submit refuses to proceed
     * while either is null.
     */
    private Q9CourierResModel selectedCourier;
    private SingleChoiceDialogEx<CodeInfoResModel> rejectReasonDialog;
    private CodeInfoResModel selectedRejectReason;

    /**
     * The courier is checked first, so with nothing picked only the courier prompt appears.
     */
    private void submit() {
        if (selectedCourier == null) {
            ToastUtil.showShort("请选择小件员");
            return;
        }
        if (selectedRejectReason == null) {
            ToastUtil.showShort("请选择问题件类型");
            return;
        }
        // The launching intent must carry a BatchHandleReqModel under "data", because the problem
        // detail is written into that same object.
        BatchHandleReqModel handleReqModel = getIntent().getParcelableExtra("data");
        BatchProblemOrderReqModel problemOrderReqModel = new BatchProblemOrderReqModel();
        problemOrderReqModel.courierCode = selectedCourier.courierCode;
        problemOrderReqModel.problemTypeCode = selectedRejectReason.code;
        problemOrderReqModel.problemTypeName = selectedRejectReason.name;
        // The reason is sent as typed and may be empty. It starts as the chosen type's example
        // unless the user edits it.
        problemOrderReqModel.reason = binding.etReason.getText().toString();
        handleReqModel.waybillProblemDetail = problemOrderReqModel;
        presenter.submitBatch(handleReqModel);
    }

    @Override
    public void batchProblem() {
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        ToastUtil.showShort("提交问题件成功");
        finish();
    }

    @Override
    public void batchProblemFailed(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new BatchProblemPresenterImpl(this);
    }

    @Override
    public void initView() {
        // Tapping a field starts a load, and the matching onLoad callback is what shows the
        // dialog.
        courierDialog = new SingleChoiceDialogEx<>(this).setTitle("请选择快递员");
        rejectReasonDialog = new SingleChoiceDialogEx<>(this).setTitle("请选择问题件类型");
        binding.tvCourier.setOnClickListener(v -> {
            presenter.loadCouriers();
        });
        binding.tvProblemType.setOnClickListener(v -> {
            presenter.loadRejectReasons();
        });
        binding.btnSubmit.setOnClickListener(v -> submit());
        binding.etReason.addTextChangedListener(new SequenceTextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onInputChanged(CharSequence text) {
                // Shows the current length against 40. For example, 12 characters display as
                // "12/40".
                binding.tvReasonCount.setText(text.toString().length() + "/40");
            }
        });
    }

    @Override
    public void loadCourierFailed(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void loadRejectReasonFailed(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1232 matches the request code used when opening the courier binding page from
        // onLoadCourier.
        if (requestCode == 1232 && resultCode == RESULT_OK) {
            //绑定快递员账号返回后重新加载
            presenter.loadCouriers();
        }
    }

    @Override
    public void onLoadCourier(List<Q9CourierResModel> response) {
        // A null or empty list cannot fill the dialog, so the user is asked to bind an account
        // first. That prompt cannot be dismissed by tapping outside it or pressing back.
        if (response != null && response.size() > 0) {
            courierDialog.setItemsWithCallback(response, (courier) -> {
                selectedCourier = courier;
                binding.tvCourier.setText(courier.name);
            });
            // The check keeps a repeated tap from calling show on a dialog that is already open.
            if (!courierDialog.isShowing()) courierDialog.show();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("您需要先绑定蓝鲸快递员账号")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去绑定", (dialog, which) ->
                            Router.build("/my/courier/add/AddNewCourierActivity").navigateForResult(this, 1232))
                    .setCancelable(false)
                    .show();
        }
    }


    @Override
    public void onLoadRejectReason(List<CodeInfoResModel> response) {
        rejectReasonDialog.setItemsWithCallback(response, (reason) -> {
            selectedRejectReason = reason;
            binding.tvProblemType.setText(reason.name);
            // Choosing a type replaces any typed reason with the type's example and moves the
            // cursor to the end of it.
            binding.etReason.setText(reason.example);
            binding.etReason.setSelection(binding.etReason.getText().length());
        });
        if (!rejectReasonDialog.isShowing()) rejectReasonDialog.show();
    }

    @Override
    public void initBinding(ActivityBatchProblemBinding binding) {
        this.binding = binding;
    }

    @Override
    public String getActivityTitle() {
        return "提交问题件";
    }

    /**
     * These remaining BaseView methods forward to ActivityHelper with this activity.
     */
    @Override
    public void openPage(Activity context, String classPath) {
        ActivityHelper.openPage(this, context, classPath);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_problem;
    }

    @Override
    public boolean saveImage(String name, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, name, bitmap);
    }

    @Override
    public void onSoftEvent(boolean isKeypadShown, View contentView) {
        ActivityHelper.onSoftEvent(this, isKeypadShown, contentView);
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

/*
 * Screen for reporting a problem parcel: the user picks a courier and a problem type, edits the
 * reason and submits. Each lookup and the final request go through a SubmitPresenter, which
 * answers through the ProblemSubmitView callbacks. initView picks the mode from whether the intent
 * carries a goods item under the key "model". With an item, the bill code and company are fixed;
 * without one, the user types the bill code and picks a company from a locally stored list. The
 * chosen courier and problem type gate the submit button, and on success the updated item is
 * returned to the caller as the result.
 */
package com.ixvoro.android.nearby.ui.problem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.ActivityProblemSubmitBinding;
import com.ixvoro.android.nearby.model.request.BillProblemReqModel;
import com.ixvoro.android.nearby.model.request.GetLastCourierReqModel;
import com.ixvoro.android.nearby.model.request.Q9CourierReqModel;
import com.ixvoro.android.nearby.model.response.BatchProblemItemResModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.CourierVoResModel;
import com.ixvoro.android.nearby.model.response.GoodsListItemResModel;
import com.ixvoro.android.nearby.model.response.Q9CourierResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.ExpressCompanyDialog;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.nearby.widget.SingleChoiceDialogEx;
import com.ixvoro.android.route.Router;

import java.io.IOException;
import java.util.List;

public class ProblemSubmitActivity extends AppCompatActivity implements BaseView,
        ProblemSubmitView, TextWatcher {

    /**
     * Created in initPresenter; every lookup and the submit request go through it.
     */
    private SubmitPresenter presenter;
    private ActivityProblemSubmitBinding binding;
    /**
     * Item being reported, read from the intent or created empty in initView; in the empty case
     * the bill code watcher and the company picker fill it in.
     */
    private GoodsListItemResModel goodsItem;
    /**
     * Created once in initView; each load of problem types replaces its items.
     */
    private SingleChoiceDialogEx<CodeInfoResModel> rejectReasonDialog;
    private SingleChoiceDialogEx<Q9CourierResModel> courierDialog;
    /**
     * Courier picked in the dialog or prefilled by onGetLastCourier; while it is null the submit
     * button stays disabled and submit stops with a toast.
     */
    private Q9CourierResModel courier;
    /**
     * Problem type picked in its dialog; submit copies its code and name into the request.
     */
    private CodeInfoResModel rejectReason;
    /**
     * Built only after the express companies load from the local database, so it stays null when
     * an item was passed in, and company taps before the load finishes do nothing.
     */
    private ExpressCompanyDialog expressCompanyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem_submit;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public String getActivityTitle() {
        return "提交问题件";
    }

    /**
     * Asks for the couriers of the current bill and company; called on each courier tap and after
     * a courier account is bound, with the answer arriving in onLoadCourier.
     */
    public void getQ9Courier() {
        Q9CourierReqModel requestModel = new Q9CourierReqModel();
        requestModel.billCode = goodsItem.billCode;
        requestModel.expressCompanyCode = goodsItem.expressCompanyCode;
        presenter.loadCourier(requestModel);
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityProblemSubmitBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new ProblemSubmitPresenter<>(this);
    }

    /**
     * Relies on presenter already existing from initPresenter, since both branches may call it.
     */
    @Override
    public void initView() {
        goodsItem = (GoodsListItemResModel) getIntent().getSerializableExtra("model");
        // No item in the intent means free entry: companies are loaded, bill code input is enabled
        // and the company row opens the picker.
        if (goodsItem == null) {
            goodsItem = new GoodsListItemResModel();
            presenter.loadExpressCompanies();
            binding.etBillCode.setEnabled(true);
            binding.ivCompanyArrow.setVisibility(View.VISIBLE);
            binding.llCompany.setOnClickListener(view -> {
                if (expressCompanyDialog != null && !expressCompanyDialog.isShowing()) {
                    expressCompanyDialog.show();
                }
            });
            // Keeps goodsItem.billCode in step with typing, because submit sends goodsItem's bill
            // code and not the field text.
            binding.etBillCode.addTextChangedListener(new SequenceTextWatcher() {
                @Override
                protected void onInputChanged(CharSequence text) {
                    goodsItem.billCode = text.toString();
                }
            });
        } else {
            binding.etBillCode.setEnabled(false);
            binding.ivCompanyArrow.setVisibility(View.GONE);
            binding.llCompany.setOnClickListener(null);
            // A positive submitProblemCount means a problem was reported before, so the last
            // courier used is fetched to prefill the courier; null or zero skips this.
            if (goodsItem.submitProblemCount != null && goodsItem.submitProblemCount > 0) {
                GetLastCourierReqModel requestModel = new GetLastCourierReqModel();
                requestModel.billCode = goodsItem.billCode;
                presenter.loadLastCourier(requestModel);
            }
        }
        binding.etBillCode.setText(goodsItem.billCode);

        binding.ivCompanyLogo.setImageResource(AppConstants.getCourierIconRes(goodsItem.expressCompanyCode));
        binding.tvCompanyName.setText(goodsItem.expressCompanyName);

        courierDialog = new SingleChoiceDialogEx<Q9CourierResModel>(this).setTitle("请选择快递员");

        rejectReasonDialog = new SingleChoiceDialogEx<CodeInfoResModel>(this).setTitle("请选择问题件类型");

        // Each tap fetches fresh data, and the dialog opens only when the answer arrives.
        binding.tvCourier.setOnClickListener(view -> getQ9Courier());
        binding.tvProblemType.setOnClickListener(view -> presenter.loadRejectReasons());

        binding.btnSubmit.setOnClickListener(view -> submit());

        binding.etReason.addTextChangedListener(new SequenceTextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            protected void onInputChanged(CharSequence text) {
                // Shows the typed length against 40, e.g. 12 typed characters display as 12/40.
                binding.tvReasonCount.setText(text.toString().length() + "/40");
            }
        });
        // The activity watches both labels, so every label text set by a pick re-runs
        // onTextChanged and re-evaluates the submit button.
        binding.tvProblemType.addTextChangedListener(this);
        binding.tvCourier.addTextChangedListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Matches the request code used when onLoadCourier opens the courier binding page.
            case 1232:
                // a courier account was just bound, reload the courier list
                if (resultCode == RESULT_OK) {
                    getQ9Courier();
                }
                break;
        }
    }

    @Override
    public void openPage(Activity activity, String str) {
        ActivityHelper.openPage(this, activity, str);
    }

    @Override
    public String resolveTitle(String str) {
        return ActivityHelper.resolveTitle(this, str);
    }

    @Override
    public void onGetLastCourier(CourierVoResModel model) {
        // A null answer leaves any courier already chosen in place; the assignment compiles
        // because CourierVoResModel is a Q9CourierResModel.
        if (model != null) {
            courier = model;
            binding.tvCourier.setText(courier.name);
        }
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean appendMode() {
        return true;
    }

    @Override
    public boolean enableVoiceRecognize() {
        return true;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void onLoadCourier(List<Q9CourierResModel> courierResModels) {
        // A null or empty list means no courier account is bound. A non-cancelable prompt offers
        // the binding page, opened for result 1232, and a successful bind reloads the list through
        // onActivityResult.
        if (courierResModels == null || courierResModels.size() <= 0) {
            //弹框提示去绑定
            new AlertDialog.Builder(this)
                    .setMessage("您需要先绑定星辰快递员账号")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去绑定", (dialogInterface, i) -> Router.build("/my/courier/add/AddNewCourierActivity").startForResult(ProblemSubmitActivity.this, 1232))
                    .setCancelable(false)
                    .show();
        } else {
            // The pick callback replaces the chosen courier, and setting the label refreshes the
            // submit button.
            courierDialog.setItemsWithCallback(courierResModels, courier -> {
                this.courier = courier;
                binding.tvCourier.setText(courier.name);
            });
            // Skips show when the dialog is already visible, e.g. when a repeated tap returns a
            // second list.
            if (!courierDialog.isShowing()) {
                courierDialog.show();
            }
        }
    }

    @Override
    public void onLoadRejectReason(List<CodeInfoResModel> codeInfoResModels) {
        // Picking a type also fills the reason with the type's example text and puts the cursor at
        // its end; a null example skips the cursor move.
        this.rejectReasonDialog.setItemsWithCallback(codeInfoResModels, rejectReason -> {
            this.rejectReason = rejectReason;
            binding.tvProblemType.setText(rejectReason.name);
            binding.etReason.setText(rejectReason.example);
            if (rejectReason.example != null) {
                binding.etReason.setSelection(rejectReason.example.length());
            }
        });
        if (!rejectReasonDialog.isShowing()) {
            rejectReasonDialog.show();
        }
    }

    @Override
    public void onSubmitResult() {
        // Prefers the item from the intent; in free-entry mode there is none, so it falls back to
        // goodsItem.
        GoodsListItemResModel item = (GoodsListItemResModel) getIntent().getSerializableExtra("model");
        if (item == null) {
            item = goodsItem;
        }
        // Counts this submission: null becomes 1, otherwise the count grows by one, e.g. 2 becomes
        // 3. The item is then marked as a problem and returned under the key "data".
        if (item.submitProblemCount == null) {
            item.submitProblemCount = 1;
        } else {
            item.submitProblemCount++;
        }
        item.problem = true;
        Intent data = new Intent();
        data.putExtra("data", item);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBatchSubmitResult(List<BatchProblemItemResModel> results) {
    }

    @Override
    public boolean saveImage(String str, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, str, bitmap);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Enabled only when both courier and problem type are set; clickable and selected are
        // always switched together.
        if (courier == null || rejectReason == null) {
            binding.btnSubmit.setClickable(false);
            binding.btnSubmit.setSelected(false);
        } else {
            binding.btnSubmit.setClickable(true);
            binding.btnSubmit.setSelected(true);
        }
    }

    @Override
    public void onSoftEvent(boolean show, View view) {
        ActivityHelper.onSoftEvent(this, show, view);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void setExpressCompanyResult(List<ExpressCompanyEntity> expressCompanies) {
        // A picked company's code and name are written into goodsItem, which submit copies into
        // the request, and the company row shows its name and icon.
        expressCompanyDialog = new ExpressCompanyDialog(this, expressCompanies) {
            @Override
            public void onCompanyPicked(ExpressCompanyEntity company, int position) {
                super.onCompanyPicked(company, position);
                goodsItem.expressCompanyCode = company.code;
                goodsItem.expressCompanyName = company.name;

                binding.tvCompanyName.setText(company.name);
                binding.ivCompanyLogo.setImageResource(AppConstants.getCourierIconRes(company.code));
            }
        };
        // Preselects the first company; a null or empty list skips this.
        if (expressCompanies != null && expressCompanies.size() > 0) {
            expressCompanyDialog.selectAt(0);
        }
    }

    /**
     * Checks run in the order courier, problem type, bill code; the first one missing shows a
     * toast and stops the submit.
     */
    public void submit() {

        if (courier == null) {
            ToastUtil.showShort("请选择小件员");
            return;
        }
        if (rejectReason == null) {
            ToastUtil.showShort("请选择问题件类型");
            return;
        }
        // The field is checked, but the request takes goodsItem.billCode, which the watcher or the
        // intent item keeps equal to the field.
        if (TextUtils.isEmpty(binding.etBillCode.getText().toString())) {
            ToastUtil.showShort("请输入运单号");
            return;
        }

        BillProblemReqModel requestModel = new BillProblemReqModel();
        requestModel.expressCompanyCode = goodsItem.expressCompanyCode;
        requestModel.expressCompanyName = goodsItem.expressCompanyName;
        requestModel.statusCode = goodsItem.goodsStatusCode;
        // statusName is filled only when a status code exists; otherwise it stays unset.
        if (goodsItem.goodsStatusCode != null) {
            requestModel.statusName = AppConstants.getPickupStatusText(goodsItem.goodsStatusCode);
        }
        requestModel.billCode = goodsItem.billCode;
        requestModel.reason = binding.etReason.getText().toString();
        requestModel.problemTypeCode = this.rejectReason.code;
        requestModel.problemTypeName = this.rejectReason.name;

        // Courier identity fields come from the chosen courier, whether it was picked or
        // prefilled.
        requestModel.courierName = courier.name;
        requestModel.courierUserId = courier.userId;
        requestModel.q9CourierCode = courier.q9CourierCode;
        requestModel.siteCode = courier.siteCode;

        // On success the presenter calls onSubmitResult, which returns the item and finishes the
        // screen.
        presenter.submitBill(requestModel);
    }
}

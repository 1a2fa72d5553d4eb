/*
 * Builds a list of problem bills by scanning, lets the user set a problem type, reason and courier
 * for each bill, and submits them in one batch. Scans go to presenter.queryAbnormal, and results
 * come back through ProblemView callbacks such as onAbnormalLoaded, onQueryFailed,
 * onCouriersLoaded, onLoadRejectReason and onBatchSubmitResult. A row click records currentBill
 * and currentPosition; the shared reason and courier dialogs then write the chosen values into
 * that bill. The isSubmitting flag keeps one scan query in flight, and the presenter is created in
 * onViewCreated, so it must run before any scan or row click.
 */
package com.ixvoro.android.nearby.ui.problem.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.AlertSoundPlayer;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.databinding.FragmentProblemLayoutBinding;
import com.ixvoro.android.nearby.databinding.ProblemItemLayoutBinding;
import com.ixvoro.android.nearby.model.request.AbnormalReqModel;
import com.ixvoro.android.nearby.model.request.BatchProblemReqModel;
import com.ixvoro.android.nearby.model.request.BillProblemReqModel;
import com.ixvoro.android.nearby.model.request.Q9CourierReqModel;
import com.ixvoro.android.nearby.model.response.AbnormalResModel;
import com.ixvoro.android.nearby.model.response.BatchProblemItemResModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.CourierVoResModel;
import com.ixvoro.android.nearby.model.response.Q9CourierResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.ui.base.BaseScanActivity;
import com.ixvoro.android.nearby.ui.my.courier.add.AddNewCourierActivity;
import com.ixvoro.android.nearby.ui.problem.AbnormalProcessActivity;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;
import com.ixvoro.android.nearby.widget.SingleChoiceDialogEx;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;

import java.util.ArrayList;
import java.util.List;

public class ProblemFragment extends BaseFragment<FragmentProblemLayoutBinding> implements AbnormalProcessActivity.ScanListener, ProblemView {
    /**
     * Assigned in onViewCreated and null before that.
     */
    private ProblemPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_problem_layout;
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    private SingleChoiceDialogEx<CodeInfoResModel> reasonDialog;
    private SingleChoiceDialogEx<Q9CourierResModel> courierDialog;

    /**
     * Together with currentBill, identifies the row targeted by the last courier or reason click;
     * the dialog callbacks write into currentBill and then refresh this position.
     */
    private int currentPosition;
    private BillProblemReqModel currentBill;
    /**
     * Copy of the last non-empty courier list loaded; findCourier matches against it by
     * courierCode.
     */
    private List<Q9CourierResModel> couriers = new ArrayList<>();
    /**
     * True from the start of a scan query until onAbnormalLoaded or onQueryFailed runs, so further
     * scans are ignored in between.
     */
    private boolean isSubmitting;

    private BindingAdapter<ProblemItemLayoutBinding, BillProblemReqModel> adapter = new BindingAdapter<ProblemItemLayoutBinding, BillProblemReqModel>(R.layout.problem_item_layout) {
        @Override
        public void bindItem(ProblemItemLayoutBinding binding, int position) {
            BillProblemReqModel model = getItem(position);
            if (model == null) {
                return;
            }

            // Rows are recycled, so the state from the previous bind is cleared before the new
            // model's values are set.
            binding.reasonEdit.clearChanges();
            binding.billCodeView.setText(null);
            binding.problemTypeView.setText(null);
            binding.reasonEdit.setText(null);

            binding.courierView.setOnClickListener(null);
            binding.reasonView.setOnClickListener(null);

            binding.billCodeView.setText(model.billCode);
            binding.problemTypeView.setText(model.problemTypeName);
            binding.reasonEdit.setText(model.reason);
            // Each edit is written straight back to the model, so the batch submission sends
            // whatever the user last typed.
            binding.reasonEdit.addTextChangedListener(new SequenceTextWatcher() {
                @Override
                protected void onInputChanged(CharSequence text) {
                    model.reason = text.toString();
                }
            });
            binding.courierNameView.setText(model.courierName);

            // The old listener is detached before setChecked; otherwise, restoring the stored
            // value would write into the model this row was previously bound to.
            binding.cancelSignCheckBox.setOnCheckedChangeListener(null);
            binding.cancelSignCheckBox.setChecked(Boolean.TRUE.equals(model.isCancelSign));
            binding.cancelSignCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> model.isCancelSign = isChecked);

            // Calling requestCourier with isShow set to true makes onCouriersLoaded open the
            // courier dialog once the list arrives.
            binding.courierView.setOnClickListener(v -> {
                currentBill = model;
                currentPosition = position;
                requestCourier(null, true);
            });

            binding.reasonView.setOnClickListener(v -> {
                currentBill = model;
                currentPosition = position;
                // onLoadRejectReason shows the reason dialog when the reasons arrive, and the
                // choice is applied to the row remembered here.
                presenter.loadRejectReasons();
            });

            binding.deleteView.setOnClickListener(v -> new AlertDialog.Builder(getActivity())
                    .setMessage("是否删除该单号")
                    .setPositiveButton("确定", (dialog, which) -> {
                        // The row is found by model identity when the user confirms, rather than
                        // by the bound position, because the list may have shifted since binding.
                        int index = adapter.getItems().indexOf(model);
                        if (index >= 0) adapter.removeItem(index);
                        updateScanCount();
                    })
                    .setNegativeButton("取消", null)
                    .show());

            // The fail-reason area is shown only when the model has a non-empty failReason, and is
            // cleared otherwise so recycled rows don't keep old text.
            if (TextUtils.isEmpty(model.failReason)) {
                binding.failReasonLayout.setVisibility(View.GONE);
                binding.failReasonView.setText(null);
            } else {
                binding.failReasonLayout.setVisibility(View.VISIBLE);
                binding.failReasonView.setText(model.failReason);
            }
        }
    };


    /**
     * ------------------------------------------------------------------------
     * Private methods
     * ------------------------------------------------------------------------
     */
    private boolean containsBill(String code) {
        // A null item list is treated as containing no bills.
        if (adapter.getItems() != null) {
            for (BillProblemReqModel model : adapter.getItems()) {
                if (TextUtils.equals(model.billCode, code)) return true;
            }
        }
        return false;
    }

    @SuppressLint("SetTextI18n")
    private void updateScanCount() {
        binding.primaryTextView.setText("已扫描 " + String.valueOf(adapter.getItems() == null ? 0 : adapter.getItems().size()) + "件");
    }

    @Override
    public boolean onBackPressed() {
        // Consumes the back press and asks for confirmation while unsubmitted bills remain; with
        // an empty list, false lets default handling run.
        if (!adapter.isEmpty() && getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage("还有未提交的数据，是否退出？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> getActivity().finish())
                    .show();
            return true;
        }
        return false;
    }

    public void resetState() {
        if (adapter.isEmpty()) return;
        BatchProblemReqModel model = new BatchProblemReqModel();
        // The adapter's own list is placed in the request, not a copy.
        model.list = adapter.getItems();
        presenter.submitBatch(model);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1232 is the request code used when opening AddNewCourierActivity in onCouriersLoaded. On
        // RESULT_OK, couriers are reloaded, and the dialog opens only if the returned show extra
        // is true; it defaults to false, also when data is null.
        if (requestCode == 1232) {
            if (resultCode == Activity.RESULT_OK) {
                boolean show = data != null ? data.getBooleanExtra("show", false) : false;
                requestCourier(null, show);
            }
        }
    }

    @Override
    public void onBatchSubmitResult(List<BatchProblemItemResModel> list) {
        // The adapter's list is cleared in place and refilled with only the failed items, so
        // successful bills leave the list and failed ones stay for correction. For example, 5
        // results with 2 failures leave 2 rows and a dialog showing 3 successes and 2 failures,
        // with one line per failed bill.
        int successCount = 0, failCount = 0;
        StringBuilder failMessage = new StringBuilder();
        List<BillProblemReqModel> itemList = adapter.getItems();
        itemList.clear();
        if (list != null) {
            for (BatchProblemItemResModel model : list) {
                if (!model.successFlag) {
                    itemList.add(model.toAdapterModel());
                    ++failCount;
                    failMessage.append(model.billCode)
                            .append("  错误原因(")
                            .append(model.errMsg)
                            .append(")\n");
                } else {
                    ++successCount;
                }
            }
        }
        if (failCount > 0) {
            new AlertDialog.Builder(getActivity())
                    .setMessage("成功" + successCount + "条,失败" + failCount + "条\n" + failMessage.toString())
                    .setPositiveButton("知道了", (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            ToastUtil.showShort("提交成功");
        }
        // The list was changed directly rather than through adapter methods, so the whole adapter
        // is told to redraw.
        adapter.notifyDataSetChanged();
        updateScanCount();
    }

    @Override
    public void onLoadRejectReason(List<CodeInfoResModel> list) {
        // The callback is replaced on every load so it writes into the currently selected bill;
        // the chosen type's example text becomes the reason, replacing any typed text.
        reasonDialog.setItemsWithCallback(list, model -> {
            currentBill.problemTypeName = model.name;
            currentBill.problemTypeCode = model.code;
            currentBill.reason = model.example;
            refreshItem(currentPosition, currentBill);
        });
        // Prevents a second show call when a reload arrives while the dialog is already open.
        if (!reasonDialog.isShowing()) {
            reasonDialog.show();
        }
    }

    @Override
    public void onLoadCourier(List<Q9CourierResModel> list) {

    }

    @Override
    public void setExpressCompanyResult(List<ExpressCompanyEntity> list) {

    }

    @Override
    public void onQueryFailed() {
        // A failed query restarts the scanner and clears the flag, so another scan can be tried;
        // no row is added.
        if (getActivity() != null) {
            ((BaseScanActivity) getActivity()).startScan();
        }
        isSubmitting = false;
    }

    @Override
    public void onSubmitResult() {
        ToastUtil.showShort("提交成功");
    }

    @Override
    public void onGetLastCourier(CourierVoResModel model) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new ProblemPresenterImpl(this);

        courierDialog = new SingleChoiceDialogEx<>(getActivity());
        courierDialog.setTitle("请选择快递员");

        reasonDialog = new SingleChoiceDialogEx<>(getActivity());
        reasonDialog.setTitle("请选择问题件类型");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        binding.secondaryTextView.setOnClickListener(v -> {
            resetState();
        });

        // Rows are separated by a 2dp divider, converted to pixels for the current screen density.
        binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dpToPx(getViewContext(), 2.0F)));

        // Couriers are loaded once up front without opening the dialog, so that findCourier has a
        // list to match scan results against.
        requestCourier(null, false);
    }

    @Override
    public void onScan(String code) {
        // Duplicates are rejected before the in-flight check, so a repeated code is reported even
        // during a pending query.
        if (containsBill(code)) {
            if (getActivity() != null) {
                AlertSoundPlayer.vibrate(getActivity());
                ((AbnormalProcessActivity) getActivity()).tip("单号重复");
            }
            return;
        }
        if (isSubmitting) return;
        // Set before querying; onAbnormalLoaded or onQueryFailed clears it.
        isSubmitting = true;
        AbnormalReqModel model = new AbnormalReqModel();
        model.type = "problem";
        model.billCode = code;
        presenter.queryAbnormal(model);
    }

    @Override
    public void onCouriersLoaded(List<Q9CourierResModel> courier, boolean isShow) {
        // Only a non-empty list replaces the stored couriers. A null or empty list instead prompts
        // the user to bind a courier account, passing isShow as the show extra; onActivityResult
        // later reads show back from the result.
        if (courier != null && courier.size() > 0) {
            couriers.clear();
            couriers.addAll(courier);
            courierDialog.setItemsWithCallback(courier, model -> {
                // The chosen courier is saved to preferences as JSON, so onAbnormalLoaded can
                // default later scans to it.
                SpConfig.getInstance().setProblemQ9CourierInfo(JsonUtil.toJson(model));
                currentBill.courierName = model.name;
                currentBill.courierCode = model.courierCode;
                currentBill.q9CourierCode = model.q9CourierCode;
                currentBill.siteName = model.siteName;
                currentBill.siteCode = model.siteCode;
                currentBill.courierUserId = model.userId;
                refreshItem(currentPosition, currentBill);
            });
            if (!courierDialog.isShowing() && isShow) {
                courierDialog.show();
            }
        } else {
            // The prompt cannot be dismissed by tapping outside it, so the user must choose one of
            // its two buttons.
            new AlertDialog.Builder(getContext()).setMessage("您需要先绑定示例物流快递员账号")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去绑定", (dialog, which) -> {
                        Intent intent = new Intent(getContext(), AddNewCourierActivity.class);
                        intent.putExtra("show", isShow);
                        startActivityForResult(intent, 1232);
                    })
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * Returns the matching entry from couriers, not the passed object, so only couriers in the
     * current list are used; a null model or an empty courierCode yields null.
     */
    private Q9CourierResModel findCourier(Q9CourierResModel model) {
        if (model == null) return null;
        if (TextUtils.isEmpty(model.courierCode)) return null;
        for (Q9CourierResModel item : couriers) {
            if (item != null) {
                if (TextUtils.equals(model.courierCode, item.courierCode)) {
                    return item;
                }
            }
        }
        return null;
    }

    public void requestCourier(String code, boolean isShow) {
        // A null bill code is passed from every call in this fragment, and the express company
        // code is fixed.
        Q9CourierReqModel q9CourierReqModel = new Q9CourierReqModel();
        q9CourierReqModel.billCode = code;
        q9CourierReqModel.expressCompanyCode = "BESTEXP";
        presenter.queryCourier(q9CourierReqModel, isShow);
    }


    @Override
    public void onAbnormalLoaded(AbnormalResModel model) {
        // The scanner is restarted and a beep played as soon as the query answers, before the row
        // is built.
        if (getActivity() != null) {
            ((AbnormalProcessActivity) getActivity()).startScan();
            AlertSoundPlayer.playBeep(getActivity());
        }
        if (model != null && model.billCode != null) {
            // The newest row before this insert, used as a fallback source for the courier and the
            // problem fields.
            BillProblemReqModel last = adapter.getItem(0);

            BillProblemReqModel itemModel = new BillProblemReqModel();
            itemModel.billCode = model.billCode;
            itemModel.expressCompanyCode = "BESTEXP";
            itemModel.expressCompanyName = "示例物流";


            // The courier is chosen in priority order: the one the server returned, then the one
            // last saved to preferences, then the newest row's courier. The first two count only
            // if findCourier finds them in the loaded list. For example, if the server's courier
            // is missing from the list and none is saved, the new bill copies the previous row's
            // courier.
            Q9CourierResModel courierModel = null;
            if (model.courierVo != null) {
                courierModel = findCourier(model.courierVo);
            }
            if (courierModel == null) {
                String courierModelJson = SpConfig.getInstance().getProblemQ9CourierInfo();
                if (!TextUtils.isEmpty(courierModelJson)) {
                    courierModel = findCourier(JsonUtil.fromJson(courierModelJson, Q9CourierResModel.class));
                }
            }
            if (courierModel == null) {
                if (last != null && !TextUtils.isEmpty(last.courierCode)) {
                    courierModel = last.toQ9Courier();
                }
            }
            if (courierModel != null) {
                itemModel.courierName = courierModel.name;
                itemModel.courierCode = courierModel.courierCode;
                itemModel.q9CourierCode = courierModel.q9CourierCode;
                itemModel.siteName = courierModel.siteName;
                itemModel.siteCode = courierModel.siteCode;
                itemModel.courierUserId = courierModel.userId;
            }
            // The problem type and reason carry over from the newest row, so consecutive bills
            // with the same problem need no re-entry.
            if (last != null) {
                itemModel.problemTypeCode = last.problemTypeCode;
                itemModel.problemTypeName = last.problemTypeName;
                itemModel.reason = last.reason;
            }

            adapter.addItem(0, itemModel);
            updateScanCount();
        }
        // Cleared even when the result is null or has no bill code, so scanning is not left
        // blocked.
        isSubmitting = false;
    }

    private void refreshItem(int position, BillProblemReqModel model) {
        BillProblemReqModel item = adapter.getItem(position);
        if (item == null) return;
        // The row is redrawn only if its position still holds the same bill code, since deletions
        // between the click and the dialog choice can shift rows; otherwise the model is updated
        // but no row is redrawn.
        if (TextUtils.equals(model.billCode, item.billCode)) {
            adapter.notifyItemChanged(position);
        }
    }
}

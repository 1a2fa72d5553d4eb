/*
 * Builds a list of scanned parcels to reject and submits it in one batch request. Each scan
 * arrives through onScan, is checked against the list for duplicates, and is looked up with
 * scanAbnormalMsg of type "reject"; on success it is inserted at the top. Rows can be deleted, or
 * edited through a company dialog and a reason dialog that write into the row stored in
 * selectedItem. The querying flag stops a second lookup from starting until the current one has
 * replied. The company and reason choices are read from the local database when the view is
 * created.
 */
package com.ixvoro.android.nearby.ui.problem.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.base.greendao.entity.RejectReasonEntity;
import com.ixvoro.android.nearby.base.util.AlertSoundPlayer;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.FragmentRejectLayoutBinding;
import com.ixvoro.android.nearby.databinding.RejectItemLayoutBinding;
import com.ixvoro.android.nearby.helper.Analytics;
import com.ixvoro.android.nearby.model.request.AbnormalReqModel;
import com.ixvoro.android.nearby.model.request.BatchRejectReqModel;
import com.ixvoro.android.nearby.model.request.RejectGoodsReqModel;
import com.ixvoro.android.nearby.model.response.AbnormalResModel;
import com.ixvoro.android.nearby.model.response.BatchProblemItemResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.ui.base.BaseScanActivity;
import com.ixvoro.android.nearby.ui.problem.AbnormalProcessActivity;
import com.ixvoro.android.nearby.ui.problem.ProblemHelper;
import com.ixvoro.android.nearby.widget.ExpressCompanyDialog;
import com.ixvoro.android.nearby.widget.SingleChoiceDialogEx;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;

import io.reactivex.Observable;

import java.util.List;

public class RejectFragment extends BaseFragment<FragmentRejectLayoutBinding> implements AbnormalProcessActivity.ScanListener {

    private ExpressCompanyDialog expressCompanyDialog;
    private SingleChoiceDialogEx rejectReasonDialog;

    private NearbyApi2 api = new NearbyApi2();
    /**
     * The row being edited. A row click sets it just before a dialog opens, and that dialog's
     * callback writes into it. selectedPosition is the row's adapter position at bind time.
     */
    private RejectGoodsReqModel selectedItem;
    private int selectedPosition;
    private BindingAdapter<RejectItemLayoutBinding, RejectGoodsReqModel> rejectAdapter = new BindingAdapter<RejectItemLayoutBinding, RejectGoodsReqModel>(R.layout.reject_item_layout) {
        @Override
        public void bindItem(RejectItemLayoutBinding holder, final int position) {

            final RejectGoodsReqModel item = getItem(position);
            if (item == null) return;

            holder.firstText.setText(null);
            holder.secondText.setText(null);
            holder.firstText.setText(item.billCode);
            holder.secondText.setText(item.rejectReason);
            holder.secondIcon.setImageResource(AppConstants.getCourierIconRes(item.expressCompanyCode));

            holder.firstIcon.setOnClickListener(v -> new AlertDialog.Builder(getActivity()).setMessage("是否删除该单号").setPositiveButton("确定", (dialog, which) -> {
                // The row is found again with indexOf instead of the bound position, because rows
                // inserted at the top since binding shift the stored position.
                rejectAdapter.removeItem(rejectAdapter.getItems().indexOf(item));
                updateScannedCount();
            }).setNegativeButton("取消", null).show());
            holder.contentLayout.setOnClickListener(v -> {
                selectedItem = item;
                selectedPosition = position;
                // The isShowing check stops repeated taps from opening the same dialog twice.
                if (!expressCompanyDialog.isShowing()) {
                    expressCompanyDialog.show();
                }
            });
            holder.secondText.setOnClickListener(v -> {
                selectedItem = item;
                selectedPosition = position;
                if (!rejectReasonDialog.isShowing()) {
                    rejectReasonDialog.show();
                }
            });
        }
    };

    /**
     * Set from the start of queryBill until addScannedItem or resumeScan clears it. onScan drops
     * new scans while it is true.
     */
    private boolean querying;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dp2px(getActivity(), 2.0F)));
        binding.recyclerView.setAdapter(rejectAdapter);

        expressCompanyDialog = new ExpressCompanyDialog(getActivity()) {
            @Override
            public void onCompanyPicked(ExpressCompanyEntity entity, int position) {
                super.onCompanyPicked(entity, position);
                if (entity == null) {
                    return;
                }

                // The chosen company code is written into the model from the last row click, and
                // refreshItem then redraws that position.
                selectedItem.expressCompanyCode = entity.getCode();
                refreshItem(selectedPosition, selectedItem);

            }
        };

        rejectReasonDialog = new SingleChoiceDialogEx<RejectReasonEntity>(getActivity()).setCallback(item -> {
            if (item == null) {
                return;
            }

            // Both the code and the display name are stored: the row shows rejectReason, and the
            // whole model goes into the batch request.
            selectedItem.rejectReasonCode = item.code;
            selectedItem.rejectReason = item.name;
            refreshItem(selectedPosition, selectedItem);

        }).setTitle("请选择异常出库原因").setDismissOnSelect(0);

        binding.secondaryTextView.setOnClickListener(v -> submitBatchReject());

        // Both loads run after the dialogs are created, because their results are passed directly
        // into those dialogs.
        resetState();

        loadRejectReasons();

    }

    public void queryBill(String billCode) {
        // Set before the request so that scans arriving in the meantime are ignored by onScan.
        querying = true;
        AbnormalReqModel reqModel = new AbnormalReqModel();
        reqModel.billCode = billCode;
        reqModel.type = "reject";

        LoadingDialog.show(getContext(), null);
        api.scanAbnormalMsg(reqModel, new NearbyApi2.Callback2<AbnormalResModel>() {
            @Override
            public void onSuccess(AbnormalResModel response) {
                LoadingDialog.dismiss();
                addScannedItem(response);
            }

            @Override
            public void onError2(String errorCode, String error) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(error);
                // After a failed lookup, scanning restarts and querying is cleared so the next
                // scan is accepted.
                resumeScan();
            }
        });
    }

    public void resetState() {
        // Reads every express company row on an io thread and passes the list to
        // expressCompanyDialog on the main thread. A failure shows the exception message as a
        // toast.
        Observable.fromCallable(() -> DaoSessionProvider.getDaoSession().getExpressCompanyEntityDao().queryBuilder().list()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(couriers -> expressCompanyDialog.setCompanies(couriers), throwable -> ToastUtil.showShort(throwable.getMessage()));
    }

    public void loadRejectReasons() {
        // Reject reasons load the same way and fill rejectReasonDialog.
        Observable.fromCallable(() -> DaoSessionProvider.getDaoSession().getRejectReasonEntityDao().queryBuilder().list()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(entities -> rejectReasonDialog.setItems(entities), throwable -> ToastUtil.showShort(throwable.getMessage()));
    }

    public void resumeScan() {
        // getActivity() is null when the fragment is detached. The cast assumes the host is a
        // BaseScanActivity.
        if (getActivity() != null) {
            ((BaseScanActivity) getActivity()).startScan();
        }
        querying = false;
    }

    @SuppressLint("SetTextI18n")
    private void updateScannedCount() {
        // A null item list counts as 0; with three rows the count shows 3.
        binding.primaryTextView.setText("已扫描 " + String.valueOf(rejectAdapter.getItems() == null ? 0 : rejectAdapter.getItems().size()) + "件");
    }


    public void submitBatchReject() {
        // An empty list sends nothing.
        if (rejectAdapter.isEmpty()) {
            return;
        }
        Analytics.logEventWithLabel(getContext(), "type_event_user_reject_order", "首页异常件提报");
        LoadingDialog.show(getActivity(), null);
        BatchRejectReqModel reqModel = new BatchRejectReqModel();
        // The adapter's own list becomes the request body, so rows are submitted as they were
        // edited in the dialogs.
        reqModel.list = rejectAdapter.getItems();
        api.batchAbnormalPickup(reqModel, new NearbyApi2.Callback2<List<BatchProblemItemResModel>>() {
            @Override
            public void onSuccess(List<BatchProblemItemResModel> response) {
                LoadingDialog.dismiss();
                // Each result is counted, and each failure also adds a line with its bill code and
                // error message. For example, 3 rows with one failure give success 2, failure 1
                // and one detail line.
                int successCount = 0, errCount = 0;
                StringBuilder sb = new StringBuilder();
                // A null response leaves both counts at 0, which leads to the success toast.
                if (response != null) {
                    for (BatchProblemItemResModel responseItem : response) {
                        if (!responseItem.successFlag) {
                            errCount++;
                            sb.append(responseItem.billCode).append("  错误原因(").append(responseItem.errMsg).append(")\n");
                        } else {
                            successCount++;
                        }
                    }
                }
                // A dialog appears only when something failed, and the failure details stay on
                // screen until it is dismissed. Otherwise a short toast is shown.
                if (errCount > 0) {
                    new AlertDialog.Builder(getActivity()).setMessage("成功" + successCount + "条" + (errCount > 0 ? ",失败" + errCount + "条\n" + sb.toString() : "")).setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    ToastUtil.showShort("提交成功");
                }

                // The list is cleared after any successful response, including the rows that
                // failed. On a request error the list is kept, so the batch can be submitted
                // again.
                rejectAdapter.clear();
                updateScannedCount();
            }

            @Override
            public void onError2(String errorCode, String error) {
                ToastUtil.showShort(error);
                LoadingDialog.dismiss();
            }
        });
    }


    private void refreshItem(int position, RejectGoodsReqModel reqModel) {
        // getItem may return null for a position that is gone. The bill code check skips the
        // redraw if another row now sits at the stored position, as happens after a scan inserts
        // at the top.
        RejectGoodsReqModel originItem = rejectAdapter.getItem(position);
        if (originItem == null) {
            return;
        }
        if (TextUtils.equals(reqModel.billCode, originItem.billCode)) {
            rejectAdapter.notifyItemChanged(position);
        }
    }

    public void addScannedItem(AbnormalResModel response) {
        // Scanning restarts and a beep plays as soon as the reply arrives, even when the response
        // has no bill code.
        if (getActivity() != null) {
            ((BaseScanActivity) getActivity()).startScan();
            AlertSoundPlayer.playBeep(getActivity());
        }
        if (response != null && response.billCode != null) {
            // New items go on top and take over the reject reason of the current top item
            int positionFirstNotSubmit = 0;
            RejectGoodsReqModel item = rejectAdapter.getItem(positionFirstNotSubmit);
            RejectGoodsReqModel newItem = new RejectGoodsReqModel();
            newItem.billCode = response.billCode;
            newItem.expressCompanyCode = response.expressCompanyCode;
            // With an empty list there is no top item, so the new row starts without a reason. If
            // the top row has reason R, the new row also gets R.
            if (item != null) {
                newItem.rejectReason = item.rejectReason;
                newItem.rejectReasonCode = item.rejectReasonCode;
            }
            rejectAdapter.addItem(positionFirstNotSubmit, newItem);
            updateScannedCount();
        }
        // Cleared whatever the response holds, so every successful reply unblocks onScan.
        querying = false;
    }

    private boolean containsBillCode(String billCode) {
        // A linear scan using TextUtils.equals, which treats two nulls as equal.
        if (rejectAdapter.getItems() != null) {
            for (RejectGoodsReqModel reqModel : rejectAdapter.getItems()) {
                if (TextUtils.equals(reqModel.billCode, billCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onScan(String billCode) {
        // The duplicate check runs before the querying check, so a repeated code still triggers a
        // vibration and a tip during a lookup.
        if (containsBillCode(billCode)) {
            if (getActivity() != null) {
                AlertSoundPlayer.vibrate(getActivity());
                ((AbnormalProcessActivity) getActivity()).tip("单号重复");
            }
            return;
        }
        if (querying) return;

        // Scanning restarts before the lookup. addScannedItem or resumeScan restarts it again when
        // the reply arrives.
        if (getActivity() != null) {
            ((BaseScanActivity) getActivity()).startScan();
        }
        queryBill(billCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reject_layout;
    }

    @Override
    public boolean onBackPressed() {
        return ProblemHelper.isAbnormal(this);
    }
}

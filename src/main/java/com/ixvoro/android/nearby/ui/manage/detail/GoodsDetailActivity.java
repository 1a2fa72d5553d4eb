/*
 * Shows one parcel and keeps it in step with the server. initView reads the bill code and company
 * code from the intent and wires the buttons, then loadDetail asks the presenter for the detail,
 * which comes back through setGoodsDetail. A pick-up, cancel sign or reject result, or a saved
 * edit, sets the changed flag and reloads, so the result for the caller is built from the freshly
 * loaded detail. A label added on the tag screen is applied to the held detail and reported at
 * once, without a reload. The edit and tag buttons do nothing until the first detail has arrived.
 */
package com.ixvoro.android.nearby.ui.manage.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.GoodsDetailBinding;
import com.ixvoro.android.nearby.model.request.CancelSignRequestModel;
import com.ixvoro.android.nearby.model.request.GoodsDetailReqModel;
import com.ixvoro.android.nearby.model.response.BillStatusResModel;
import com.ixvoro.android.nearby.model.response.GoodsDetailEditResModel;
import com.ixvoro.android.nearby.model.response.GoodsDetailResModel;
import com.ixvoro.android.nearby.model.response.ScanSelectPickupResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.manage.edit.GoodsDetailEditActivity;
import com.ixvoro.android.nearby.ui.tag.ReceiverTagActivity;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.RouteUtil;

import java.util.ArrayList;

/**
 * One parcel: its detail and operation log, with edit, receiver label and cancel sign. Opened with
 * "billCode", "expressCode" and optionally "billId". Whenever something changed, the result
 * (RESULT_OK) carries "has_changed", the parcel's status as "goodsType" and the changed fields as
 * "request", which the parcel list uses to update its row.
 */
public class GoodsDetailActivity extends AppCompatActivity implements BaseView, GoodsDetailView {
    /**
     * These request codes keep the edit screen's answer apart from the label screen's in
     * onActivityResult.
     */
    private static final int REQUEST_EDIT = 4101;
    private static final int REQUEST_TAG = 4102;

    private GoodsDetailBinding binding;
    private GoodsDetailPresenter presenter;
    /**
     * This is the last detail from the server, and it stays null until setGoodsDetail first runs.
     * The edit, tag and result paths all check it for null before using it.
     */
    private GoodsDetailResModel detail;
    /**
     * These are the keys for every request. They start from the intent, then each loaded detail
     * overwrites them, and so can a company code the edit screen returns.
     */
    private String billCode;
    private String expressCode;
    /** Set by an action that changes the parcel; the next detail loaded goes back to the caller. */
    private boolean changed;

    /**
     * Log rows can name a courier. A tap asks the presenter for that courier, and the answer comes
     * back in getCourierInfo.
     */
    private final OperateLogAdapter logAdapter = new OperateLogAdapter() {
        @Override
        public void onCourierClick(String courierCode) {
            presenter.loadCourier(courierCode);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.goods_detail;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (GoodsDetailBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new GoodsDetailPresenterImpl(this);
    }

    @Override
    public String getActivityTitle() {
        return "快件详情";
    }

    @Override
    public void initView() {
        billCode = getIntent().getStringExtra("billCode");
        expressCode = getIntent().getStringExtra("expressCode");
        binding.listLog.setAdapter(logAdapter);
        binding.btnEdit.setOnClickListener(v -> openEdit());
        // The tag screen gets the whole held detail, and its answer returns under REQUEST_TAG.
        binding.btnTag.setOnClickListener(v -> {
            if (detail != null) {
                RouteUtil.build("/tag/ReceiverTagActivity")
                        .with(ReceiverTagActivity.KEY_DETAIL, detail)
                        .startForResult(this, REQUEST_TAG);
            }
        });
        binding.btnCancelSign.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("确定取消签收？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The request uses the current codes, which may differ from the intent's after
                    // a reload or an edit.
                    CancelSignRequestModel request = new CancelSignRequestModel();
                    request.billCode = billCode;
                    request.expressCompanyCode = expressCode;
                    presenter.cancelSign(request);
                })
                .show());
        loadDetail();
    }

    /**
     * The request is rebuilt on every call, so a reload after an edit uses the company code the
     * edit screen gave back.
     */
    private void loadDetail() {
        GoodsDetailReqModel request = new GoodsDetailReqModel();
        request.billCode = billCode;
        request.expressCompanyCode = expressCode;
        long billId = getIntent().getLongExtra("billId", 0);
        // A missing billId reads as 0 and is sent as null, so an id is only sent when the caller
        // passed a non-zero one. For example, no extra gives null, while 57 gives 57.
        request.id = billId == 0 ? null : billId;
        presenter.loadGoodsDetail(request);
    }

    private void openEdit() {
        // Before the first detail arrives there is nothing to edit, so the tap is ignored.
        if (detail == null) {
            return;
        }
        RouteUtil.build("/manage/GoodsDetailEditActivity")
                .with(GoodsDetailEditActivity.KEY_GOODS, toEditModel(detail))
                .startForResult(this, REQUEST_EDIT);
    }

    /**
     * Copies the detail field by field into a new edit model. The same method feeds both the edit
     * screen's input and the "request" result extra, so both carry the same fields. The label list
     * is assigned, not copied.
     */
    private static GoodsDetailEditResModel toEditModel(GoodsDetailResModel detail) {
        GoodsDetailEditResModel model = new GoodsDetailEditResModel();
        model.billId = detail.billId;
        model.billCode = detail.billCode;
        model.expressCompanyCode = detail.expressCompanyCode;
        model.expressCompanyName = detail.expressCompanyName;
        model.receiverName = detail.receiverName;
        model.receiverPhone = detail.receiverPhone;
        model.shelfName = detail.shelfName;
        model.shelfNum = detail.shelfNum;
        model.labels = detail.labelNames;
        model.submitProblemCount = detail.submitProblemCount;
        model.remark = detail.remark;
        model.instorageSyncSuccess = detail.instorageSyncSuccess;
        model.pickUpSyncSuccess = detail.pickUpSyncSuccess;
        return model;
    }

    @Override
    public void setGoodsDetail(GoodsDetailResModel resModel) {
        detail = resModel;
        // The reply's codes replace the current ones, so later reloads, cancel sign and edit use
        // what the server returned.
        billCode = resModel.billCode;
        expressCode = resModel.expressCompanyCode;
        binding.tvBillCode.setText(resModel.billCode);
        binding.tvCompany.setText(resModel.expressCompanyName);
        // A non-empty statusName is shown as it is; otherwise the text comes from goodsStatusCode.
        binding.tvStatus.setText(TextUtils.isEmpty(resModel.statusName)
                ? AppConstants.getPickupStatusText(resModel.goodsStatusCode) : resModel.statusName);
        // Null parts drop out. Name "Li" with phone "555" gives "Li 555", name null gives "555",
        // and phone null gives "Li " with the trailing space.
        binding.tvReceiver.setText((resModel.receiverName == null ? "" : resModel.receiverName + " ")
                + (resModel.receiverPhone == null ? "" : resModel.receiverPhone));
        // Shelf "B" with number "12" gives "B-12", a null shelf gives "-12", and a null number
        // gives "B".
        binding.tvShelf.setText((resModel.shelfName == null ? "" : resModel.shelfName)
                + (resModel.shelfNum == null ? "" : "-" + resModel.shelfNum));
        binding.tvLabels.setText(resModel.labelNames == null ? "" : TextUtils.join("、", resModel.labelNames));
        binding.tvRemark.setText(resModel.remark);
        // Only a signed parcel can have its sign cancelled.
        binding.btnCancelSign.setVisibility(resModel.isCancelSign ? View.VISIBLE : View.GONE);
        logAdapter.setLogs(resModel.operateLogDtoList);
        // The result is only written once an action has set changed, so merely viewing the parcel
        // leaves the caller's result alone. Because changed is never cleared, every later reload
        // rewrites the result with the newest detail.
        if (changed) {
            markChanged();
        }
    }

    /**
     * Tells the caller that the parcel changed, with its current status and fields.
     */
    private void markChanged() {
        Intent data = new Intent();
        // has_changed is always put; goodsType and request only when a detail is held.
        data.putExtra("has_changed", true);
        if (detail != null) {
            data.putExtra("goodsType", detail.goodsStatusCode);
            data.putExtra("request", toEditModel(detail));
        }
        setResult(RESULT_OK, data);
    }

    @Override
    public void getCourierInfo(Courier courier) {
        // A null courier shows no dialog at all.
        if (courier == null) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(courier.courierName)
                .setMessage(courier.expressCompanyName + "\n" + courier.mobile)
                .setPositiveButton("知道了", null)
                .show();
    }

    @Override
    public void setPickUpResult(ScanSelectPickupResModel resModel) {
        // The flag is set before the reload so that the reply's setGoodsDetail writes the result.
        changed = true;
        loadDetail();
    }

    @Override
    public void setSMSResult(BillStatusResModel resModel) {
        // Sending an SMS does not change the parcel, so there is no reload and no result.
        ToastUtil.showShort("发送成功");
    }

    @Override
    public void cancelSignResult() {
        changed = true;
        loadDetail();
    }

    @Override
    public void setRejectResult(BillStatusResModel resModel) {
        changed = true;
        loadDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            // The edit screen gives back the company actually saved, which may be another one.
            if (data != null && data.getStringExtra("expressCode") != null) {
                expressCode = data.getStringExtra("expressCode");
            }
            // The flag is set before the reload so the result carries the saved fields.
            changed = true;
            loadDetail();
        } else if (requestCode == REQUEST_TAG && resultCode == ReceiverTagActivity.RESULT_CODE && data != null) {
            String label = data.getStringExtra("label");
            if (detail != null && label != null) {
                // A parcel with no labels gets a fresh list so the new label has somewhere to go.
                if (detail.labelNames == null) {
                    detail.labelNames = new ArrayList<>();
                }
                // The new label goes to the front, and only the label row is redrawn. markChanged
                // reports it at once, because no reload follows.
                detail.labelNames.add(0, label);
                binding.tvLabels.setText(TextUtils.join("、", detail.labelNames));
                markChanged();
            }
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}

package com.ixvoro.android.nearby.ui.scan;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityQuickInboundBinding;
import com.ixvoro.android.nearby.model.request.BillReceiverReqModel;
import com.ixvoro.android.nearby.model.response.BillReceiverResModel;
import com.ixvoro.android.nearby.model.response.HadOhterExpressResModel;
import com.ixvoro.android.nearby.model.response.QueryLabelByPhoneResModel;
import com.ixvoro.android.nearby.model.response.WaybillReceiverResponseModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速入库：连续录入运单号，查询收件人并列出货架编号，顶部显示已录入件数。
 * Reached through route /inbound/quick/intell from InBoundBillCreateActivity with the bill's
 * extras (deliveryCourierCode, code, delayTimeSendMsg).
 */
public class QuickInboundScanActivity extends AppCompatActivity implements BaseView, ReceiverView {

    private ActivityQuickInboundBinding binding;
    private ReceiverPresenter<ReceiverView> presenter;
    /** Rows shown in the list, newest first. */
    private final List<String> rows = new ArrayList<>();
    /** Waybills already looked up on this screen; a repeat is refused. */
    private final List<String> scannedCodes = new ArrayList<>();
    private boolean requesting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityQuickInboundBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new ReceiverPresenter<>(this);
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        binding.keyboardInputView.setOnClickListener(v -> showManualInputDialog());
        updateRecord();
    }

    private void showManualInputDialog() {
        EditText input = new EditText(this);
        input.setSingleLine(true);
        new AlertDialog.Builder(this)
                .setTitle("手动输入运单号")
                .setView(input)
                .setPositiveButton("确定", (dialog, which) -> onBillCode(input.getText().toString().trim()))
                .setNegativeButton("取消", null)
                .show();
    }

    /** Looks up the receiver of a scanned or typed waybill. */
    public void onBillCode(String billCode) {
        if (TextUtils.isEmpty(billCode) || requesting) {
            return;
        }
        if (scannedCodes.contains(billCode)) {
            ToastUtil.showShort("运单号重复扫描");
            return;
        }
        BillReceiverReqModel request = new BillReceiverReqModel();
        request.billCode = billCode;
        request.shelfName = getIntent().getStringExtra("code");
        requesting = true;
        presenter.queryReceiver(request);
    }

    private void updateRecord() {
        binding.recordTextTv.setText("已录入 " + scannedCodes.size() + " 件");
    }

    @Override
    public void setReceiverInfo(BillReceiverResModel model) {
        requesting = false;
        scannedCodes.add(model.billCode);
        String shelf = (model.shelfName == null ? "" : model.shelfName) + (model.shelfNum == null ? "" : "-" + model.shelfNum);
        rows.add(0, model.billCode + "  " + shelf + "\n" + (model.receiverPhone == null ? "" : model.receiverPhone));
        binding.recyclerView.getAdapter().notifyItemInserted(0);
        updateRecord();
    }

    @Override
    public void setReceiverError(String billCode) {
        requesting = false;
        ToastUtil.showShort("未查询到收件人信息：" + billCode);
    }

    @Override
    public void setQueryLabelResult(List<QueryLabelByPhoneResModel> list) {
    }

    @Override
    public void setExpressCompanyResult(List<ExpressCompanyEntity> list) {
    }

    @Override
    public void setMatchResult(List<WaybillReceiverResponseModel> list) {
    }

    @Override
    public void queryOtherExpressByPhoneResult(List<HadOhterExpressResModel> list, String receiverPhone) {
    }

    @Override
    public void onFixShelfNum(Boolean status) {
        if (Boolean.TRUE.equals(status)) {
            ToastUtil.show("编号修改成功");
        }
    }

    @Override
    public void setShelfInfo(boolean showSelect, List<String> tagShelves) {
    }

    @Override
    public void setShelfInfo(List<String> tagShelves) {
    }

    @Override
    public void onSetStartCode(String startCode) {
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String getActivityTitle() {
        return "快速入库";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_quick_inbound;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }
}

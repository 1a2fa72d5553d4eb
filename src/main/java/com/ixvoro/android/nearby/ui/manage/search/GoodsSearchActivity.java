/*
 * Searches parcels through NearbyApi2 and acts on the rows through a BillActionPresenterImpl,
 * whose answers come back to the BillActionView callbacks at the end. search trims the text, shows
 * a loading dialog and hands the returned rows to the adapter. A successful pick-up or reject, a
 * detail screen answering RESULT_OK, or any non-cancelled answer under REQUEST_ACTION calls search
 * again with the text box's current content. Cancel sign instead only marks the row it was
 * confirmed on, which is remembered in actionBinding. getPresenter returns a Destroyable that
 * clears the api's pending calls and destroys the presenter.
 */
package com.ixvoro.android.nearby.ui.manage.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.RejectReasonEntity;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.util.ValidateUtil;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.GoodsListItemBinding;
import com.ixvoro.android.nearby.databinding.GoodsSearchBinding;
import com.ixvoro.android.nearby.helper.SnackbarHelper;
import com.ixvoro.android.nearby.model.request.BillSearchReqModel;
import com.ixvoro.android.nearby.model.request.CancelSignRequestModel;
import com.ixvoro.android.nearby.model.request.RejectGoodsReqModel;
import com.ixvoro.android.nearby.model.request.ScanSelectPickupReqModel;
import com.ixvoro.android.nearby.model.request.SendSmsReqModel;
import com.ixvoro.android.nearby.model.response.BillStatusResModel;
import com.ixvoro.android.nearby.model.response.GoodsListItemResModel;
import com.ixvoro.android.nearby.model.response.GoodsListResModel;
import com.ixvoro.android.nearby.model.response.ScanSelectPickupResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.base.bill.BillActionPresenterImpl;
import com.ixvoro.android.nearby.ui.base.bill.BillActionView;
import com.ixvoro.android.nearby.ui.manage.ConfirmDialog;
import com.ixvoro.android.nearby.ui.manage.GoodMangeAdapter;
import com.ixvoro.android.nearby.ui.scan.ScanSearchActivity;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SelectDialog;
import com.ixvoro.android.nearby.widget.SingleChoiceDialogEx;
import com.ixvoro.android.route.RouteUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Finds parcels by waybill number, receiver phone or pick-up code, typed or scanned. Opened with
 * "content" (from the scan search page) it searches at once; a tapped row opens the parcel's
 * detail. A row's buttons do what they do on the parcel list; after an action the search runs
 * again, so the rows show the parcels as they now are.
 */
public class GoodsSearchActivity extends AppCompatActivity implements BaseView, BillActionView {
    /**
     * These request codes tell the scan, detail and action answers apart in onActivityResult.
     */
    private static final int REQUEST_SCAN = 4201;
    private static final int REQUEST_DETAIL = 4202;
    /** A screen a row's button opens (outbound scan, problem, label, return); any answer searches again. */
    private static final int REQUEST_ACTION = 4203;

    private GoodsSearchBinding binding;
    /**
     * This api is used directly for searching and for resolving masked phones; its pending calls
     * are cleared together with the presenter.
     */
    private final NearbyApi2 api = new NearbyApi2();
    private BillActionPresenterImpl<BillActionView> presenter;
    /** The row whose button was tapped last; a cancelled sign is marked on it. */
    private GoodsListItemBinding actionBinding;

    private final GoodMangeAdapter adapter = new GoodMangeAdapter(R.layout.goods_list_item) {
        @Override
        public void bindItem(GoodsListItemBinding itemBinding, int position) {
            GoodsListItemResModel item = getItem(position);
            if (item == null) {
                return;
            }
            // As the parcel list's rows out of edit mode: no check box, the row's actions shown.
            itemBinding.ivChannelEdit.setVisibility(View.GONE);
            itemBinding.ivMsgStatusEdit.setVisibility(View.GONE);
            // Only a value other than -1 is used as an image resource; otherwise the view keeps
            // whatever image it already had.
            if (AppConstants.getChannelIconRes(item.smsType) != -1) {
                itemBinding.ivChannel.setImageResource(AppConstants.getChannelIconRes(item.smsType));
            }
            // A msgStatus of 0 shows the icon, and any other value hides it.
            itemBinding.ivMsgStatus.setVisibility(item.msgStatus == 0 ? View.VISIBLE : View.GONE);
            itemBinding.ivCheck.setVisibility(View.GONE);
            itemBinding.llOperation.setVisibility(View.VISIBLE);
            itemBinding.tvBillCode.setOnClickListener(v -> {
                TextUtil.copyToClipboard(item.billCode);
                ToastUtil.showShort("已复制");
            });
            // The keys are copied into a new ArrayList because the route's string-list extra takes
            // an ArrayList.
            itemBinding.ivPhoto.setOnClickListener(v -> RouteUtil.build("/photo/OutBoundPhotoActivity")
                    .withStringArrayList("photo_url", new ArrayList<>(item.photoKeyList)).start());
            // The problem screen gets the whole row as "model", and its answer leads to a new
            // search.
            itemBinding.tvProblem.setOnClickListener(v -> RouteUtil.build("/manage/ProblemSubmitActivity")
                    .with("model", item).startForResult(GoodsSearchActivity.this, REQUEST_ACTION));
            itemBinding.tvPickup.setOnClickListener(v -> startPickup(item));
            itemBinding.tvResendSms.setOnClickListener(v -> {
                SendSmsReqModel request = new SendSmsReqModel();
                request.billCode = item.billCode;
                request.expressCompanyCode = item.expressCompanyCode;
                presenter.sendSms(request);
            });
            itemBinding.tvCancelSign.setOnClickListener(v -> new AlertDialog.Builder(GoodsSearchActivity.this)
                    .setMessage("是否取消签收").setPositiveButton("确定", (dialog, which) -> {
                        // The row is remembered only once the user confirms, so cancelSignResult
                        // marks the row confirmed last.
                        actionBinding = itemBinding;
                        CancelSignRequestModel request = new CancelSignRequestModel();
                        request.billCode = item.billCode;
                        request.expressCompanyCode = item.expressCompanyCode;
                        presenter.cancelSign(request);
                    }).setNegativeButton("取消", null).show());
            itemBinding.tvReject.setOnClickListener(v -> chooseRejectReason(item));
            itemBinding.ivMore.setOnClickListener(v -> new SelectDialog(GoodsSearchActivity.this)
                    .setItems(Arrays.asList("拨打电话", "设置收件人标签", "取消"))
                    .setListener((dialog, which) -> {
                        // Index 0 dials, 1 opens the label screen, and the third entry only closes
                        // the dialog.
                        if (which == 0 || which == 1) {
                            withRealPhone(item, which == 0);
                        }
                        dialog.dismiss();
                    }).show());
            itemBinding.tvRetreat.setOnClickListener(v -> RouteUtil.build("/retreat/WaitRetreatListActivity")
                    .with("bill_code", item.billCode).startForResult(GoodsSearchActivity.this, REQUEST_ACTION));
            // The base class binds after this screen's setup.
            super.bindItem(itemBinding, position);
        }

        @Override
        public void onItemClick(GoodsListItemBinding itemBinding, int position) {
            GoodsListItemResModel item = getItem(position);
            if (item == null) {
                return;
            }
            // These extras match what GoodsDetailActivity reads: "billCode", "billId" and
            // "expressCode".
            RouteUtil.build("/manage/GoodsDetailActivity")
                    .with("billCode", item.billCode)
                    .with("billId", item.billId)
                    .with("expressCode", item.expressCompanyCode)
                    .startForResult(GoodsSearchActivity.this, REQUEST_DETAIL);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.goods_search;
    }

    @Override
    public Destroyable getPresenter() {
        // Both clean-ups run in one call when the screen is destroyed.
        return () -> {
            api.clearDisposables();
            presenter.onDestroy();
        };
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (GoodsSearchBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new BillActionPresenterImpl<>(this);
    }

    @Override
    public String getActivityTitle() {
        return "查件";
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.tvSearch.setOnClickListener(v -> search(binding.etSearch.getText().toString()));
        // The keyboard's search action searches like the button. Other actions return false, so
        // their default handling still runs.
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(binding.etSearch.getText().toString());
                return true;
            }
            return false;
        });
        binding.ivScan.setOnClickListener(v ->
                RouteUtil.build("/scan/ScanSearchActivity").startForResult(this, REQUEST_SCAN));
        String content = getIntent().getStringExtra("content");
        // Text from the scan search page is put in the box and searched, so later re-searches
        // reuse it.
        if (!TextUtils.isEmpty(content)) {
            binding.etSearch.setText(content);
            search(content);
        }
    }

    /**
     * Blank text is refused with a toast; otherwise the rows found replace the list.
     */
    void search(String content) {
        // Null and whitespace-only input both stop here. For example, "  123 " is sent as "123".
        String text = content == null ? "" : content.trim();
        if (text.isEmpty()) {
            ToastUtil.showShort("请输入单号、手机号或取件码");
            return;
        }
        BillSearchReqModel request = new BillSearchReqModel();
        request.content = text;
        // The loading dialog is dismissed in both callbacks.
        LoadingDialog.show(this, "正在查询");
        api.searchBills(request, new NearbyApi2.Callback2<GoodsListResModel>() {
            @Override
            public void onSuccess(GoodsListResModel result) {
                LoadingDialog.dismiss();
                // An empty or missing result still goes to the adapter, then the toast says
                // nothing was found.
                adapter.replaceItems(false, result == null ? null : result.rows);
                if (result == null || result.rows == null || result.rows.isEmpty()) {
                    ToastUtil.showShort("未查询到快件");
                }
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra(ScanSearchActivity.KEY_SCAN_RESULT);
            // The scanned text goes into the box so later re-searches read it from there.
            binding.etSearch.setText(result);
            search(result);
        } else if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK
                || requestCode == REQUEST_ACTION && resultCode != RESULT_CANCELED) {
            search(binding.etSearch.getText().toString());
        }
    }

    /** Picks up at once, or (the other button) through the outbound scan with the bill code. */
    private void startPickup(GoodsListItemResModel item) {
        new ConfirmDialog(this) {
            @Override
            public void onPositiveClick() {
                // The positive button picks up directly through the presenter, and its answer
                // arrives in setPickUpResult.
                presenter.scanSelectPickup(new ScanSelectPickupReqModel(item.billCode, item.expressCompanyCode));
            }

            @Override
            public void onNegativeClick() {
                RouteUtil.build("/outbound/OutBoundScanActivity").with("isFromGoodsManage", true)
                        .with("bill_code", item.billCode).startForResult(GoodsSearchActivity.this, REQUEST_ACTION);
            }
        }.show();
    }

    /** The reasons synced to the local database, one chosen, then the abnormal outbound. */
    private void chooseRejectReason(GoodsListItemResModel item) {
        // The reasons are read from the local database on every tap. If there are none, no dialog
        // opens.
        List<RejectReasonEntity> reasons = DaoSessionProvider.getDaoSession().getRejectReasonEntityDao().queryBuilder().list();
        if (reasons == null || reasons.isEmpty()) {
            ToastUtil.showShort("没有同步的异常出库信息");
            return;
        }
        new SingleChoiceDialogEx<RejectReasonEntity>(this) {
            @Override
            public void onConfirm(int which, RejectReasonEntity reason) {
                // A null choice sends no request, and the base confirm handling runs in either
                // case.
                if (reason != null) {
                    RejectGoodsReqModel request = new RejectGoodsReqModel();
                    request.billCode = item.billCode;
                    request.expressCompanyCode = item.expressCompanyCode;
                    request.rejectReason = reason.getName();
                    request.rejectReasonCode = reason.getCode();
                    presenter.rejectGoods(request);
                }
                super.onConfirm(which, reason);
            }
        }.setItems(reasons).setTitle("请选择异常出库原因").setDismissOnSelect(1).show();
    }

    /**
     * Dials the receiver or opens the label screen; a phone that is no mobile number (masked) is
     * first resolved by the backend.
     */
    private void withRealPhone(GoodsListItemResModel item, boolean dial) {
        if (ValidateUtil.isMobileNumber(item.receiverPhone)) {
            usePhone(item, item.receiverPhone, dial);
            return;
        }
        // A masked phone is resolved by the row's billId, and the answer goes through the same
        // usePhone.
        api.getRealPhone(item.billId, new NearbyApi2.Callback2<String>() {
            @Override
            public void onSuccess(String phone) {
                usePhone(item, phone, dial);
            }

            @Override
            public void onError2(String code, String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    private void usePhone(GoodsListItemResModel item, String phone, boolean dial) {
        if (dial) {
            // Only a number that passes the mobile check is dialled. A resolved phone that still
            // fails it is dropped without a message.
            if (ValidateUtil.isMobileNumber(phone)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        } else {
            // The resolved phone is written onto the row in place, so the detail built by
            // toGoodDetailResModel carries it to the label screen.
            item.receiverPhone = phone;
            RouteUtil.build("/tag/ReceiverTagActivity").with("KEY_DETAIL", item.toGoodDetailResModel())
                    .startForResult(this, REQUEST_ACTION);
        }
    }

    @Override
    public void setPickUpResult(ScanSelectPickupResModel result) {
        // A resultCode of 1 counts as success; any other code shows the server's description in a
        // dialog.
        if (result.resultCode == 1) {
            ToastUtil.showShort("单号【" + result.billCode + "】取件成功");
            SnackbarHelper.showPendingPackages(result.waitTakeCount, binding.getRoot(), result.receiverPhone, 20);
            // The search runs again so the picked-up parcel's row shows its new state.
            search(binding.etSearch.getText().toString());
        } else {
            new AlertDialog.Builder(this).setTitle("取件结果").setMessage("单号【" + result.billCode + "】取件失败\n" + result.resultDesc)
                    .setPositiveButton("知道了", null).show();
        }
    }

    @Override
    public void setSMSResult(BillStatusResModel result) {
        if (result.resultCode == 1) {
            ToastUtil.showShort("单号【" + result.billCode + "】信息发送成功");
        } else {
            // Code 2020 selects one failure text, and every other code except 1 selects the other.
            String failMsg = result.resultCode == 2020 ? "信息发送失败" : "信息未发送";
            new AlertDialog.Builder(this).setTitle("短信发送结果").setMessage("单号【" + result.billCode + "】" + failMsg + "\n" + result.resultDesc)
                    .setPositiveButton("知道了", null).show();
        }
    }

    @Override
    public void cancelSignResult() {
        // The remembered row is marked in place and no search follows.
        actionBinding.tvSignStatus.setVisibility(View.VISIBLE);
        actionBinding.tvSignStatus.setText("已取消签收");
    }

    @Override
    public void setRejectResult(BillStatusResModel result) {
        if (result.resultCode == 1) {
            ToastUtil.showShort("单号【" + result.billCode + "】异常出库成功");
            // The search runs again after a successful reject; a failure leaves the rows as they
            // were.
            search(binding.etSearch.getText().toString());
        } else {
            new AlertDialog.Builder(this).setTitle("快递异常出库结果").setMessage("单号【" + result.billCode + "】异常出库失败\n" + result.resultDesc)
                    .setPositiveButton("知道了", null).show();
        }
    }
}

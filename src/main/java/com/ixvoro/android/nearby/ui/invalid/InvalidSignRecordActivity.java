/*
 * Shows the invalid-sign records as a paged list with pull-to-refresh, load-more, a reason filter
 * popup and a bill-code search, all of which load through loadData into InvalidSignPresenter.
 * loadData reads the shared fields pageNumber, searching, errorCode and successFlag, so each
 * trigger updates the ones it needs and then calls it; setInvalidSignList writes the response back
 * into the adapter. A row action asks the presenter for couriers, setBindQ9Courier picks one
 * directly or through a dialog and starts reSign or oneKeySign, and a success reloads page 1 and
 * may prompt to enable the inbound settings.
 */
package com.ixvoro.android.nearby.ui.invalid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityInvalidSignRecordBinding;
import com.ixvoro.android.nearby.databinding.ItemInvalidSignBinding;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.model.request.ApplyInvalidSignReqModel;
import com.ixvoro.android.nearby.model.request.InvalidSingListReqModel;
import com.ixvoro.android.nearby.model.response.InvalidSignReasonResModel;
import com.ixvoro.android.nearby.model.response.InvalidSignResModel;
import com.ixvoro.android.nearby.model.response.PageListResModel;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.InvalidSignFilterPopup;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.IOException;
import java.util.List;

public class InvalidSignRecordActivity extends AppCompatActivity implements BaseView<ActivityInvalidSignRecordBinding>, InvalidSignView {
    private ActivityInvalidSignRecordBinding binding;
    private InvalidSignPresenter presenter;
    private InvalidSignFilterPopup filterDialog;
    private String errorCode;
    private boolean successFlag;
    /**
     * The page being requested, starting at 1. Load-more raises it before asking, and
     * setInvalidSignList lowers it again when that page fails.
     */
    private int pageNumber = 1;
    /**
     * When true, loadData sends only the typed bill code; when false, it sends the filter reason
     * and successFlag.
     */
    private boolean searching;
    /**
     * Both row actions go through loadCouriers with saveType "reSign" or "all". That string comes
     * back in setBindQ9Courier and selects the request to send.
     */
    private BindingAdapter adapter = new InvalidSignAdapter(R.layout.item_invalid_sign) {
        @Override
        protected void reSign(int index) {
            InvalidSignResModel model = getItem(index);
            if (model == null) return;
            presenter.loadCouriers("reSign", model.billCode, index);
        }

        @Override
        protected void signAll(int index) {
            InvalidSignResModel model = getItem(index);
            if (model == null) return;
            //一键补签,首次使用弹窗提示
            if (SpConfig.getInstance().isFirstUseOneKeySign()) {
                new AlertDialog.Builder(InvalidSignRecordActivity.this)
                        .setMessage("系统将自动进行\n取消签收 > 补派件 > 补到派 等操作")
                        .setPositiveButton("确定", (dialog, which) -> {
                            // The first-use flag is cleared only when the user confirms, so
                            // cancelling shows the notice again next time.
                            SpConfig.getInstance().setFirstUseOneKeySign(false);
                            InvalidSignRecordActivity.this.presenter.loadCouriers("all", model.billCode, index);
                        })
                        .setNegativeButton("取消", null)
                        .setCancelable(false).show();
            } else {
                InvalidSignRecordActivity.this.presenter.loadCouriers("all", model.billCode, index);
            }
        }

        @Override
        public void onItemClick(ItemInvalidSignBinding binding, int position) {
            super.onItemClick(binding, position);
            InvalidSignResModel model = getItem(position);
            if (model == null) return;
            // Opens the goods detail page for the row's bill code, always with the same fixed
            // express code.
            RouteBuilder builder = Router.build("/manage/GoodsDetailActivity");
            builder.withString("billCode", model.billCode);
            builder.withString("expressCode", "BESTEXP");
            builder.navigate();
        }
    }.setFooterEnabled(true)
            .setFooterView(R.layout.item_footer_invalid_sign, new BindingAdapter.FooterListener() {
                @Override
                public void onBind(ViewDataBinding footerViewBinding) {
                    ((TextView) footerViewBinding.getRoot().findViewById(R.id.tvTip)).setText("仅展示入库七天内的无效签收数据");
                }
            });

    @Override
    public int getLayoutId() {
        return R.layout.activity_invalid_sign_record;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ActivityInvalidSignRecordBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
        presenter = new InvalidSignPresenter(this);
    }

    /**
     * This method dereferences binding directly, and presenter when a bill_code extra triggers a
     * load. initBinding and initPresenter must therefore have run first, or these calls throw
     * NullPointerException.
     */
    @Override
    public void initView() {
        //初始化下拉刷新
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        binding.h.setHeaderView(header);
        binding.h.addPtrUIHandler(header);
        binding.h.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Pull-to-refresh always restarts from page 1, so the response replaces the list.
                pageNumber = 1;
                loadData();
            }
        });
        //初始化adapter,绑定recyclerView
        binding.a.setLayoutManager(new LinearLayoutManager(this));
        binding.a.setAdapter(adapter);
        binding.a.setOnLoadMoreLister(() -> {
            // Incremented before loading. If the request fails, setInvalidSignList steps it back
            // so the same page is asked for next time.
            pageNumber++;
            loadData();
        });

        //初始化filterDialog
        if (filterDialog == null) {
            filterDialog = new InvalidSignFilterPopup(this) {
                @Override
                protected void onConfirm(Long startTime, Long endTime, String reason, boolean successFlag) {
                    // Applying a filter stores the reason code and success flag for loadData and
                    // restarts at page 1.
                    pageNumber = 1;
                    InvalidSignRecordActivity.this.errorCode = reason;
                    InvalidSignRecordActivity.this.successFlag = successFlag;
                    loadData();
                }
            };
            //设置dismiss时监听，取消筛选图标的选中状态
            filterDialog.setOnDismissListener(() -> binding.d.setSelected(false));
        }

        adapter.setFooterEnabled(true);
        binding.a.setLayoutManager(new LinearLayoutManager(this));
        binding.a.setAdapter(adapter);
        // Entering search mode only swaps the visible views and sets searching; nothing loads
        // until the keyboard's search action. An open filter popup has its selection reset and is
        // closed first.
        binding.e.setOnClickListener(v -> {
            //搜索点击后，过滤弹窗隐藏
            if (filterDialog.isShowing()) {
                filterDialog.resetSelection();
                filterDialog.dismiss();
            }

            binding.f.setVisibility(View.GONE);
            binding.g.setVisibility(View.VISIBLE);
            searching = true;
        });
        // Leaving search clears the typed text and reloads page 1 with the stored filter values.
        binding.b.setOnClickListener(v -> {
            binding.g.setVisibility(View.GONE);
            binding.c.setText(null);
            binding.f.setVisibility(View.VISIBLE);
            searching = false;
            pageNumber = 1;
            loadData();
        });
        // Only the IME search action is consumed by returning true. Other actions return false so
        // the default handling still runs. An empty field stops here with a toast.
        binding.c.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(binding.c.getText())) {
                    ToastUtil.showShort("查询条件不能为空");
                } else {
                    KeyboardUtil.hideKeyboard(binding.c);
                    pageNumber = 1;
                    loadData();
                }
                return true;
            }
            return false;
        });
        binding.d.setOnClickListener(v -> {
            // Reasons are loaded lazily. The first click fetches them and setReasonList opens the
            // popup once they arrive, while later clicks just toggle it.
            if (filterDialog.isReasonListEmpty())
                presenter.loadReasons();
            else
                toggleFilterView(v);
        });

        // A bill_code extra opens the screen straight into search. performClick must come first so
        // searching is true, and the text must be set before loadData reads it.
        if (getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getExtras().getString("bill_code"))) {
            binding.e.performClick();
            binding.c.setText(getIntent().getExtras().getString("bill_code"));
            pageNumber = 1;
            loadData();
        }
    }

    /**
     * 切换筛选条件视图的显示和隐藏
     */
    private void toggleFilterView(View anchor) {
        // Keeps the anchor's selected state in step with the popup: selected while the popup is
        // shown below binding.i, cleared when it is dismissed.
        if (filterDialog.isShowing()) {
            anchor.setSelected(false);
            filterDialog.dismiss();
        } else {
            anchor.setSelected(true);
            filterDialog.showBelow(binding.i, 0, 0);
        }
    }

    private boolean isInboundFunctionDisabled() {
        // Only the exact string "0" under either config key counts as disabled; any other value
        // leaves the function treated as enabled.
        return TextUtils.equals(SiteManager.getInstance().getSiteInfo().getConfigs().get("InstorageArrive"), "0") ||
                TextUtils.equals(SiteManager.getInstance().getSiteInfo().getConfigs().get("InstorageDispatch"), "0");
    }

    @Override
    public String resolveTitle(String defaultTitle) {
        return ActivityHelper.resolveTitle(this, defaultTitle);
    }

    @Override
    public String getActivityTitle() {
        return "无效签收";
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String fileName, Bitmap img) throws IOException {
        return ActivityHelper.saveImage(this, fileName, img);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return true;
    }

    @Override
    public void onSoftEvent(boolean open, View cacheView) {
        ActivityHelper.onSoftEvent(this, open, cacheView);
    }

    @Override
    public void openPage(Activity activity, String s) {
        ActivityHelper.openPage(this, activity, s);
    }

    private void loadData() {
        InvalidSingListReqModel requestModel = new InvalidSingListReqModel();
        requestModel.pageNumber = pageNumber;
        // In search mode the trimmed bill code is the only criterion. errorCode and successFlag
        // are sent only outside search.
        if (searching) {
            String billCode = binding.c.getText().toString().trim();
            if (TextUtils.isEmpty(billCode)) {
                ToastUtil.showShort("搜索单号不能为空");
                // No request goes out here, so the refresh indicator is stopped now; nothing else
                // would end it.
                if (binding.h.isRefreshing()) {
                    binding.h.refreshComplete();
                }
                return;
            } else {
                requestModel.billCode = billCode;
            }
        } else {
            requestModel.errorCode = errorCode;
            requestModel.successFlag = successFlag;
        }
        presenter.queryInvalidSignList(requestModel);
    }

    private void showEnableInboundDialog() {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage("检查到未开启入库补到派功能，一键实现入库补到派,立即开启")
                .setPositiveButton("去开启", (dialog, which) -> Router.build("/my/setting/InboundFunctionSettingActivity").navigate())
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void setInvalidSignList(PageListResModel<InvalidSignResModel> page) {
        // The refresh indicator is stopped on every response, including the null one sent after an
        // error.
        if (binding.h.isRefreshing()) {
            binding.h.refreshComplete();
        }
        if (page == null) {
            // A failed page is rolled back. For example, load-more raised pageNumber to 3 and the
            // call failed, so it returns to 2 and the next load-more asks for 3 again. Page 1 is
            // never lowered.
            if (pageNumber > 1) pageNumber--;
            return;
        }
        // Page 1 replaces the adapter contents and later pages append to them. The boolean depends
        // on pageNumber compared with page.records: with pageNumber 2 and records 2 it is false,
        // and with pageNumber 1 and records 3 it is true.
        if (pageNumber == 1) {
            if (pageNumber >= page.records) {
                adapter.replaceItems(false, page.rows);
            } else {
                adapter.replaceItems(true, page.rows);
            }
        } else {
            if (pageNumber >= page.records) {
                adapter.addItems(false, page.rows);
            } else {
                adapter.addItems(true, page.rows);
            }
        }
    }

    @Override
    public void setReasonList(List<InvalidSignReasonResModel> items) {
        // Called only after loadReasons succeeds, so the popup is filled and then opened in one
        // step.
        filterDialog.setReasons(items);
        toggleFilterView(binding.d);
    }

    @Override
    public void setBindQ9Courier(List<Courier> couriers, String saveType, String billCode, int index) {
        // With no courier, the user is sent to the courier setup page instead of signing.
        if (couriers == null || couriers.isEmpty()) {
            new AlertDialog.Builder(this).setMessage("补派件前，请先完善远捷快递员信息")
                    .setCancelable(false)
                    .setPositiveButton("去填写", (dialog, which) -> Router.build("/my/courier/CouriersActivity").navigate())
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            // A single courier is used without asking, and more than one opens a choice dialog.
            // Either way, saveType "all" calls oneKeySign and "reSign" calls reSign, while any
            // other value sends nothing.
            if (couriers.size() == 1) {
                if (TextUtils.equals(saveType, "all")) {
                    presenter.oneKeySign(new ApplyInvalidSignReqModel(billCode, couriers.get(0).courierCode), index);
                } else if (TextUtils.equals(saveType, "reSign")) {
                    presenter.reSign(new ApplyInvalidSignReqModel(billCode, couriers.get(0).courierCode), index);
                }
            } else {
                new SingleChoiceDialog(InvalidSignRecordActivity.this).setTitle("请选择快递员")
                        .setCourierMode(true)
                        .setItems(couriers)
                        .setCallback((courier) -> {
                            if (TextUtils.equals(saveType, "all")) {
                                presenter.oneKeySign(new ApplyInvalidSignReqModel(billCode, ((Courier) courier).courierCode), index);
                            } else if (TextUtils.equals(saveType, "reSign")) {
                                presenter.reSign(new ApplyInvalidSignReqModel(billCode, ((Courier) courier).courierCode), index);
                            }
                        }).show();
            }
        }
    }

    @Override
    public void reSignSuccess(String billcode, int index) {
        ToastUtil.showShort("补签收成功");
        // The list is reloaded from page 1 instead of updating the one row. If either inbound
        // setting is off, the user is offered a way to enable it.
        pageNumber = 1;
        loadData();
        if (isInboundFunctionDisabled()) {
            showEnableInboundDialog();
        }
    }

    @Override
    public void reSignFailed(String errorMsg) {
        ToastUtil.showShort(errorMsg);
    }

    @Override
    public void oneKeySignSuccess(String billcode, int index) {
        ToastUtil.showShort("一键补签收成功");
        // Follows the one-key action the same way reSignSuccess follows a re-sign.
        pageNumber = 1;
        loadData();
        if (isInboundFunctionDisabled()) {
            showEnableInboundDialog();
        }
    }

    @Override
    public void oneKeySignFailed(String errorMsg) {
        ToastUtil.showShort(errorMsg);
    }

    public void refreshOne(InvalidSignResModel val, int index) {
        // index must lie within the adapter's current items. The row is replaced in place and only
        // that position is redrawn.
        adapter.getItems().set(index, val);
        adapter.notifyItemChanged(index);
    }

}

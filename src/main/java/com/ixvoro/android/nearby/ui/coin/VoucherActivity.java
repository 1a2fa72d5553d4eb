/*
 * Lists vouchers with pull-to-refresh and paged load-more, lets the user pick one owned voucher to
 * hand back to the caller, and lets store coupons be exchanged in place. initView wires the list
 * and starts a refresh, which resets pageNumber to 1 and calls loadData. The presenter answers
 * through onGetVoucherList, which merges store products and owned vouchers into one adapter. The
 * adapter, select listener and exchange dialog reach into this activity's package-visible fields
 * (selectedVoucher, binding, presenter, adapter) to share the selection and start exchanges. A
 * successful exchange reloads the list from page 1.
 */
package com.ixvoro.android.nearby.ui.coin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityVoucherLayoutBinding;
import com.ixvoro.android.nearby.databinding.VoucherItemLayoutBinding;
import com.ixvoro.android.nearby.model.request.UsableCouponReqModel;
import com.ixvoro.android.nearby.model.response.IVoucher;
import com.ixvoro.android.nearby.model.response.UserExchangeBucketResponse;
import com.ixvoro.android.nearby.model.response.UserExchangeBucketV2Response;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 抵扣券选择页面
 */

public class VoucherActivity extends AppCompatActivity implements BaseView<ActivityVoucherLayoutBinding>, VoucherView {

    /**
     * 1-based page index; a refresh resets it to 1 and load-more increments it before loadData
     * reads it.
     */
    private int pageNumber = 1;

    /**
     * A RESULT_OK reply carrying this request code makes onActivityResult refresh the list.
     */
    public static final int REQ_EXCHANGE = 642;

    /**
     * The adapter is given this activity so that row binding can read selectedVoucher and reach
     * presenter.
     */
    BindingAdapter<VoucherItemLayoutBinding, IVoucher> adapter = new VoucherAdapter(this, R.layout.voucher_item_layout).setFooterEnabled(true);
    /**
     * The chosen owned voucher, set and cleared by VoucherSelectListener. It may be null and is
     * returned as the "data" extra.
     */
    UserExchangeBucketResponse.VoucherVo selectedVoucher;
    VoucherPresenterImpl presenter;
    /**
     * Assigned only in initBinding, so initView and every callback rely on initBinding having run
     * first.
     */
    ActivityVoucherLayoutBinding binding;

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new VoucherPresenterImpl(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_coupon_empty, new BindingAdapter.EmptyListener() {
            @Override
            public void onBind(ViewDataBinding binding) {

            }
        });
        // Load-more advances the page before requesting, so loadData asks for the next page.
        binding.recyclerView.setOnLoadMoreLister(() -> {
            pageNumber++;
            loadData();
        });
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
        binding.refreshLayout.setHeaderView(header);
        binding.refreshLayout.addPtrUIHandler(header);
        binding.refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh always restarts at page 1, which makes onGetVoucherList replace the list
                // instead of appending to it.
                pageNumber = 1;
                loadData();
            }
        });
        // This automatic refresh is the screen's first load; loadData is otherwise reached only
        // from the refresh handler and load-more.
        binding.refreshLayout.autoRefresh(true);
        binding.primaryText.setOnClickListener(view -> {
            Intent intent = new Intent();
            // With no voucher chosen, the caller still gets RESULT_OK, with a null "data" extra.
            intent.putExtra("data", selectedVoucher);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    public void loadData() {
        UsableCouponReqModel req = new UsableCouponReqModel();
        req.pageNumber = pageNumber;
        // Page size is fixed at 10.
        req.objectsPerPage = 10;
        // couponType is the caller's "where" extra and is null if the caller did not supply it.
        req.couponType = getIntent().getStringExtra("where");
        presenter.loadVouchers(req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_EXCHANGE && resultCode == Activity.RESULT_OK) {
            // After a successful return from the exchange request, the list is reloaded from page
            // 1.
            binding.refreshLayout.autoRefresh(true);
        }
    }

    @Override
    public void onGetVoucherList(UserExchangeBucketV2Response response) {
        // The refresh indicator is completed first, even when the response is null.
        binding.refreshLayout.refreshComplete();
        // The selection summary text is cleared on every load, but selectedVoucher itself is left
        // unchanged.
        binding.secondaryText.setText(null);
        if (response == null) {
            // Null means the load failed, so the current items stay as they are.
            return;
        }
        List<IVoucher> items = new ArrayList<>();
        UserExchangeBucketResponse couponsPageList = response.couponsPageList;
        // With no paged section, only store products are shown, and false is passed, the same flag
        // the last-page branches use.
        if (couponsPageList == null) {
            items.addAll(response.couponMallProductDtoList);
            adapter.replaceItems(false, items);
        } else {
            // records is compared with the current page number. For example, with records 3, page
            // 1 replaces the list with products plus rows and passes true, while page 3 appends
            // rows only and passes false.
            if (couponsPageList.records > pageNumber) {
                if (pageNumber == 1) {
                    // Store products are added only on page 1, so they appear once, at the top,
                    // ahead of the owned vouchers.
                    items.addAll(response.couponMallProductDtoList);
                    items.addAll(couponsPageList.rows);
                    adapter.replaceItems(true, items);
                } else {
                    items.addAll(couponsPageList.rows);
                    adapter.addItems(true, items);
                }
            } else {
                if (pageNumber == 1) {
                    items.addAll(response.couponMallProductDtoList);
                    items.addAll(couponsPageList.rows);
                    adapter.replaceItems(false, items);
                } else {
                    items.addAll(couponsPageList.rows);
                    adapter.addItems(false, items);
                }
            }
        }
    }

    @Override
    public void initBinding(ActivityVoucherLayoutBinding binding) {
        this.binding = binding;
    }

    @Override
    public String getActivityTitle() {
        return "抵扣券";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voucher_layout;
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

    @Override
    public void exchangeResult() {
        ToastUtil.showShort("兑换成功");
        // The refresh resets to page 1, so the list is rebuilt after the exchange.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void exchangeFailed(String message) {
        // A failed exchange only toasts the message; the list is not reloaded.
        ToastUtil.showShort(message);
    }
}

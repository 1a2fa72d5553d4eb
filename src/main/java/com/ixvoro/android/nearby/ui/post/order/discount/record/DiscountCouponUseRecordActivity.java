/*
 * Shows coupon-use records and can switch between a time-range filter and a bill-code search.
 * Several triggers all go through loadData: pull-to-refresh, confirming the filter, the search
 * action and leaving search mode. loadData builds a request from the current mode and fields. The
 * presenter answers through setFilterRecord, which fills the list and shows the summed discount,
 * or through setFilterRecordError. billCodeMode, startTime and endTime are the state that decides
 * what the next request contains.
 */
package com.ixvoro.android.nearby.ui.post.order.discount.record;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityDiscountCouponUseRecordBinding;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.model.request.CouponRecordReqModel;
import com.ixvoro.android.nearby.model.response.CouponRecordResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.widget.CouponRecordFilterPopup;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.io.IOException;
import java.util.List;

public class DiscountCouponUseRecordActivity extends AppCompatActivity implements BaseView<ActivityDiscountCouponUseRecordBinding>, CouponRecordView {

    private ActivityDiscountCouponUseRecordBinding binding;
    private CouponRecordPresenter presenter;
    /**
     * True while the bill-code search panel is shown. loadData uses it to choose between sending
     * the typed code and sending the time range.
     */
    private boolean billCodeMode;
    private DiscountCouponUseRecordAdapter adapter;
    private CouponRecordFilterPopup filterPopup;
    /**
     * The range chosen in the filter popup. Both stay null until a filter is confirmed, so earlier
     * range requests carry null bounds.
     */
    private Long startTime;
    private Long endTime;

    public DiscountCouponUseRecordActivity() {
        adapter = new DiscountCouponUseRecordAdapter(R.layout.item_discount_coupon_record);
    }

    /**
     * The tapped view's selected state follows whether the popup is open. The popup's dismiss
     * listener also clears that state when the popup closes some other way.
     */
    private void toggleFilter(View v) {
        if (filterPopup.isShowing()) {
            v.setSelected(false);
            filterPopup.dismiss();
        } else {
            v.setSelected(true);
            filterPopup.showAsDropDownAt(binding.i, 0, 0);
        }
    }

    private void loadData() {
        CouponRecordReqModel req = new CouponRecordReqModel();
        // Only one filter goes out per request: bill-code mode leaves the range unset, and range
        // mode leaves the bill code unset.
        if (billCodeMode) {
            req.billCode = binding.b.getText().toString();
        } else {
            req.startTime = startTime;
            req.endTime = endTime;
        }
        presenter.loadRecords(req);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new CouponRecordPresenter(this);
    }

    @Override
    public void initView() {
        adapter.setFooterEnabled(true);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);

        binding.g.setHeaderView(header);
        binding.g.addPtrUIHandler(header);

        // Pull-to-refresh reloads with the current mode and filter. The refresh indicator is
        // stopped in setFilterRecord or setFilterRecordError.
        binding.g.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });


        binding.h.setLayoutManager(new LinearLayoutManager(this));
        binding.h.setAdapter(adapter);

        // The popup is built only once. Confirming a filter stores the chosen range in the
        // activity fields and reloads. The third argument is not used.
        if (filterPopup == null) {
            filterPopup = new CouponRecordFilterPopup(this) {
                @Override
                protected void onFilterConfirmed(Long startTime, Long endTime, String value) {
                    DiscountCouponUseRecordActivity.this.startTime = startTime;
                    DiscountCouponUseRecordActivity.this.endTime = endTime;
                    loadData();
                }
            };
            filterPopup.setOnDismissListener(() -> binding.c.setSelected(false));
        }

        // Entering bill-code mode first resets the popup to its default choice and closes it. It
        // then clears the list and zeroes the total without sending any request.
        binding.d.setOnClickListener(v -> {
            if (filterPopup.isShowing()) {
                filterPopup.selectDefaultFilter();
                filterPopup.dismiss();
            }
            binding.e.setVisibility(View.GONE);
            binding.f.setVisibility(View.VISIBLE);
            billCodeMode = true;
            adapter.replaceItems(false, null);
            binding.j.setText("¥ 0.0");
        });

        // Leaving bill-code mode clears the typed code and reloads with the stored startTime and
        // endTime.
        binding.a.setOnClickListener(v -> {
            binding.f.setVisibility(View.GONE);
            binding.b.setText(null);
            binding.e.setVisibility(View.VISIBLE);
            billCodeMode = false;
            loadData();
        });

        // Only the search IME action is handled. It is consumed even when the field is empty; in
        // that case a toast is shown and no request is sent. Any other action returns false, so
        // default handling applies.
        binding.b.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(binding.b.getText())) {
                    ToastUtil.showShort("查询条件不能为空");
                } else {
                    KeyboardUtil.hideKeyboard(binding.b);
                    loadData();
                }
                return true;
            }
            return false;
        });

        binding.c.setOnClickListener(v -> toggleFilter(v));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setFilterRecord(List<CouponRecordResModel> result) {
        // Stops the pull-to-refresh animation only if one is running, because loads started by
        // other triggers have no refresh in progress.
        if (binding.g.isRefreshing()) {
            binding.g.refreshComplete();
        }
        adapter.replaceItems(false, result);
        // The total adds the discountValue of every non-null record, and a null or empty list
        // shows ¥0.0. For example, values 3.5 and 2.0 display as ¥5.5.
        double discountValue = 0.0D;
        if (result != null) {
            for (CouponRecordResModel couponRecordResModel : result) {
                if (couponRecordResModel != null) {
                    discountValue += couponRecordResModel.discountValue;
                }
            }
        }
        binding.j.setText("¥" + discountValue);
    }

    @Override
    public void setFilterRecordError() {
        if (binding.g.isRefreshing()) {
            binding.g.refreshComplete();
        }
    }

    @Override
    public void initBinding(ActivityDiscountCouponUseRecordBinding binding) {
        this.binding = binding;
    }

    @Override
    public void openPage(Activity activity, String path) {
        com.ixvoro.android.nearby.view.ActivityHelper.openPage(this, activity, path);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_coupon_use_record;
    }

    @Override
    public void initMenu(Menu menu) {
        com.ixvoro.android.nearby.view.ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return com.ixvoro.android.nearby.view.ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public void onSoftEvent(boolean visible, View view) {
        com.ixvoro.android.nearby.view.ActivityHelper.onSoftEvent(this, visible, view);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String getActivityTitle() {
        return "核销记录";
    }

    @Override
    public String resolveTitle(String path) {
        return com.ixvoro.android.nearby.view.ActivityHelper.resolveTitle(this, path);
    }


    @Override
    public boolean appendMode() {
        return com.ixvoro.android.nearby.view.ActivityHelper.appendMode(this);
    }

    @Override
    public boolean saveImage(String path, Bitmap bitmap) throws IOException {
        return com.ixvoro.android.nearby.view.ActivityHelper.saveImage(this, path, bitmap);
    }
}

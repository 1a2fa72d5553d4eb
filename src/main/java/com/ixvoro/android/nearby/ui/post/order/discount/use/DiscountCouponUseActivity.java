/*
 * Confirmation screen that redeems one coupon against one order. initView reads the coupon detail
 * from the data extra, shows its name, code and value, and lists its orders with the first one
 * pre-checked. The confirm button sends the presenter three values: the coupon code, the optional
 * verifyManId extra and the checked order's logistic id. The result comes back to
 * setUseCouponResult. On success the screen closes. Before that, if the redeemed order is the one
 * passed in as the txLogisticId extra, the coupon code is posted on the event bus.
 */
package com.ixvoro.android.nearby.ui.post.order.discount.use;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.CodeHolder;
import com.ixvoro.android.nearby.databinding.ActivityDiscountCouponUseBinding;
import com.ixvoro.android.nearby.databinding.LayoutCouponEmptyBinding;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.model.request.CouponVerifyReqModel;
import com.ixvoro.android.nearby.model.response.CouponDetailResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;

import java.io.IOException;
import java.util.List;

public class DiscountCouponUseActivity extends AppCompatActivity implements BaseView<ActivityDiscountCouponUseBinding>, UseCouponView {

    private ActivityDiscountCouponUseBinding binding;
    private DiscountCouponUsePresenter presenter;
    private DiscountCouponUseAdapter adapter;

    @Override
    public Destroyable getPresenter() {
            return presenter;
            }

    @Override
    public void initPresenter() {
        presenter = new DiscountCouponUsePresenter(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        Intent intent = getIntent();
        // The data extra must be present, since every field read below dereferences it.
        CouponDetailResModel data = intent.getParcelableExtra("data");

        binding.e.setText(data.couponName);
        binding.c.setText("劵码：" + data.couponCode);
        // The coupon code is stored as the view's tag so setUseCouponResult can read it back for
        // the event after the request returns.
        binding.c.setTag(data.couponCode);
        binding.d.setText(String.valueOf(data.discountValue));

        binding.b.setLayoutManager(new LinearLayoutManager(this));
        if (adapter == null) {
            adapter = new DiscountCouponUseAdapter(R.layout.item_use_coupon_order);
        }
        binding.b.setAdapter(adapter);
        // The lambda parameter shadows the binding field and is cast to the empty layout's binding
        // type.
        adapter.setEmptyView(R.layout.layout_coupon_empty, binding -> {
            LayoutCouponEmptyBinding emptyBinding = (LayoutCouponEmptyBinding) binding;
            emptyBinding.a.setText("暂无可核销订单");
            emptyBinding.b.setVisibility(View.GONE);
        });

        List<CouponDetailResModel.Order> orderList = data.orderList;
        // Checking order 0 before replaceItems lets the adapter record it as checkedPosition when
        // that row is bound. The adapter's tap handler needs that position before it will move the
        // selection.
        if (orderList != null && orderList.size() > 0) {
            //设置默认选中第一个
            data.orderList.get(0).checked = true;
            binding.f.setText("可核销订单");
            binding.f.setVisibility(View.VISIBLE);
        } else {
            binding.f.setText("暂无可核销订单");
            binding.f.setVisibility(View.GONE);
        }
        adapter.replaceItems(false, data.orderList);

        // The order is looked up at the position the adapter recorded while binding. If no order
        // is found there, a toast asks the user to choose one and nothing is sent.
        binding.a.setOnClickListener(v -> {
            int checkedPosition = adapter.getCheckedPosition();
            CouponDetailResModel.Order order = adapter.getItem(checkedPosition);
            if (order == null) {
                ToastUtil.showShort("请选择要核销的订单");
                return;
            }
            CouponVerifyReqModel req = new CouponVerifyReqModel();
            req.couponCode = data.couponCode;
            String verifyManId = getIntent().getStringExtra("verifyManId");
            // A missing or empty verifyManId extra is sent as null. A non-numeric value makes
            // Long.valueOf throw NumberFormatException.
            req.verifyManId = TextUtils.isEmpty(verifyManId) ? null : Long.valueOf(verifyManId);
            req.txLogisticId = order.txLogisticId;
            presenter.verifyCoupon(req);
        });
    }

    @Override
    public void setUseCouponResult(boolean isSuccess, String txLogisticId) {
        // A false result does nothing here. The presenter has already shown a failure toast, and
        // the screen stays open.
        if (isSuccess) {
            ToastUtil.showShort("核销成功");

            // txLogisticId is the id the presenter copied from the request on success. It is
            // compared with the id this screen was opened for.
            String fromTxLogisticId = getIntent().getStringExtra("txLogisticId");
            if (!TextUtils.isEmpty(fromTxLogisticId) && TextUtils.equals(txLogisticId, fromTxLogisticId)) {
                //核销的是传入的订单时发送事件
                EventBus.getInstance().post(new CodeHolder((String) binding.c.getTag()));
            }
            finish();
        }
    }

    @Override
    public void initBinding(ActivityDiscountCouponUseBinding binding) {
        this.binding = binding;
    }

    @Override
    public void openPage(Activity activity, String path) {
        ActivityHelper.openPage(this, activity, path);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_coupon_use;
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public void onSoftEvent(boolean visible, View view) {
        ActivityHelper.onSoftEvent(this, visible, view);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String getActivityTitle() {
        return "确认核销";
    }

    @Override
    public String resolveTitle(String path) {
        return ActivityHelper.resolveTitle(this, path);
    }


    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean saveImage(String path, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, path, bitmap);
    }
}

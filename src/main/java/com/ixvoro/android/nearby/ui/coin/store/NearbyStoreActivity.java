/*
 * Shows the coin store: the user's coin balance and a list of coupons that can be bought with
 * coins. initView requests the coupon list and the balance independently. The balance is kept in
 * coinNum, and each rebind of a coupon row compares it with the coupon price to enable or disable
 * that row's exchange button. After a successful exchange, the next step depends on the launching
 * intent's "form" extra. The options menu opens the exchange-record screen.
 */
package com.ixvoro.android.nearby.ui.coin.store;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityCoinStoreBinding;
import com.ixvoro.android.nearby.databinding.ItemStoreCommodityBinding;
import com.ixvoro.android.nearby.model.request.ExchangeTicketReqModel;
import com.ixvoro.android.nearby.model.response.StoreTicketResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.Router;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 星火商城
 */
public class NearbyStoreActivity extends AppCompatActivity implements BaseView<ActivityCoinStoreBinding>, NearbyStoreView {
    private NearbyStorePresenterImpl presenter;
    private ActivityCoinStoreBinding binding;

    /**
     * Latest balance from refreshCoinResult. It stays 0 until the first balance arrives, so
     * coupons priced above 0 render disabled until then.
     */
    private int coinNum;

    private BindingAdapter<ItemStoreCommodityBinding, StoreTicketResModel> adapter = new BindingAdapter<ItemStoreCommodityBinding, StoreTicketResModel>(R.layout.item_store_commodity) {
        @SuppressLint({"CheckResult", "SetTextI18n"})
        @Override
        public void bindItem(ItemStoreCommodityBinding binding, int index) {
            final StoreTicketResModel item = getItem(index);
            if (item == null) {
                return;
            }

            binding.ticketLayout.setSelected(TextUtils.equals(item.type, "折扣券"));

            binding.descriptionText.setText(item.description);
            // A null denomination shows as "0".
            binding.denominationText.setText(item.denomination == null ? "0" : String.valueOf(item.denomination));

            //sms 类型的券不显示选中样式
            if (TextUtils.equals("sms", item.couponType)) {
                binding.ticketLayout.setSelected(false);
            } else {
                binding.ticketLayout.setSelected(true);
            }
            binding.productNameText.setText(item.productName);
            binding.thresholdText.setText("满 " + item.threshold + "元 可使用");
            binding.priceText.setText(String.valueOf(item.price));

            // Checks whether the cached balance covers the price. For example, a balance of 100
            // enables an 80-coin coupon and disables a 120-coin one.
            if (coinNum >= item.price) {
                binding.exchangeButton.setEnabled(true);
                binding.exchangeButton.setBackgroundResource(R.drawable.nearby_bg_solid_theme_fill);
                binding.exchangeButton.setTextColor(getResources().getColor(R.color.pin_theme_color));
                // Slot 1 of priceLayout holds the inflated coin icon only in the unaffordable
                // state. Removing it keeps a recycled row from still showing the icon after the
                // balance rises.
                View view = binding.priceLayout.getChildAt(1);
                if (view != null) {
                    binding.priceLayout.removeView(view);
                }
            } else {
                binding.exchangeButton.setEnabled(false);
                binding.exchangeButton.setBackgroundResource(R.drawable.nearby_bg_ticket_bottom_no_submit);
                binding.exchangeButton.setTextColor(getResources().getColor(R.color.pin_error));
                // The icon is inserted only when slot 1 is empty, so repeated binds of the same
                // row do not stack icons.
                if (binding.priceLayout.getChildAt(1) == null) {
                    View mCoinTextView = LayoutInflater.from(NearbyStoreActivity.this).inflate(R.layout.coin_icon, null, false);
                    binding.priceLayout.addView(mCoinTextView, 1);
                }
            }

            // throttleFirst keeps the first tap and drops further taps for 2 seconds. This limits
            // duplicate exchange requests from quick repeated taps.
            com.jakewharton.rxbinding2.view.RxView.clicks(binding.exchangeButton).throttleFirst(2, TimeUnit.SECONDS).subscribe(ignored -> {
                final ExchangeTicketReqModel reqModel = new ExchangeTicketReqModel();
                reqModel.productId = item.productId;
                reqModel.productName = item.productName;

                presenter.exchangeTicket(reqModel);
            });
        }
    };

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ActivityCoinStoreBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
        presenter = new NearbyStorePresenterImpl(this);
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.pin_theme_color));
        binding.refreshLayout.setOnRefreshListener(() -> presenter.refreshCoin());

        // The call is posted rather than run directly, so the spinner is turned on from the
        // message queue after initView returns. The balance request and the coupon list request
        // below run independently of each other.
        binding.refreshLayout.postDelayed(() -> {
            binding.refreshLayout.setRefreshing(true);
            presenter.refreshCoin();
        }, 0L);

        presenter.loadStoreList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exchange_record, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_record:
                Router.build("/coin/store/ExchangeRecordActivity").navigate();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void refreshCoinResult(int coinNum) {
        // Stops the spinner whether the refresh came from a pull or from the initial posted call.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
        this.coinNum = coinNum;

        binding.coinNumText.setText(String.valueOf(coinNum));
        // Rebinds every row so each exchange button reflects the new balance.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshCoinFailed(String message) {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }

        ToastUtil.showShort(message);
    }

    @Override
    public void setStoreList(List<StoreTicketResModel> list) {
        // Null comes from the presenter's error path, which already shows a toast, so the current
        // list is left unchanged.
        if (list == null) {
            return;
        }
        adapter.replaceItems(false, list);
    }

    @Override
    public void exchangeResult() {
        // After the toast, the next step depends on the "form" extra. With no value, the balance
        // is refreshed on this screen. "home_icon" opens the ticket list. Any other value returns
        // RESULT_OK to the caller and closes this screen.
        ToastUtil.showShort("兑换成功");
        //没有form
        if (TextUtils.isEmpty(getIntent().getStringExtra("form"))) {
            presenter.refreshCoin();
            //更新币数量
        }
        else if (TextUtils.equals(getIntent().getStringExtra("form"), "home_icon")) {
            Router.build("/coin/ticket/TicketsActivity").navigate();
        }
        else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void exchangeFailed(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public String getActivityTitle() {
        return "星火商城";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_store;
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}

/*
 * Shows the details of one inbound order passed in as JSON and offers to delete it or to open the
 * details of its courier. initView parses the order, starts the courier lookup through the
 * presenter and fills the fields. The courier arrives later through getCourierInfo, which stores
 * it, shows or hides the courier button and fills the courier text. A confirmed delete that
 * succeeds returns RESULT_OK and closes the screen.
 */
package com.ixvoro.android.nearby.ui.inbound.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.databinding.InBoundDetailBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;

@Deprecated
public class InBoundDetailActivity extends AppCompatActivity implements BaseView<InBoundDetailBinding>, CourierInfoView {
    /**
     * Request code for this screen; UploadDetailActivity reloads its list when this code comes
     * back with RESULT_OK.
     */
    public static final int INBOUND_REQUEST_DETAIL = 3001;
    public static final String KEY_DATA = "data";

    private InBoundDetailBinding binding;
    private InBoundDetailPresenter presenter;

    private InBoundOrder order;
    /**
     * Null until getCourierInfo supplies a courier; the courier button's click passes whatever
     * value it holds at that moment.
     */
    private Courier courier;

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initBinding(InBoundDetailBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
        presenter = new InBoundDetailPresenterImpl(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // The KEY_DATA extra must hold the order as JSON, because every later step reads this
        // field.
        order = JsonUtil.fromJson(getIntent().getStringExtra(KEY_DATA), InBoundOrder.class);
        presenter.queryCourier(order.inBoundBillCode);

        // courier is still null here unless the lookup has already answered, so the button
        // normally starts hidden until getCourierInfo runs.
        Observable.just(courier != null)
                .subscribe(RxView.visibility(binding.courierButton));

        binding.billCodeText.setText(order.billCode);
        binding.expressNameText.setText(order.expressCompanyName);
        // The courier text is filled here only if the courier is already known. getCourierInfo
        // fills it when the answer arrives later.
        if (courier != null) {
            binding.courierText.setText(courier.courierName + "　" + courier.courierCode);
        }
        binding.receiverNameText.setText(order.receiverName);
        binding.receiverPhoneText.setText(order.receiverPhone);
        binding.shelfNumberText.setText(order.shelfNumber);
        binding.customCodeText.setText(order.customCode);

        RxView.clicks(binding.courierButton)
                .subscribe(ignored -> {
                    RouteBuilder builder = Router.build("/my/courier/detail/CourierDetailActivity");
                    builder.with("courier", courier);
                    builder.navigate();
                });

        RxView.clicks(binding.deleteButton)
                .subscribe(ignored -> {
                    new AlertDialog.Builder(InBoundDetailActivity.this)
                            .setMessage("是否需要删除此单号？")
                            .setPositiveButton("确定", (dialog, which) -> {
                                // Only a successful delete sets the result and finishes; on
                                // failure the presenter has already shown a toast and only the
                                // dialog closes.
                                if (presenter.deleteOrder(order)) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getCourierInfo(Courier courier) {
        this.courier = courier;

        Observable.just(courier != null)
                .subscribe(RxView.visibility(binding.courierButton));
        if (courier != null) {
            binding.courierText.setText(courier.courierName + "　" + courier.courierCode);
        }
    }

    @Override
    public String getActivityTitle() {
        return "入库单号详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.in_bound_detail;
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}

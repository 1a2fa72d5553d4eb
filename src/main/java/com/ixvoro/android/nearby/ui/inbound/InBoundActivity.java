/*
 * Shows the inbound entry screen for one bill, which arrives as JSON in the intent, and lets the
 * user pick a shelf and a start code before opening the scan screen. initView parses the bill,
 * fills in the courier icon and name, and wires three clicks: settings, shelf selection through
 * ShelfPresenterImpl, and a debounced start-scan that saves the bill draft and passes the shelf
 * and code along. The shelf label changes through the dialog built in setShelfInfo and through
 * TitleHolder events on EventBus, whose subscription is kept in a CompositeDisposable that is
 * disposed in onDestroy. onResume refreshes the code view and the start-code mode from the current
 * shelf text.
 */
package com.ixvoro.android.nearby.ui.inbound;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;
import com.ixvoro.android.nearby.bean.TitleHolder;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.InBoundBinding;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.ui.base.BaseShelfChangeActivity;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfView;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfPresenter;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfPresenterImpl;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class InBoundActivity extends BaseShelfChangeActivity implements BaseView, ShelfView {

    /**
     * Intent extra key that holds the bill as JSON; initView reads it back with JsonUtil.fromJson
     * into an InBoundBill.
     */
    public static final String KEY_INBOUND_BILL = "inBoundBill";

    private InBoundBinding binding;
    private ShelfPresenter presenter;

    private InBoundBill bill;

    /**
     * Holds the EventBus subscription so onDestroy can dispose it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getLayoutId() {
        return R.layout.in_bound;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (InBoundBinding) binding;
    }

    @Override
    public void initPresenter() {
        // getPresenter returns this instance as the screen's Destroyable.
        presenter = new ShelfPresenterImpl<>(this);
    }

    @Override
    public void initView() {
        // 初始化单据
        bill = JsonUtil.fromJson(getIntent().getStringExtra(KEY_INBOUND_BILL), InBoundBill.class);

        // 初始化界面信息
        binding.ivCompany.setImageResource(AppConstants.getCourierIconRes(bill.companyCode));
        binding.tvCompanyName.setText(bill.companyName);

        // 初始化事件
        RxView.clicks(binding.setting).subscribe(o -> {
            Router.build("/setting/SettingActivity").navigate();
        });

        // The shelf dialog itself is built in setShelfInfo, the ShelfView method that receives a
        // shelf list.
        RxView.clicks(binding.tvShelf).subscribe(o -> {
            // 点击货架时加载货架信息
            presenter.loadShelfList();
        });

        // debounce emits only after 300 ms with no further taps, so a quick burst of taps leads to
        // a single navigation. observeOn keeps the handler on the main thread, because debounce
        // emits on RxJava's computation scheduler and the handler reads views.
        RxView.clicks(binding.startScan).debounce(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    // 保存当前入库单
                    SpConfig.getInstance().saveInBoundBillDraft(bill);

                    RouteBuilder builder = Router.build("/scan/InboundScanActivity");
                    // The shelf and code extras are added only when their fields are non-empty, so
                    // a blank field sends no key at all.
                    if (!TextUtils.isEmpty(binding.tvShelf.getText())) {
                        builder.withString("shelf", binding.tvShelf.getText().toString());
                    }
                    if (!TextUtils.isEmpty(binding.etStartCode.getText())) {
                        // The start-code text goes through TextUtil.parseInt before it is sent as
                        // the code extra.
                        builder.withString("code", TextUtil.parseInt(binding.etStartCode.getText().toString()));
                    }
                    builder.navigate();
                });
        // 货架切换的事件通知
        EventBus.getInstance().observe(TitleHolder.class).subscribe(new Observer<TitleHolder>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(TitleHolder title) {
                binding.tvShelf.setText(title.title);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The checks skip dispose when the composite is null or already disposed.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();

        // 刷新界面
        setCodeViewText(binding.codeView);
        // Runs after setCodeViewText and uses the shelf text as it stands on resume, which is
        // empty until a shelf has been chosen.
        switchStartCodeWithCodeWay(binding.etStartCode, binding.tvShelf.getText().toString(), binding.codeWayView);
    }

    // 设置起始编码
    @Override
    public void onSetStartCode(String startCode) {
        binding.etStartCode.setText(startCode);
    }

    @Override
    public void setShelfInfo(List<String> shelfInfo) {
        // The edit entry sends the whole shelf list to ShelfListActivity as a JSON string in the
        // shelf extra.
        new SingleChoiceDialog(this).setTitle("请选择货架").setMessageWithIcon("编辑货架", R.drawable.ic_alter, () -> {
            RouteBuilder builder = Router.build("/shelf/ShelfListActivity");
            //序列化成json再发送
            String shelfJson = JsonUtil.toJson(shelfInfo);
            builder.withString("shelf", shelfJson);
            builder.navigate();
        }).setSelectedIndex(shelfInfo.indexOf(TextUtils.isEmpty(binding.tvShelf.getText()) ? "无" : binding.tvShelf.getText())).setItemsWithCallback(shelfInfo, item -> {
            String shelf = (String) item;
            binding.tvShelf.setText(shelf);
            // After the label is set, the start-code field and the chosen shelf are passed to
            // getStartCodeByShelf.
            getStartCodeByShelf(binding.etStartCode, shelf);
        }).show();
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String getActivityTitle() {
        return "快递录入";
    }
}

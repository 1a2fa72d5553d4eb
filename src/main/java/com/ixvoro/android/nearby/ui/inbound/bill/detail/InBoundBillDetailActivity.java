/*
 * Shows one inbound bill that arrives as JSON in the launching intent, and offers three actions:
 * continue it as a draft, pass it on to InBoundActivity, or close it on the server. initView reads
 * both binding and presenter, so initBinding and initPresenter must have run before it. Closing
 * goes from the close button through a confirmation dialog to presenter.closeBill. Its callback
 * lands in setCloseResult, which finishes the activity on success. The unfinished order count
 * comes from the local InBoundOrderRepository and is recomputed in onResume.
 */
package com.ixvoro.android.nearby.ui.inbound.bill.detail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;
import com.ixvoro.android.nearby.databinding.InBoundBillDetailBinding;
import com.ixvoro.android.nearby.model.response.StatusResModel;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class InBoundBillDetailActivity extends AppCompatActivity implements BaseView, InBoundBillDetailView {

    /**
     * Intent extra key. Its value must be an InBoundBill serialized by JsonUtil, because initView
     * parses it with JsonUtil.fromJson.
     */
    public static final String KEY_DETAIL = "detail";
    private InBoundBillDetailPresenter presenter;
    private InBoundBillDetailBinding binding;
    /**
     * Bill parsed from the intent. When it is null, the text fields keep their layout values and
     * onResume skips the count refresh.
     */
    private InBoundBill bill;

    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {
        binding = (InBoundBillDetailBinding) viewDataBinding;
    }

    @Override
    public void initPresenter() {
        presenter = new InBoundBillDetailPresenterImpl(this);
    }

    @Override
    public void initView() {
        String json = getIntent().getStringExtra(KEY_DETAIL);
        bill = JsonUtil.fromJson(json, InBoundBill.class);
        if (bill != null) {
            binding.billActualText.setText(String.valueOf(bill.billActual));
            // Counts this bill's unfinished orders by looking them up in the local database by
            // bill code, rather than taking a number from the JSON.
            binding.unfinishedCountText.setText(String.valueOf(InBoundOrderRepository.countUnfinishedByBill(bill.inBoundBillCode)));
            binding.billCodeText.setText(bill.inBoundBillCode);
            binding.createTimeText.setText(new DateTime(bill.createTime).toString("YYYY-MM-dd HH:mm"));
            binding.courierNameText.setText(bill.courierName);
            binding.courierCodeText.setText(bill.courierCode);
            binding.companyNameText.setText(bill.companyName);
        }

        RxView.clicks(binding.continueButton).subscribe(aVoid -> {
            // Saves the current bill, possibly null, as the draft through SpConfig before any
            // navigation happens.
            SpConfig.getInstance().saveInBoundBillDraft(bill);
            // Navigation to the list screen runs 150 ms later on the timer's scheduler. For
            // Observable.timer, that is RxJava's computation scheduler by default.
            Observable.timer(150L, TimeUnit.MILLISECONDS).subscribe(aLong -> Router.build("/inbound/InBoundListActivity").navigate());
        });

        // Closing needs a confirmation. The positive button sends the code currently shown in
        // billCodeText, which equals bill.inBoundBillCode whenever the bill parsed. The negative
        // button only dismisses.
        RxView.clicks(binding.closeButton).subscribe(aVoid -> new AlertDialog.Builder(this).setMessage("是否确定关闭入库单？").setPositiveButton("确定", (dialog, which) -> presenter.closeBill(binding.billCodeText.getText().toString())).setNegativeButton("取消", null).show());

        RxView.clicks(binding.inBoundButton).subscribe(aVoid -> {
            RouteBuilder builder = Router.build("/inbound/InBoundActivity");
            // Passes the whole bill on as JSON under the inBoundBill key, not just its code.
            builder.putString("inBoundBill", JsonUtil.toJson(bill));
            builder.navigate();
        });
    }

    @Override
    public int getLayoutId() {
        return 2131493137;
    }

    @Override
    public String getActivityTitle() {
        return "入库单详情";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recounts on every resume so the figure follows order changes made on other screens.
        if (bill != null) {
            binding.unfinishedCountText.setText(String.valueOf(InBoundOrderRepository.countUnfinishedByBill(bill.inBoundBillCode)));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131558429, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the upload detail screen keyed by this bill's code, the same route
            // UploadListActivity uses for its items.
            case R.id.uploadDetail:
                RouteBuilder builder = Router.build("/inbound/bill/UploadDetailActivity");
                builder.putString("inBoundBillCode", bill.inBoundBillCode);
                builder.navigate();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setCloseResult(StatusResModel status) {
        // Status 1 is the success value the presenter sets. Any other value shows the server
        // message on a second line of the toast.
        if (status.status == 1) {
            ToastUtil.showShort("入库单已关闭");
            finish();
        } else {
            ToastUtil.showShort("入库单关闭失败：\n" + status.errorMsg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * This and the following BaseView methods forward to ActivityHelper, passing this activity.
     */
    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public void setupActivity(Activity activity, String text) {
        ActivityHelper.setupActivity(this, activity, text);
    }

    @Override
    public void setupMenu(Menu menu) {
        ActivityHelper.setupMenu(this, menu);
    }

    @Override
    public String resolveText(String key) {
        return ActivityHelper.resolveText(this, key);
    }

    @Override
    public boolean saveBitmap(String filepath, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveBitmap(this, filepath, bitmap);
    }

    @Override
    public void onSoftEvent(boolean visible, View view) {
        ActivityHelper.onSoftEvent(this, visible, view);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public Context getViewContext() {
        // The presenter uses this context to show its loading dialog.
        return this;
    }
}

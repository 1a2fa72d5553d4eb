/*
 * Shows the list of inbound bills that are not yet complete and lets the user open one, start
 * inbound work on it, create a bill or open batch upload. onResume calls loadData, which asks the
 * presenter for the list only when the shared refresh flag is set or five minutes have passed
 * since the last load. The presenter answers through setInBoundBillList or
 * setInBoundBillListError, which update the adapter's loading and error states, the count label
 * and lastRefreshTime. Taps on a row or its inbound button route to other screens, passing the
 * bill as JSON.
 */
package com.ixvoro.android.nearby.ui.inbound.bill;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.prefs.SpConfig;
import com.ixvoro.android.nearby.base.util.CommonUtil;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.InBoundBillListBinding;
import com.ixvoro.android.nearby.databinding.InboundBillListItemBinding;
import com.ixvoro.android.nearby.model.response.InBoundBillResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import java.io.IOException;
import java.util.List;

import org.joda.time.DateTime;

/**
 * <pre>
 * 功    能：待完成入库单列表
 * </pre>
 */
@Deprecated
public class InBoundBillListActivity extends AppCompatActivity implements BaseView,
        InBoundBillListView {
    /**
     * Created in initPresenter; the adapter callbacks and loadData call it, so initPresenter must
     * run before any of them.
     */
    private InBoundBillListPresenter presenter;
    /**
     * Assigned in initBinding; initRecyclerView, initView and updateCount read its views.
     */
    private InBoundBillListBinding binding;

    /**
     * Copy of the shared refresh flag, taken in loadData and read only there.
     */
    private boolean shouldRefresh;
    /**
     * Time in epoch millis when the last load finished, whether it succeeded or failed. It starts
     * at 0, so the first loadData always passes the five-minute test.
     */
    private long lastRefreshTime;

    /**
     * Built as a field initializer while presenter is still null; the callbacks only reach
     * presenter when they run later.
     */
    private BindingAdapter<InboundBillListItemBinding, InBoundBillResModel> adapter =
            new BindingAdapter<InboundBillListItemBinding, InBoundBillResModel>(R.layout.inbound_bill_list_item) {
                @Override
                public void onRetry() {
                    // A retry shows a blocking dialog instead of the adapter's inline loading row;
                    // both presenter callbacks dismiss it.
                    LoadingDialog.show(InBoundBillListActivity.this, "正在获取待完成入库单");
                    adapter.setShowError(false);
                    presenter.loadBillList();
                }

                @Override
                public void bindItem(InboundBillListItemBinding binding, int position) {
                    final InBoundBillResModel inBoundBillModel = getItem(position);
                    // A position with no model leaves the row as it was.
                    if (inBoundBillModel == null)
                        return;
                    binding.ivCourierLogo.setImageResource(AppConstants.getCourierIconRes(inBoundBillModel.expressCompanyCode));
                    binding.ivCourierLogo.bringToFront();
                    binding.tvCompanyName.setText(inBoundBillModel.expressCompanyName);
                    binding.tvCourierName.setText(inBoundBillModel.courierName);
                    binding.tvCourierCode.setText(inBoundBillModel.courierCode);
                    // The pending count comes from the local repository, keyed by the bill's
                    // instorageCode, and is queried again each time the row binds. The number is
                    // shown in red through an HTML font tag.
                    binding.tvPendingCount.setText(TextUtil.fromHtmlCompat(
                            String.format("待提交：<font color='#d13d38'>%s</font>", InBoundOrderRepository.countUnfinishedByBill(inBoundBillModel.instorageCode))));
                    binding.tvInboundCount.setText(TextUtil.fromHtmlCompat(
                            String.format("已入库：<font color='#d13d38'>%s</font>", inBoundBillModel.billActual)));
                    // createTime is handed to the Joda DateTime constructor and shown to the
                    // minute.
                    binding.tvCreateTime.setText(new DateTime(inBoundBillModel.createTime).toString("YYYY-MM-dd HH:mm"));

                    // The inbound button sends the bill, converted by trans2UIModel and serialized
                    // to JSON, under the key "inBoundBill".
                    com.jakewharton.rxbinding2.view.RxView.clicks(binding.btnInbound).subscribe(aVoid -> {
                        RouteBuilder builder = Router.build("/inbound/InBoundActivity");
                        builder.withString("inBoundBill", JsonUtil.toJson(inBoundBillModel.trans2UIModel()));
                        builder.navigate();
                    });
                }

                @Override
                public void onItemClick(InboundBillListItemBinding binding, int position) {
                    // A row tap opens the detail screen with the same JSON form of the bill, under
                    // the key "detail".
                    final InBoundBillResModel inBoundBillModel = getItem(position);
                    RouteBuilder b = Router.build("/inbound/bill/InBoundBillDetailActivity");
                    b.withString("detail",JsonUtil.toJson(inBoundBillModel.trans2UIModel()));
                    b.navigate();
                }
            };

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        // The 9 dp gap between rows is converted to pixels for the current screen density.
        binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dp2px(this, 9.0F)));
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        shouldRefresh = SpConfig.getInstance().isRefreshHome();
        // 需要刷新或距上次刷新已满 5 分钟时重新加载
        if (shouldRefresh || DateTime.now().getMillis() - lastRefreshTime >= 300000L) {
            // Example: on the first resume lastRefreshTime is 0, so the list loads. A resume
            // 120000 ms after the last load, with the flag off, gives 120000 < 300000 and skips
            // the load.
            adapter.setShowError(false);
            // The inline loading row replaces any error row until a presenter callback clears it.
            adapter.setShowLoading(true);
            presenter.loadBillList();
        }
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (InBoundBillListBinding) binding;
    }

    @Override
    public void initPresenter() {
        presenter = new InBoundBillListPresenterImpl(this);
    }

    @Override
    public void initView() {
        initRecyclerView();
        // The refresh button calls the presenter directly, so it ignores the five-minute limit in
        // loadData.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.btnRefresh).subscribe(aVoid -> {
            adapter.setShowError(false);
            presenter.loadBillList();
        });
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.btnCreate).subscribe(aVoid -> Router.build("/inbound/bill/InBoundBillCreateActivity").navigate());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the batch-upload action to the toolbar.
        getMenuInflater().inflate(R.menu.batch_upload, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the batch-upload item is handled here; any other item goes to the default handling.
        if (id == R.id.action_batch_upload) {
            Router.build("/inbound/bill/UploadListActivity").navigate();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example after the detail or create screens, but
        // loadData's test decides whether a request is sent.
        loadData();
    }

    @Override
    public void setInBoundBillList(List<InBoundBillResModel> items) {
        adapter.setShowLoading(false);
        SpConfig.getInstance().isRefreshHome();
        // Stamping the time here starts the five-minute wait before loadData will reload on its
        // own.
        lastRefreshTime = DateTime.now().getMillis();
        if (CommonUtil.isEmpty(items)) {
            updateCount(0);
        } else {
            updateCount(items.size());
        }
        adapter.setShowError(false);
        adapter.replaceItems(false, items);
    }

    @Override
    public void setInBoundBillListError() {
        adapter.setShowLoading(false);
        // A failure is stamped too, so automatic reloads also wait five minutes; the retry and
        // refresh buttons still work.
        lastRefreshTime = DateTime.now().getMillis();
        adapter.setShowError(true);
        updateCount(0);
    }

    /**
     * Writes the number in bold blue, using HTML, into the header text.
     */
    private void updateCount(int count) {
        binding.tvCount.setText(TextUtil.fromHtmlCompat(
                String.format("待完成 共 <b><font color='#518dea'>%d</font></b> 条记录", count)));
    }

    @Override
    public void attachActivity(Activity activity, String text) {
        // This and the other BaseView hooks below pass this activity to ActivityHelper.
        ActivityHelper.attachActivity(this, activity, text);
    }

    @Override
    public void setupMenu(Menu menu) {
        ActivityHelper.setupMenu(this, menu);
    }

    @Override
    public boolean saveBitmap(String path, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveBitmap(this, path, bitmap);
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
    public String getActivityTitle() {
        // Fixed screen title and layout resource for the BaseView setup.
        return "入库单列表";
    }

    @Override
    public int getLayoutId() {
        return R.layout.in_bound_bill_list;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String processText(String text) {
        return ActivityHelper.processText(this, text);
    }

    @Override
    public void onSoftEvent(boolean isShow, View view) {
        ActivityHelper.onSoftEvent(this, isShow, view);
    }
}

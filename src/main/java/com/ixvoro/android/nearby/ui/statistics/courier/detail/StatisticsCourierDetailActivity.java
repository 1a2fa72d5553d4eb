/*
 * Shows a paged list of one courier's operation details, for a day and an express company taken
 * from the launching intent. initView reads the intent, wires the list, pull-to-refresh and
 * load-more to loadDetails, and loads page 1. loadDetails builds a request from the stored filters
 * and currentPage and passes it to the presenter, whose callbacks land in setDetailResult or
 * setDetailResultError. currentPage is the shared cursor: a refresh resets it to 1, and each page
 * that is not the last advances it.
 */
package com.ixvoro.android.nearby.ui.statistics.courier.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.StatisticsCourierDetailBinding;
import com.ixvoro.android.nearby.databinding.StatisticsCourierDetailListItemBinding;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.model.request.CourierOperateDetailsReqModel;
import com.ixvoro.android.nearby.model.response.CourierOperateDetailsResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;

import java.io.IOException;

import org.joda.time.DateTime;

public class StatisticsCourierDetailActivity extends AppCompatActivity implements BaseView, CourierDetailView {

    public static final String TAG = "快递员业务明细";

    /**
     * Intent extras read in initView: the date string goes through Joda's DateTime constructor,
     * and the other two are copied straight into every request.
     */
    public static final String KEY_DATE = "date";

    public static final String KEY_EXPRESS_CODE = "express_code";

    public static final String KEY_COURIER_CODE = "courierCode";

    private StatisticsCourierDetailBinding viewBinding;
    private CourierDetailPresenter presenter;

    private DateTime queryDate;
    private String expressCompanyCode;
    private String courierCode;
    /**
     * Next page to request, starting at 1. It advances only after a page that is not the last, so
     * a failed or retried load asks for the same page again.
     */
    private int currentPage;
    private BindingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        viewBinding = (StatisticsCourierDetailBinding) binding;
    }

    @Override
    public void initPresenter() {
        // Must run before initView, because initView's first loadDetails call uses presenter.
        presenter = new CourierDetailPresenterImpl(this);
    }

    @Override
    public void initView() {
        currentPage = 1;
        queryDate = new DateTime(getIntent().getStringExtra(KEY_DATE));
        expressCompanyCode = getIntent().getStringExtra(KEY_EXPRESS_CODE);
        courierCode = getIntent().getStringExtra(KEY_COURIER_CODE);

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dpToPx(this, 8.0F)));
        // getAdapter creates the adapter here, which also sets the adapter field that
        // setDetailResult and setDetailResultError read later.
        viewBinding.recyclerView.animate(true).setAdapter(getAdapter());
        viewBinding.recyclerView.setOnLoadMoreLister(this::loadDetails);

        viewBinding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // A refresh restarts from page 1, so the next result replaces the list instead of
        // appending to it.
        viewBinding.refreshLayout.setOnRefreshListener(() -> {
            currentPage = 1;
            loadDetails();
        });
        loadDetails();
    }

    private BindingAdapter<StatisticsCourierDetailListItemBinding, CourierOperateDetailsResModel.Details> getAdapter() {
        // Built once and reused on every later call, with its footer enabled.
        if (adapter == null) {
            adapter = new BindingAdapter<StatisticsCourierDetailListItemBinding, CourierOperateDetailsResModel.Details>(R.layout.statistics_courier_detail_list_item) {

                @Override
                public void onRetry() {
                    // Retry requests currentPage again, which an error leaves unchanged.
                    loadDetails();
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void bindItem(StatisticsCourierDetailListItemBinding binding, int position) {
                    CourierOperateDetailsResModel.Details item = getItem(position);
                    // Positions without an item are left unbound.
                    if (item == null) {
                        return;
                    }
                    binding.ivExpressLogo.setImageResource(AppConstants.getCourierIconRes(item.expressCompanyCode));
                    // Company name and bill code are joined by a full-width space.
                    binding.tvBillCode.setText(item.expressCompanyName + "　" + item.billCode);
                    binding.tvStatus.setText(AppConstants.getPickupStatusText(item.statusCode));
                    binding.tvPickupType.setText(AppConstants.getOutTypeText(item.pickupType));

                    // A null timestamp shows as empty text instead of being turned into a
                    // DateTime.
                    binding.tvInstorageTime.setText(item.instorageTime == null ? "" : new DateTime(item.instorageTime).toString("YYYY-MM-dd HH:mm:ss"));
                    binding.tvLastUpdateTime.setText(item.lastUpdateTime == null ? "" : new DateTime(item.lastUpdateTime).toString("YYYY-MM-dd HH:mm:ss"));
                }
            }.setFooterEnabled(true);
        }
        return adapter;
    }


    private void loadDetails() {
        CourierOperateDetailsReqModel requestModel = new CourierOperateDetailsReqModel();
        requestModel.courierCode = courierCode;
        // Only the day part of queryDate is sent, and the page size is fixed at 10 rows.
        requestModel.dayStr = queryDate.toString("YYYY-MM-dd");
        requestModel.currentPage = currentPage;
        requestModel.expressCompanyCode = expressCompanyCode;
        requestModel.pageSize = 10;
        presenter.loadCourierDetails(requestModel);
    }

    @Override
    public void setDetailResult(CourierOperateDetailsResModel resModel) {
        viewBinding.refreshLayout.setRefreshing(false);
        // total is formatted with %d, so it must be an integral type.
        viewBinding.textView.setText(TextUtil.fromHtmlCompat(String.format("共 <b><font color='#518dea'>%d</font></b> 条记录", resModel.total)));
        // records is compared with currentPage as a page count. With records = 3: page 1 replaces
        // the items with true and moves to page 2, and page 2 appends with true and moves to page
        // 3. Page 3 then satisfies 3 >= 3, so it appends with false and leaves currentPage at 3. A
        // single-page result replaces with false.
        if (currentPage >= resModel.records) {
            if (currentPage == 1) {
                adapter.replaceItems(false, resModel.rows);
            } else {
                adapter.addItems(false, resModel.rows);
            }
        } else {
            if (currentPage == 1) {
                adapter.replaceItems(true, resModel.rows);
            } else {
                adapter.addItems(true, resModel.rows);
            }
            currentPage++;
        }
    }

    @Override
    public void setDetailResultError() {
        // The refresh spinner is stopped in both outcomes, so a pull-to-refresh never stays
        // spinning.
        viewBinding.refreshLayout.setRefreshing(false);
        // adapter must already exist; initView creates it before the first request.
        adapter.setShowError(true);
    }

    @Override
    public void openPage(Activity currentActivity, String title) {
        ActivityHelper.openPage(this, currentActivity, title);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String prefix, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, prefix, bitmap);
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
        // TAG also serves as the screen title.
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return R.layout.statistics_courier_detail;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void onSoftEvent(boolean isOpen, View rootView) {
        ActivityHelper.onSoftEvent(this, isOpen, rootView);
    }
}

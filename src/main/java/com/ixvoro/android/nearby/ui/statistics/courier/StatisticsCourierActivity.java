/*
 * Shows a paged list of per-courier operation counts for one day, filtered by express company and
 * courier codes taken from the launching intent. The text in textFirst is the day sent with every
 * request. loadOperateData builds a page request from that day and currentPage. setDetailResult
 * then replaces or appends rows and advances currentPage while more pages remain. Pull-to-refresh
 * and picking a new day reset currentPage to 1, load-more requests the next page, and tapping a
 * row opens a detail screen for that courier and day.
 */
package com.ixvoro.android.nearby.ui.statistics.courier;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.StatisticsCourierBinding;
import com.ixvoro.android.nearby.databinding.StatisticsCourierListItemBinding;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.model.request.CourierOperateReqModel;
import com.ixvoro.android.nearby.model.response.CourierOperateResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import java.io.IOException;
import java.util.Locale;

import org.joda.time.DateTime;

public class StatisticsCourierActivity extends AppCompatActivity implements BaseView, CourierDetailView {

  /**
   * Also returned as the activity title by getActivityTitle.
   */
  public static final String TAG = "业务明细";
  private StatisticsCourierBinding binding;
  private BindingAdapter adapter;
  private CourierDetailPresenter presenter;
  /**
   * Both codes come from the intent and are sent unchanged with every page request; getStringExtra
   * yields null if an extra is absent.
   */
  private String expressCode;
  private String courierCode;
  /**
   * Kept in step with the picked day and used only to preset the picker's date.
   */
  private DateTime selectedDate;
  /**
   * 1-based number of the page the next loadOperateData call requests; setDetailResult advances it
   * only when more pages follow.
   */
  private int currentPage;

  public static final String KEY_DATE = "date";
  public static final String KEY_EXPRESS_CODE = "expressCode";
  public static final String KEY_COURIER_CODE = "courierCode";

  /**
   * Lazily builds one adapter; later calls return the same instance. onRetry reloads currentPage,
   * which an error leaves unchanged, so a retry asks for the failed page again.
   */
  private BindingAdapter<StatisticsCourierListItemBinding, CourierOperateResModel.CourierDetails> createAdapter() {
    if (adapter == null) {
      adapter = new BindingAdapter<StatisticsCourierListItemBinding, CourierOperateResModel.CourierDetails>(R.layout.statistics_courier_list_item) {
        @Override
        public void onRetry() {
          loadOperateData();
        }

        @Override
        public void bindItem(StatisticsCourierListItemBinding binding, int position) {
          CourierOperateResModel.CourierDetails item = getItem(position);
          if (item == null) {
            return;
          }
          // The row icon is chosen from the item's express company code.
          binding.expressIcon.setImageResource(AppConstants.getCourierIconRes(item.expressCompanyCode));
          binding.expressCompanyName.setText(item.expressCompanyName);
          binding.courierName.setText(item.courierName);
          binding.courierCode.setText(item.courierCode);
          binding.pickupCount.setText(String.valueOf(item.pickupCount));
          binding.rejectCount.setText(String.valueOf(item.rejectCount));
          binding.waitPickupCount.setText(String.valueOf(item.waitPickupCount));
          binding.retentCount.setText(String.valueOf(item.retentCount));
          binding.storeCount.setText(String.valueOf(item.storeCount));
        }

        @Override
        public void onItemClick(StatisticsCourierListItemBinding binding, int position) {
          CourierOperateResModel.CourierDetails item = getItem(position);
          if (item == null) {
            return;
          }
          RouteBuilder builder = Router.build("/statistic/StatisticsCourierDetailActivity");
          // The day is read from textFirst, so the detail screen gets the same text the list
          // request used. The express code travels under the key "express_code", not the
          // KEY_EXPRESS_CODE value this activity reads.
          builder.withString(KEY_DATE, StatisticsCourierActivity.this.binding.textFirst.getText().toString());
          builder.withString(KEY_COURIER_CODE, item.courierCode);
          builder.withString("express_code", StatisticsCourierActivity.this.expressCode);
          builder.navigate();
        }
      }.setFooterEnabled(true);
    }
    return adapter;
  }

  /**
   * 加载当前列表数据
   */
  private void loadOperateData() {
    CourierOperateReqModel model = new CourierOperateReqModel();
    // Initially the raw date extra, later the picker's four-digit-year format, e.g. 2000-01-05.
    model.dayStr = binding.textFirst.getText().toString();
    model.currentPage = currentPage;
    model.expressCompanyCode = expressCode;
    // Fixed page size of 10; setDetailResult compares currentPage with the response's records to
    // decide whether another page exists.
    model.pageSize = 10;
    model.courierCode = courierCode;
    presenter.requestDetail(model);
  }

  @Override
  public Destroyable getPresenter() {
    return presenter;
  }

  @Override
  public void initBinding(ViewDataBinding binding) {
    // The cast matches the statistics_courier layout returned by getLayoutId.
    this.binding = (StatisticsCourierBinding) binding;
  }

  @Override
  public void initPresenter() {
    presenter = new CourierDetailPresenterImpl(this);
  }

  @Override
  public void initView() {
    // Set before the first load so the initial request replaces the list with page 1.
    currentPage = 1;

    selectedDate = new DateTime(getIntent().getStringExtra(KEY_DATE));
    expressCode = getIntent().getStringExtra(KEY_EXPRESS_CODE);
    courierCode = getIntent().getStringExtra(KEY_COURIER_CODE);

    // The raw extra is shown unchanged, so the first request sends exactly the string the caller
    // passed.
    binding.textFirst.setText(getIntent().getStringExtra(KEY_DATE));

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dpToPx(this, 8.0F)));
    binding.recyclerView.animate(true).setAdapter(createAdapter());
    // Load-more calls the same loader; currentPage has already been advanced by the previous
    // setDetailResult.
    binding.recyclerView.setOnLoadMoreLister(this::loadOperateData);

    binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
    binding.refreshLayout.setOnRefreshListener(() -> {
      // Resetting to page 1 makes setDetailResult replace items rather than append.
      currentPage = 1;
      loadOperateData();
    });

    binding.textFirst.setOnClickListener(v -> {
      // 弹出时间选择组件：打开日期选择时间组件
      com.bigkoo.pickerview.TimePickerView.Builder pickerBuilder = new com.bigkoo.pickerview.TimePickerView.Builder(StatisticsCourierActivity.this, (date, v1) -> {
        DateTime dateTime;
        // A future date is replaced by now, so the query never targets a day after today; the
        // picker's range end also caps selection at now.
        if (new DateTime(date.getTime()).isAfterNow()) {
          dateTime = DateTime.now();
        } else {
          dateTime = new DateTime(date.getTime());
        }
        binding.textFirst.setText(dateTime.toString("YYYY-MM-dd"));
        selectedDate = dateTime;
        // A new day starts from page 1 so the old day's rows are replaced.
        currentPage = 1;
        loadOperateData();
      });
      // Only year, month and day columns are shown, matching the first three labels.
      pickerBuilder.setType(new boolean[]{true, true, true, false, false, false});
      pickerBuilder.setCancelText("取消");
      pickerBuilder.setSubmitText("确定");
      pickerBuilder.setCancelColor(getResources().getColor(R.color.colorCaptionNormal));
      pickerBuilder.setSubmitColor(getResources().getColor(R.color.colorPrimary));
      pickerBuilder.setTitleBgColor(Color.WHITE);
      // No lower bound; the upper bound is the current moment.
      pickerBuilder.setRangDate(null, DateTime.now().toCalendar(Locale.CHINA));
      pickerBuilder.setLabel("年", "月", "日", "时", "分", "秒");
      com.bigkoo.pickerview.TimePickerView pickerView = pickerBuilder.build();
      // The picker opens on the last chosen day.
      pickerView.setDate(selectedDate.toCalendar(Locale.CHINA));
      pickerView.show();
    });
    // First page request, made after the adapter and listeners are in place.
    loadOperateData();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  @SuppressLint("DefaultLocale")
  public void setDetailResult(CourierOperateResModel result) {
    // Stops the pull-to-refresh spinner whichever path the rows take.
    binding.refreshLayout.setRefreshing(false);
    // The total record count from the response is shown in bold blue inside the caption.
    binding.textSecond.setText(TextUtil.fromHtmlCompat(String.format("共 <b><font color='#518dea'>%d</font></b> 条记录", result.total)));
    // records acts as a page count. For example, with records 3 on page 1, rows replace the list
    // with the true flag and currentPage becomes 2. On page 3 the rows are appended with false and
    // currentPage stays 3.
    if (currentPage >= result.records) {
      // 无下一页
      if (currentPage == 1) {
        // 替换数据
        adapter.replaceItems(false, result.rows);
      } else {
        // 新增数据
        adapter.addItems(false, result.rows);
      }
    } else {
      // 有下一页
      if (currentPage == 1) {
        // 替换
        adapter.replaceItems(true, result.rows);
      } else {
        // 新增
        adapter.addItems(true, result.rows);
      }
      currentPage++;
    }
  }

  @Override
  public void setDetailResultError() {
    binding.refreshLayout.setRefreshing(false);
    // currentPage is not changed here, so a retry requests the same page.
    adapter.setShowError(true);
  }

  /**
   * These BaseView members delegate to ActivityHelper, passing this activity.
   */
  @Override
  public void openPage(Activity activity, String pageName) {
    ActivityHelper.openPage(this, activity, pageName);
  }

  @Override
  public void initMenu(Menu menu) {
    ActivityHelper.initMenu(this, menu);
  }

  @Override
  public boolean saveImage(String fileName, Bitmap bitmap) throws IOException {
    return ActivityHelper.saveImage(this, fileName, bitmap);
  }

  @Override
  public boolean appendMode() {
    return ActivityHelper.appendMode(this);
  }

  @Override
  public int getLayoutId() {
    // Layout whose binding initBinding casts to StatisticsCourierBinding.
    return R.layout.statistics_courier;
  }

  @Override
  public boolean enableVoiceRecognize() {
    return ActivityHelper.enableVoiceRecognize(this);
  }

  @Override
  public String getActivityTitle() {
    return TAG;
  }

  @Override
  public Context getViewContext() {
    return this;
  }

  @Override
  public String resolveTitle(String tag) {
    return ActivityHelper.resolveTitle(this, tag);
  }

  @Override
  public void onSoftEvent(boolean softWindowShown, View viewFocus) {
    ActivityHelper.onSoftEvent(this, softWindowShown, viewFocus);
  }
}

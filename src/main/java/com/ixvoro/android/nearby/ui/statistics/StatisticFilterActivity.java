/*
 * Builds a filter screen for statistics: the user picks an express company, one of its couriers, a
 * time range and, on sites with delegation addresses, a set of delegation addresses, and confirm
 * returns them as result extras. Selection state lives in activity fields (list positions, dates,
 * courier id and name) that the three grid adapters read while binding rows. Binding the selected
 * company row is what requests that company's couriers, which come back through setCouriers.
 * initView must run after initBinding and initPresenter, since it uses both, and rememberSelected
 * restores the previous choices from the launching intent.
 */
package com.ixvoro.android.nearby.ui.statistics;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.KeyIdsHolder;
import com.ixvoro.android.nearby.databinding.ActivityFilterBinding;
import com.ixvoro.android.nearby.databinding.ExpressItemSentRecordBinding;
import com.ixvoro.android.nearby.model.request.SiteCourierByExpressReqModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.bigkoo.pickerview.TimePickerView;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;

public class StatisticFilterActivity extends AppCompatActivity implements BaseView, CourierFilterView {
    /**
     * Extra keys shared by the incoming intent, read in rememberSelected, and the result intent
     * built on confirm, so a later launch can restore what was returned.
     */
    public static final String KEY_EXPRESS_CODE = "expressCompanyCode";
    public static final String KEY_EXPRESS_NAME = "expressCompanyName";
    public static final String KEY_TIME_SELECTION = "key_time_selection";
    public static final String KEY_SELECTED_POSITION = "selectedPosition";
    public static final String KEY_SELECTED_COURIER_POSITION = "selectedCourierPosition";
    public static final String KEY_SELECTED_COURIER_ID = "selectedCourierId";
    public static final String KEY_SELECTED_COURIER_NAME = "key_selected_courier_name";
    public static final String KEY_DELEGATION_IDS = "delegation_ids";
    public static final String KEY_DELEGATION_NAME = "delegation_names";
    public static final String KEY_START = "start";
    public static final String KEY_END = "end";
    public static final String KEY_TITLE = "title";

    /**
     * Index into the express company list; binding that row stores its code and name and may
     * request couriers.
     */
    public int selectedPosition = 0;
    public int courierSelection = 0;
    /**
     * Set from the event bus or the launching intent; resetPage sets it to null while the label
     * shows "全部".
     */
    public ArrayList<Long> mDelegationIds;
    private String selectedExpressCode;
    private String selectedExpressName;

    /**
     * Filled only while the selected courier row is bound, so it stays null until the courier list
     * is shown.
     */
    public String courierUserId;
    public String mCourierUserName;
    private TimePickerView startPicker, endPicker;
    /**
     * Dates as "yyyy-MM-dd" strings; fixed-width zero-padded fields make string order match date
     * order, e.g. month "09" sorts before "10".
     */
    private String startDate, endDate;
    /**
     * Index into the six time options; 5 is the custom range, every other value is computed in
     * onCheckedChanged.
     */
    private int timeSelection;
    public static final int RequestCode = 1107;
    private CompositeDisposable disposables;
    private ActivityFilterBinding binding;
    private CourierFilterPresenterImpl presenter;

    /**
     * Lets the first courier list keep the courier position restored from the intent when it is
     * still in range.
     */
    private boolean firstLoad = true;
    /**
     * Forces the first binding of the selected row to request couriers even when its code matches
     * the stored code.
     */
    private boolean couriersRequested = false;

    /**
     * Rows are rebound on every refresh and scroll, so the needLoad check keeps repeated bindings
     * of the same company from re-requesting couriers.
     */
    public BindingAdapter<ExpressItemSentRecordBinding, ExpressCompanyEntity> mExpressCompanyAdapter = new BindingAdapter<ExpressItemSentRecordBinding, ExpressCompanyEntity>(R.layout.express_item_sent_record) {
        @Override
        public void bindItem(ExpressItemSentRecordBinding viewBind, int position) {
            ExpressCompanyEntity item = getItem(position);
            if (item == null) {
                return;
            }

            viewBind.checkedTextView.setText(item.getName());
            // Binding the selected row records the express code and name, and requests its
            // couriers only when no request was made yet or the express code has changed.
            if (position == selectedPosition) {
                boolean needLoad = !couriersRequested || !TextUtils.equals(selectedExpressCode, item.getCode());
                couriersRequested = true;
                selectedExpressCode = item.getCode();
                selectedExpressName = item.getName();
                viewBind.checkedTextView.setChecked(true);

                if (needLoad) {
                    SiteCourierByExpressReqModel reqModel = new SiteCourierByExpressReqModel();
                    reqModel.expressCompanyCode = item.getCode();
                    presenter.loadCouriersByExpress(reqModel);
                }
            } else {
                viewBind.checkedTextView.setChecked(false);
            }
        }

        @Override
        public void onItemClick(ExpressItemSentRecordBinding viewBind, int position) {
            // A click only moves the index; the redraw rebinds the new row, which records it and
            // loads its couriers.
            selectedPosition = position;
            notifyDataSetChanged();
        }
    };

    /**
     * Courier grid; its selection is courierSelection, and the id and name are captured as a side
     * effect of binding.
     */
    private BindingAdapter<ExpressItemSentRecordBinding, Courier> courierAdapter = new BindingAdapter<ExpressItemSentRecordBinding, Courier>(R.layout.express_item_sent_record) {
        @Override
        public void bindItem(ExpressItemSentRecordBinding viewBind, int position) {
            Courier item = getItem(position);
            if (item == null) {
                return;
            }

            viewBind.checkedTextView.setText(item.courierName);
            // courierUserId and mCourierUserName are only written when the selected row is bound;
            // setCouriers clears them before each new list.
            if (courierSelection == position) {
                viewBind.checkedTextView.setChecked(true);

                courierUserId = item.getCourierCode();
                mCourierUserName = item.getCourierName();
            } else {
                viewBind.checkedTextView.setChecked(false);
            }
        }

        @Override
        public void onItemClick(ExpressItemSentRecordBinding viewBind, int position) {
            super.onItemClick(viewBind, position);
            courierSelection = position;
            notifyDataSetChanged();
        }
    };

    /**
     * Time option grid; a click recomputes the date range before the redraw shows the new check
     * mark.
     */
    private BindingAdapter<ExpressItemSentRecordBinding, String> timeAdapter = new BindingAdapter<ExpressItemSentRecordBinding, String>(R.layout.express_item_sent_record) {
        @Override
        public void bindItem(ExpressItemSentRecordBinding viewBind, int position) {
            String item = getItem(position);
            if (item == null) {
                return;
            }

            viewBind.checkedTextView.setText(item);
            if (timeSelection == position) {
                viewBind.checkedTextView.setChecked(true);
            } else {
                viewBind.checkedTextView.setChecked(false);
            }
        }

        @Override
        public void onItemClick(ExpressItemSentRecordBinding viewBind, int position) {
            super.onItemClick(viewBind, position);
            timeSelection = position;
            onCheckedChanged();
            notifyDataSetChanged();
        }
    };
    /**
     * Label sent back as KEY_TITLE; the default matches option 0.
     */
    private String title = "今天";

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter;
    }

    @Override
    public ViewProxyPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding viewDataBinding) {
        binding = (ActivityFilterBinding) viewDataBinding;
    }

    @Override
    public String getActivityTitle() {
        return "条件筛选";
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void initPresenter() {
        presenter = new CourierFilterPresenterImpl(this);
    }

    @Override
    public void initView() {
        // Each picker is built only once and shows year, month and day only, with the current date
        // as the upper bound and no lower bound passed.
        if (startPicker == null) {
            TimePickerView.Builder startBuilder = new TimePickerView.Builder(this, (date, v) -> {
                // Picking a date both shows it and stores it, which is the only way a cleared date
                // is set again in custom mode.
                String startDateStr = new DateTime(date.getTime()).toString("yyyy-MM-dd");
                binding.tvStartDate.setText(startDateStr);
                startDate = startDateStr;
            });
            startBuilder.setType(new boolean[]{true, true, true, false, false, false});
            startBuilder.setRangDate(null, DateTime.now().toCalendar(Locale.US));
            startPicker = startBuilder.build();
            startPicker.setDate(DateTime.now().toCalendar(Locale.US));
        }

        if (endPicker == null) {
            TimePickerView.Builder endBuilder = new TimePickerView.Builder(this, (date, v) -> {
                String endDateStr = new DateTime(date.getTime()).toString("yyyy-MM-dd");
                binding.tvEndDate.setText(endDateStr);
                endDate = endDateStr;
            });
            endBuilder.setType(new boolean[]{true, true, true, false, false, false});
            endBuilder.setRangDate(null, DateTime.now().toCalendar(Locale.US));
            endPicker = endBuilder.build();
            endPicker.setDate(DateTime.now().toCalendar(Locale.US));
        }

        binding.rvExpressCompany.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvExpressCompany.setAdapter(mExpressCompanyAdapter);

        binding.rvCourier.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvCourier.setAdapter(courierAdapter);

        binding.rvTime.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvTime.setAdapter(timeAdapter);

        List<String> timeList = new ArrayList<>();
        timeList.add("今天");
        timeList.add("本周");
        timeList.add("本月");
        timeList.add("最近7天");
        timeList.add("最近30天");
        timeList.add("自定义");
        // The order of this list must match the case numbers in onCheckedChanged, since
        // timeSelection is a position here.
        timeAdapter.replaceItems(false, timeList);

        binding.btnConfirm.setOnClickListener(v -> {
            // Preset options always fill both dates; in custom mode a value is null after clearing
            // or after its picker was opened but nothing was picked.
            if (startDate == null || endDate == null) {
                ToastUtil.showShort("请选择起始和结束时间");
                return;
            }

            // String comparison is enough because both dates share the fixed "yyyy-MM-dd" format.
            if (startDate.compareTo(endDate) > 0) {
                ToastUtil.showShort("开始时间不能大于结束时间");
                return;
            }

            // Blocks confirm while no courier id was captured, unless the bound courier's name is
            // "全部"; an empty courier list leaves both fields null and shows the prompt.
            if (TextUtils.isEmpty(courierUserId) && !TextUtils.equals("全部", mCourierUserName)) {
                ToastUtil.showShort("请选择小件员");
                return;
            }

            // The positions are returned alongside the values so the caller can pass them back for
            // rememberSelected.
            Intent intent = new Intent();
            intent.putExtra(KEY_START, startDate);
            intent.putExtra(KEY_END, endDate);
            intent.putExtra(KEY_EXPRESS_CODE, selectedExpressCode);
            intent.putExtra(KEY_EXPRESS_NAME, selectedExpressName);
            intent.putExtra(KEY_SELECTED_POSITION, selectedPosition);
            intent.putExtra(KEY_SELECTED_COURIER_POSITION, courierSelection);
            intent.putExtra(KEY_SELECTED_COURIER_ID, courierUserId);
            intent.putExtra(KEY_SELECTED_COURIER_NAME, mCourierUserName);
            intent.putExtra(KEY_TIME_SELECTION, timeSelection);
            intent.putExtra(KEY_TITLE, title);
            // Delegation extras are written only under the same site check that makes them
            // readable in rememberSelected.
            if (SiteManager.getInstance().getSiteInfo().hasDelegationAddress()) {
                intent.putExtra(KEY_DELEGATION_IDS, mDelegationIds);
                intent.putExtra(KEY_DELEGATION_NAME, binding.tvDelegation.getText().toString());
            }
            setResult(RESULT_OK, intent);
            finish();
        });

        binding.btnReset.setOnClickListener(v -> resetPage());

        // Opening one picker closes the other; clearing startDate makes confirm refuse until the
        // picker callback stores a new date.
        binding.tvStartDate.setOnClickListener(v -> {
            if (endPicker != null && endPicker.isShowing()) {
                endPicker.dismiss();
            }
            startPicker.show();
            startDate = null;
        });

        binding.tvEndDate.setOnClickListener(v -> {
            if (startPicker != null && startPicker.isShowing()) {
                startPicker.dismiss();
            }
            endPicker.show();
            endDate = null;
        });

        binding.btnClearDate.setOnClickListener(v -> {
            startDate = null;
            endDate = null;
            binding.tvStartDate.setText(null);
            binding.tvEndDate.setText(null);
        });

        // Selecting the first row again re-requests couriers only if its code differs from the
        // stored one.
        binding.btnResetExpress.setOnClickListener(v -> {
            selectedPosition = 0;
            mExpressCompanyAdapter.notifyDataSetChanged();
        });

        binding.btnResetCourier.setOnClickListener(v -> {
            courierSelection = 0;
            courierAdapter.notifyDataSetChanged();
        });

        // Must run after the pickers exist, since a restored custom range calls setDate on them,
        // and before companies load, so the restored position is in place when rows bind.
        rememberSelected();

        presenter.loadExpressCompanies();

        if (SiteManager.getInstance().getSiteInfo().hasDelegationAddress()) {
            binding.llDelegation.setVisibility(View.VISIBLE);

            // Created only on this branch; onDestroy therefore checks it for null.
            disposables = new CompositeDisposable();
            // Receives the delegation addresses chosen on the selection page
            EventBus.getInstance().observe(KeyIdsHolder.class).subscribe(new Observer<KeyIdsHolder>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onNext(KeyIdsHolder t) {
                    // The key text is shown as the delegation label and the ids replace the
                    // current selection.
                    binding.tvDelegation.setText(t.key);
                    mDelegationIds = t.ids;
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });

            // Passes the current ids to the selection page, null when nothing was chosen; the
            // result comes back through the event bus subscription above.
            binding.tvDelegation.setOnClickListener(v -> {
                RouteBuilder routeBuilder = Router.build("/address_manager/SelectDelegationAddressActivity");
                routeBuilder.withSerializable("data", (Serializable) mDelegationIds);
                routeBuilder.navigation();
            });
        } else {
            binding.llDelegation.setVisibility(View.GONE);
        }
    }

    /**
     * Maps timeSelection to a title and date range; each range ends today, e.g. option 3 starts
     * seven days before today and option 1 starts on Monday of the current week, Joda's day 1.
     */
    public void onCheckedChanged() {
        // Hidden first so only the custom option leaves the date entry area visible.
        binding.llCustomTime.setVisibility(View.GONE);
        switch (timeSelection) {
            case 0:
                title = "今天";
                startDate = endDate = DateTime.now().toString("yyyy-MM-dd");
                break;
            case 1:
                title = "本周";
                startDate = DateTime.now().withDayOfWeek(1).toString("yyyy-MM-dd");
                endDate = DateTime.now().toString("yyyy-MM-dd");
                break;
            case 2:
                title = "本月";
                startDate = DateTime.now().withDayOfMonth(1).toString("yyyy-MM-dd");
                endDate = DateTime.now().toString("yyyy-MM-dd");
                break;
            case 3:
                title = "最近7天";
                startDate = DateTime.now().minus(Period.days(7)).toString("yyyy-MM-dd");
                endDate = DateTime.now().toString("yyyy-MM-dd");
                break;
            case 4:
                title = "最近30天";
                startDate = DateTime.now().minus(Period.days(30)).toString("yyyy-MM-dd");
                endDate = DateTime.now().toString("yyyy-MM-dd");
                break;
            case 5:
                title = "自定义";
                // Custom mode keeps whatever dates are already set, showing them and moving the
                // pickers to them; a null date leaves its picker unchanged.
                binding.tvStartDate.setText(startDate);
                binding.tvEndDate.setText(endDate);
                if (startDate != null) {
                    startPicker.setDate(DateTime.parse(startDate).toCalendar(Locale.US));
                }
                if (endDate != null) {
                    endPicker.setDate(DateTime.parse(endDate).toCalendar(Locale.US));
                }
                binding.llCustomTime.setVisibility(View.VISIBLE);
                break;
            // Any index outside 0 to 5, such as a bad intent extra, falls back to today.
            default:
                title = "今天";
                startDate = endDate = DateTime.now().toString("yyyy-MM-dd");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The subscription must end with the activity, or onNext would keep writing to this
        // binding afterwards.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    /**
     * Dates are read before onCheckedChanged, so a restored custom range (5) keeps the passed
     * dates, while any preset overwrites them with fresh values.
     */
    public void rememberSelected() {
        selectedPosition = getIntent().getIntExtra(KEY_SELECTED_POSITION, 0);
        courierSelection = getIntent().getIntExtra(KEY_SELECTED_COURIER_POSITION, 0);
        timeSelection = getIntent().getIntExtra(KEY_TIME_SELECTION, 0);
        timeAdapter.notifyDataSetChanged();
        startDate = getIntent().getStringExtra(KEY_START);
        endDate = getIntent().getStringExtra(KEY_END);
        onCheckedChanged();

        if (SiteManager.getInstance().getSiteInfo().hasDelegationAddress()) {
            // A missing extra gives null, the same state as no delegation chosen.
            mDelegationIds = (ArrayList<Long>) getIntent().getSerializableExtra(KEY_DELEGATION_IDS);
            binding.tvDelegation.setText(getIntent().getStringExtra(KEY_DELEGATION_NAME));
        }

        // Redraws the company grid with the restored position, which has an effect only once
        // companies are loaded.
        mExpressCompanyAdapter.notifyDataSetChanged();
    }

    /**
     * The courier position is reset here as well. A changed express company requests couriers
     * again, and every load after the first resets the courier position to 0 in setCouriers.
     */
    public void resetPage() {
        selectedPosition = 0;
        courierSelection = 0;
        courierAdapter.notifyDataSetChanged();
        mDelegationIds = null;
        binding.tvDelegation.setText("全部");
        mExpressCompanyAdapter.notifyDataSetChanged();
        timeSelection = 0;
        timeAdapter.notifyDataSetChanged();
        onCheckedChanged();
    }

    /**
     * The first load keeps the restored position unless it is out of range, e.g. position 4 with
     * three couriers becomes 0; later loads always start at 0 because they belong to a different
     * company.
     */
    @Override
    public void setCouriers(List<Courier> stations) {
        if (firstLoad) {
            firstLoad = false;
            if (courierSelection >= stations.size()) {
                courierSelection = 0;
            }
        } else {
            courierSelection = 0;
        }
        // Cleared so a courier from the previous company is never returned; the redraw fills them
        // again from the selected row.
        courierUserId = null;
        mCourierUserName = null;
        courierAdapter.replaceItems(false, stations);
    }

    /**
     * Replacing the items rebinds the selected row, which starts the courier request for that
     * company.
     */
    @Override
    public void setExpressCompany(List<ExpressCompanyEntity> companies) {
        mExpressCompanyAdapter.replaceItems(false, companies);
    }
}

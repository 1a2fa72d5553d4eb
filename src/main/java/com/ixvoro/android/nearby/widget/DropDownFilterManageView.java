/*
 * Shows a full-width filter panel as a drop-down popup with a translucent backdrop. The user picks
 * a date range and one express company there and, on sites with delegation addresses, a set of
 * addresses. Results stay in the public fields startDate, endDate, selectedCode and addressIds for
 * the caller to read. Companies load from the local database on an io thread into a three-column
 * grid headed by a 全部 entry. Address choices arrive through an EventBus subscription that show
 * opens and dismiss disposes.
 */
package com.ixvoro.android.nearby.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.bean.KeyIdsHolder;
import com.ixvoro.android.nearby.databinding.ExpressItemSentRecordBinding;
import com.ixvoro.android.nearby.databinding.PopupManageFilterBinding;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;
import com.bigkoo.pickerview.TimePickerView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;

public class DropDownFilterManageView extends PopupWindow {

    private PopupManageFilterBinding binding;
    /**
     * Both dates are strings in the pattern YYYY-MM-dd; reset sets them to a 30-day span ending
     * today.
     */
    public String startDate;
    public String endDate;

    private TimePickerView startPicker;
    private TimePickerView endPicker;
    /**
     * Holds the EventBus subscription made in show; it stays null on sites without delegation
     * addresses.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Adapter position of the checked company; 0 is the 全部 entry, which is created with only a
     * name.
     */
    private int selectedIndex = 0;
    /**
     * Set as a side effect of binding the selected row, so it reflects a click only once the rows
     * are bound again.
     */
    public String selectedCode;
    /**
     * Ids chosen in the address screen; null after reset, when the label shows 全选.
     */
    public ArrayList<Long> addressIds;

    private BindingAdapter<ExpressItemSentRecordBinding, ExpressCompanyEntity> companyAdapter = new BindingAdapter<ExpressItemSentRecordBinding, ExpressCompanyEntity>(R.layout.express_item_sent_record) {

        // Checks the row whose position equals selectedIndex and copies that entity's code into
        // selectedCode; a position with no item is left as it is.
        @Override
        public void bindItem(ExpressItemSentRecordBinding binding, int position) {
            ExpressCompanyEntity entity = getItem(position);
            if (entity == null) {
                return;
            }
            binding.checkedTextView.setText(entity.getName());
            if (selectedIndex == position) {
                binding.checkedTextView.setChecked(true);
                selectedCode = entity.getCode();
            } else {
                binding.checkedTextView.setChecked(false);
            }
        }

        @Override
        public void onItemClick(ExpressItemSentRecordBinding binding, int position) {
            super.onItemClick(binding, position);
            // Records the new index and rebinds every row so the old check clears and selectedCode
            // is refreshed.
            selectedIndex = position;
            notifyDataSetChanged();

        }
    };

    public DropDownFilterManageView(Context context) {
        super(context);
        initView(context);
    }

    public DropDownFilterManageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    @SuppressLint({"CheckResult", "WrongConstant"})
    private void initView(Context context) {

        binding = PopupManageFilterBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // ARGB colour with alpha 0x88, so the backdrop is translucent over whatever lies behind
        // the popup.
        setBackgroundDrawable(new ColorDrawable(0x88333333));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerView.setAdapter(companyAdapter);

        // Reads every company row on an io thread and delivers the list on the main thread; a
        // failure only shows its message as a toast.
        Observable.fromCallable(() -> DaoSessionProvider.getDaoSession().getExpressCompanyEntityDao().queryBuilder().list()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(expressCompanyEntities -> {
                    // Inserting this entity at index 0 shifts each company down by one, which is
                    // why selectedIndex 0 points at 全部.
                    ExpressCompanyEntity entity = new ExpressCompanyEntity();
                    entity.name = "全部";
                    expressCompanyEntities.add(0, entity);
                    companyAdapter.replaceItems(false, expressCompanyEntities);
                }, throwable -> {
                    ToastUtil.showShort(throwable.getMessage());
                });

        // Sets the default dates and clears the selection; it runs before the async load returns,
        // so it only touches an empty adapter.
        reset();

        //设置日期
        //开始时间
        binding.textFourth.setOnClickListener(view -> {

            // Each picker is built on first tap and reused afterwards, so it reopens on the last
            // date picked.
            if (startPicker == null) {
                TimePickerView.Builder builder = new TimePickerView.Builder(context, (timeDate, view1) -> {
                    String date = new DateTime(timeDate.getTime()).toString("YYYY-MM-dd");
                    binding.textFourth.setText(date);
                    startDate = date;
                });
                //年月日时分秒 的显示与否
                builder.setType(new boolean[]{true, true, true, false, false, false});
                // There is no lower limit and the upper limit is today, so future dates cannot be
                // picked.
                builder.setRangDate(null, DateTime.now().toCalendar(Locale.US));
                builder.isDialog(true);
                startPicker = builder.build();
                startPicker.setDate(DateTime.now().toCalendar(Locale.US));
            }
            // Closes the other picker first so only one picker dialog is on screen.
            if (endPicker != null && endPicker.isShowing()) {
                endPicker.dismiss();
            }

            startPicker.show();
        });
        //结束时间
        binding.textSecondary.setOnClickListener(view -> {
            if (endPicker == null) {
                TimePickerView.Builder builder = new TimePickerView.Builder(context, (timeDate, view12) -> {
                    String date = new DateTime(timeDate.getTime()).toString("YYYY-MM-dd");
                    binding.textSecondary.setText(date);
                    endDate = date;
                });
                //年月日时分秒 的显示与否
                builder.setType(new boolean[]{true, true, true, false, false, false});
                builder.setRangDate(null, DateTime.now().toCalendar(Locale.US));
                builder.isDialog(true);
                endPicker = builder.build();
                endPicker.setDate(DateTime.now().toCalendar(Locale.US));
            }
            if (startPicker != null && startPicker.isShowing()) {
                startPicker.dismiss();
            }

            endPicker.show();
        });
        // Restores the custom range to the 30-day default (29 days back plus today) and leaves the
        // company choice alone.
        binding.image.setOnClickListener(view -> {
            startDate = DateTime.now().minus(Period.days(29)).toString("YYYY-MM-dd");
            endDate = DateTime.now().toString("YYYY-MM-dd");
            binding.textFourth.setText(startDate);
            binding.textSecondary.setText(endDate);
        });

        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.time_input) {
                binding.containerLayoutFirst.setVisibility(View.VISIBLE);
                // Custom mode takes whatever the two date labels show at that moment.
                startDate = binding.textFourth.getText().toString();
                endDate = binding.textSecondary.getText().toString();
            } else {
                binding.containerLayoutFirst.setVisibility(View.GONE);
                // Presets count today as one of the days: seven_day goes back 6 days for 7 in all
                // and month goes back 29 for 30, while yesterday and screen_front are single days
                // 1 and 2 days back.
                switch (checkedId) {
                    case R.id.seven_day:
                        startDate = DateTime.now().minus(Period.days(6)).toString("YYYY-MM-dd");
                        endDate = DateTime.now().toString("YYYY-MM-dd");
                        break;
                    case R.id.month:
                        startDate = DateTime.now().minus(Period.days(29)).toString("YYYY-MM-dd");
                        endDate = DateTime.now().toString("YYYY-MM-dd");
                        break;
                    case R.id.today:
                        startDate = DateTime.now().toString("YYYY-MM-dd");
                        endDate = DateTime.now().toString("YYYY-MM-dd");
                        break;
                    case R.id.yesterday:
                        startDate = DateTime.now().minus(Period.days(1)).toString("YYYY-MM-dd");
                        endDate = DateTime.now().minus(Period.days(1)).toString("YYYY-MM-dd");
                        break;
                    case R.id.screen_front:
                        startDate = DateTime.now().minus(Period.days(2)).toString("YYYY-MM-dd");
                        endDate = DateTime.now().minus(Period.days(2)).toString("YYYY-MM-dd");
                        break;
                }
            }

        });


        binding.textThird.setOnClickListener(view -> {
            reset();
        });
        binding.radioButton.setChecked(true);
        setOutsideTouchable(false);

        // The address row and its click handler exist only for sites with delegation addresses;
        // elsewhere the row is hidden and addressIds is never set.
        if (SiteManager.getInstance().getSiteInfo().hasDelegationAddress()) {
            binding.containerLayoutSecond.setVisibility(View.VISIBLE);
            binding.textFifth.setOnClickListener(view -> {
                RouteBuilder routeBuilder = Router.build("/address_manager/SelectDelegationAddressActivity");
                // Sends the current selection, which may be null; the KeyIdsHolder that comes back
                // over EventBus is handled by the subscription made in show.
                routeBuilder.putExtra("data", (Serializable) addressIds);
                routeBuilder.navigate();
            });
        } else {
            binding.containerLayoutSecond.setVisibility(View.GONE);
        }
        // Hook for subclasses, called once at the end of setup with the inflated binding.
        onBindingReady(binding);
    }

    /**
     * Restores the defaults: a 30-day range ending today, the 全部 row checked and no code; the
     * address choice is cleared only where the address row is in use.
     */
    private void reset() {
        startDate = DateTime.now().minus(Period.days(29)).toString("YYYY-MM-dd");
        endDate = DateTime.now().toString("YYYY-MM-dd");
        binding.textFourth.setText(startDate);
        binding.textSecondary.setText(endDate);
        selectedIndex = 0;
        selectedCode = null;
        companyAdapter.notifyDataSetChanged();
        if (SiteManager.getInstance().getSiteInfo().hasDelegationAddress()) {
            addressIds = null;
            binding.textFifth.setText("全选");
        }
    }


    @Override
    public void dismiss() {
        // Ends the EventBus subscription so no address event updates the popup after it closes.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.dismiss();
    }

    public void show(View anchor, int xoff, int yoff) {
        if (SiteManager.getInstance().getSiteInfo().hasDelegationAddress()) {
            // A new container is made on each show, because a disposed CompositeDisposable
            // disposes anything added to it at once.
            disposables = new io.reactivex.disposables.CompositeDisposable();
            EventBus.getInstance()
                    .observe(KeyIdsHolder.class)
                    .subscribe(new Observer<KeyIdsHolder>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onNext(KeyIdsHolder holder) {
                            // The key becomes the address row's text and the ids are kept for the
                            // caller.
                            binding.textFifth.setText(holder.key);
                            addressIds = holder.ids;
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
        // From Android N the height is set to the space below the anchor; on older versions it
        // stays MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            // 控件在屏幕中的位置，以(0,0)为参照点
            anchor.getGlobalVisibleRect(rect);
            // 控件下方到屏幕底部的高度
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            // For example, a 2000px screen with the anchor's bottom at 300px gives a 1700px popup.
            setHeight(h);
            showAsDropDown(anchor, xoff, yoff);
        } else {
            showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Empty by default; a subclass can override it to adjust the inflated views.
     */
    protected void onBindingReady(PopupManageFilterBinding binding) {

    }
}

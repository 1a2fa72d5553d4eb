/*
 * Drop-down filter popup with a date range and one express company. It follows the same pattern as
 * the manage filter but has a 15-day default and no preset radio group or address row. Companies
 * load on an io thread into a three-column grid headed by a 全部 entry, and the two pickers, built
 * on first use, write startDate and endDate. Callers read the public fields, can restore an
 * earlier filter through setFilter and can extend setup by overriding onBindingReady.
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
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.databinding.ExpressItemSentRecordBinding;
import com.ixvoro.android.nearby.databinding.MessageFailureFilterLayoutBinding;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.bigkoo.pickerview.TimePickerView;

import io.reactivex.Observable;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Period;

public class DropDownFilterMessageFailureView extends PopupWindow {
    private MessageFailureFilterLayoutBinding binding;
    /**
     * Strings in the pattern YYYY-MM-dd; the defaults span 15 days counting today.
     */
    public String startDate;
    public String endDate;

    private TimePickerView startPicker;
    public TimePickerView endPicker;

    /**
     * Adapter position of the checked company; 0 is the 全部 entry, which has only a name.
     */
    public int selectedIndex = 0;
    public String selectedCode;

    private BindingAdapter<ExpressItemSentRecordBinding, ExpressCompanyEntity> companyAdapter = new BindingAdapter<ExpressItemSentRecordBinding, ExpressCompanyEntity>(R.layout.express_item_sent_record) {

        // Shows each company's name and checks the row at selectedIndex; a position with no item
        // is skipped.
        @Override
        public void bindItem(ExpressItemSentRecordBinding binding, int position) {
            ExpressCompanyEntity entity = getItem(position);
            if (entity == null) {
                return;
            }
            binding.checkedTextView.setText(entity.getName());
            // selectedCode is also set when the selected row is bound, so after a click it lags
            // until the rows are rebound.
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
            // Rebinding every row moves the check and lets bindItem refresh selectedCode.
            selectedIndex = position;
            notifyDataSetChanged();

        }
    };

    public DropDownFilterMessageFailureView(Context context) {
        super(context);
        initView(context);
    }

    public DropDownFilterMessageFailureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    @SuppressLint("CheckResult")
    private void initView(Context context) {
        binding = MessageFailureFilterLayoutBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // ARGB colour with alpha 0x88, a translucent dark backdrop behind the panel.
        setBackgroundDrawable(new ColorDrawable(0x88333333));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerView.setAdapter(companyAdapter);

        // Loads every company on an io thread and hands the list over on the main thread; a
        // failure only shows a toast.
        Observable.fromCallable(() -> DaoSessionProvider.getDaoSession().getExpressCompanyEntityDao().queryBuilder().list()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(expressCompanyEntities -> {
                    // Placed first, so each company shifts down by one; indices passed to
                    // setFilter count this entry too.
                    ExpressCompanyEntity entity = new ExpressCompanyEntity();
                    entity.name = "全部";
                    expressCompanyEntities.add(0, entity);
                    companyAdapter.replaceItems(false, expressCompanyEntities);
                }, throwable -> {
                    ToastUtil.showShort(throwable.getMessage());
                });

        reset();

        //设置日期
        //开始时间
        binding.textStartDate.setOnClickListener(view -> {

            // Built once on first tap and reused, so it reopens on the last date picked; dates
            // after today cannot be chosen.
            if (startPicker == null) {
                TimePickerView.Builder builder = new TimePickerView.Builder(context, (timeDate, view1) -> {
                    String date = new DateTime(timeDate.getTime()).toString("YYYY-MM-dd");
                    binding.textStartDate.setText(date);
                    startDate = date;
                });
                //年月日时分秒 的显示与否
                builder.setType(new boolean[]{true, true, true, false, false, false});
                builder.setRangDate(null, DateTime.now().toCalendar(Locale.US));
                builder.isDialog(true);
                startPicker = builder.build();
                startPicker.setDate(DateTime.now().toCalendar(Locale.US));
            }
            // Only one picker dialog is kept open at a time.
            if (endPicker != null && endPicker.isShowing()) {
                endPicker.dismiss();
            }

            startPicker.show();
        });
        //结束时间
        binding.textEndDate.setOnClickListener(view -> {
            if (endPicker == null) {
                TimePickerView.Builder builder = new TimePickerView.Builder(context, (timeDate, view12) -> {
                    String date = new DateTime(timeDate.getTime()).toString("YYYY-MM-dd");
                    binding.textEndDate.setText(date);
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

        // Resets only the dates to the 15-day default, 14 days back plus today.
        binding.image.setOnClickListener(view -> {
            startDate = DateTime.now().minus(Period.days(14)).toString("YYYY-MM-dd");
            endDate = DateTime.now().toString("YYYY-MM-dd");
            binding.textStartDate.setText(startDate);
            binding.textEndDate.setText(endDate);
        });


        binding.textReset.setOnClickListener(view -> {
            reset();
        });
        onBindingReady(binding);
    }

    /**
     * Public so callers can clear the filter: default dates, row 0 checked and selectedCode null.
     */
    public void reset() {
        startDate = DateTime.now().minus(Period.days(14)).toString("YYYY-MM-dd");
        endDate = DateTime.now().toString("YYYY-MM-dd");
        binding.textStartDate.setText(startDate);
        binding.textEndDate.setText(endDate);
        selectedIndex = 0;
        selectedCode = null;
        companyAdapter.notifyDataSetChanged();
    }


    /**
     * From Android N the popup height is the screen height minus the anchor's bottom on screen, so
     * a 2000px screen with the anchor ending at 300px gives 1700px; older versions keep
     * MATCH_PARENT.
     */
    public void show(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            // 控件在屏幕中的位置，以(0,0)为参照点
            anchor.getGlobalVisibleRect(rect);
            // 控件下方到屏幕底部的高度
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
            showAsDropDown(anchor, xoff, yoff);
        } else {
            showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Empty hook, called once at the end of setup with the inflated binding.
     */
    protected void onBindingReady(MessageFailureFilterLayoutBinding binding) {

    }

    /**
     * Restores a saved filter. A time of 0 picks that end's default, and a nonzero time is taken
     * as epoch milliseconds and formatted in the default time zone. Both times must be non-null
     * because comparing a Long with 0 unboxes it.
     */
    public void setFilter(Long startTime, Long endTime, String code, int selectedIndex) {
        if (startTime != 0) {
            startDate = new DateTime(startTime).toString("YYYY-MM-dd");
        } else {
            startDate = DateTime.now().minus(Period.days(14)).toString("YYYY-MM-dd");
        }
        if (endTime != 0) {
            endDate = new DateTime(endTime).toString("YYYY-MM-dd");
        } else {
            endDate = DateTime.now().toString("YYYY-MM-dd");
        }
        binding.textEndDate.setText(endDate);
        binding.textStartDate.setText(startDate);
        // The index refers to the adapter list, where 0 is 全部. selectedCode takes the given code.
        this.selectedIndex = selectedIndex;
        this.selectedCode = code;
        // Rebinds the grid so the check follows the new index; binding that row then overwrites
        // selectedCode with the row's own code.
        companyAdapter.notifyDataSetChanged();
    }
}

/*
 * Shows a full-width drop-down filter panel for sent records. It loads express companies from the
 * database into a three-column grid with a leading "全部" entry, and offers start and end date
 * pickers and six radio groups. The groups are wired in pairs, so that picking in one group clears
 * its partner. Callers read the chosen filter from the public fields selectedCompanyCode,
 * startDate, endDate, statusType, channelType and billType, and show the panel with showAtAnchor.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ExpressItemSentRecordBinding;
import com.ixvoro.android.nearby.databinding.SentRecordFilterLayoutBinding;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;

import com.bigkoo.pickerview.TimePickerView;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public class DropDownFilterRecordView extends PopupWindow {
  SentRecordFilterLayoutBinding binding;
  /**
   * Written as a side effect of companyAdapter.bindItem when the selected row is bound, so it only
   * follows a new click after the grid rebinds that row.
   */
  public String selectedCompanyCode;
  /**
   * Index into the adapter list; 0 is the synthetic "全部" row prepended after loading.
   */
  private int selectedCompanyPosition = 0;
  private TimePickerView startPicker;
  private TimePickerView endPicker;

  public String startDate;
  public String endDate;

  /**
   * Starts at 3, the same value that radio_all_status sets.
   */
  public int statusType = 3;
  /**
   * Null means no channel filter; radio_all sets it back to null.
   */
  public String channelType;
  /**
   * Null means no bill filter; radio_all_bill sets it back to null.
   */
  public String billType;

  /**
   * On N and later the height is the display height minus the bottom of the anchor's visible rect.
   * For example, a 1920 px display with the anchor bottom at 300 gives 1620 px. Older versions
   * keep the MATCH_PARENT height set in initViews.
   */
  public void showAtAnchor(View anchor, int xoff, int yoff) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // 高度只覆盖锚点下方的屏幕区域
      Rect visibleFrame = new Rect();
      anchor.getGlobalVisibleRect(visibleFrame);
      int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
      setHeight(height);
      showAsDropDown(anchor, xoff, yoff);
    } else {
      showAsDropDown(anchor, xoff, yoff);
    }
  }

  public DropDownFilterRecordView(Context context) {
    super(context);
    initViews(context);
  }

  public DropDownFilterRecordView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  /**
   * Hook that runs once at the end of initViews, after every listener is attached. It runs from
   * the constructor, so subclass field initializers have not run yet when it is called.
   */
  protected void onLayoutBound(SentRecordFilterLayoutBinding binding) {
  }

  /**
   * Runs from both constructors after super(), so companyAdapter and the three listener fields are
   * already initialized by their field initializers.
   */
  private void initViews(Context context) {
    binding = SentRecordFilterLayoutBinding.inflate(LayoutInflater.from(context));
    setContentView(binding.getRoot());
    setBackgroundDrawable(new ColorDrawable(0x88333333));
    setWidth(WindowManager.LayoutParams.MATCH_PARENT);
    setHeight(WindowManager.LayoutParams.MATCH_PARENT);
    binding.recordList.setLayoutManager(new GridLayoutManager(context, 3));
    binding.recordList.setAdapter(companyAdapter);
    // Queries every company on the io scheduler and delivers the list on the main thread. A
    // failure only shows the throwable's message as a toast.
    Observable.fromCallable(new Callable<List<ExpressCompanyEntity>>() {
      @Override
      public List<ExpressCompanyEntity> call() throws Exception {
        return DaoSessionProvider.getDaoSession().getExpressCompanyEntityDao()
                .queryBuilder()
                .list();
      }
    }).subscribeOn(Schedulers.io())
       .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Consumer<List<ExpressCompanyEntity>>() {
        @Override
        public void accept(List<ExpressCompanyEntity> expressCompanyEntities) throws Exception {
          // Prepends a fresh entity named "全部" so that row 0, the default selection, stands for
          // all companies.
          ExpressCompanyEntity all=new ExpressCompanyEntity();
          all.name = "全部";
          expressCompanyEntities.add(0,all);
          companyAdapter.replaceItems(false,expressCompanyEntities);
        }
      }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          ToastUtil.showShort(throwable.getMessage());
        }
      });

    // Runs before the async company list arrives, so notifyDataSetChanged here rebinds an empty or
    // stale grid.
    resetFilters();
    // resetText opens the start-date picker. The picker is built once, lazily, with only year,
    // month and day enabled and the latest date capped at today.
    binding.resetText.setOnClickListener(v -> {
      if (startPicker == null) {
        TimePickerView.Builder builder = new TimePickerView.Builder(context, new DropDownFilterDateListener(this));
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.setRangDate(null, DateTime.now().toCalendar(Locale.US));
        builder.isDialog(true);
        startPicker = builder.build();
        startPicker.setDate(DateTime.now().toCalendar(Locale.US));
      }
      // Dismisses the end picker so that only one picker dialog is open at a time.
      if (endPicker != null && endPicker.isShowing()) {
        endPicker.dismiss();
      }
      startPicker.show();
      // Clears the stored start date and its text as soon as the picker opens, so cancelling the
      // picker leaves no start date.
      startDate = null;
      binding.resetText.setText(null);
    });
    // emptyText opens the end-date picker, built lazily the same way. Its callback writes the
    // picked day, formatted as year-month-day with hyphens, to both endDate and emptyText.
    binding.emptyText.setOnClickListener(v -> {
      if (endPicker == null) {
        TimePickerView.Builder builder = new TimePickerView.Builder(context, (date, v1) -> {
          String datestr = new DateTime(date.getTime()).toString("YYYY-MM-dd");
          binding.emptyText.setText(datestr);
          endDate = datestr;
        });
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
      endDate = null;
      binding.emptyText.setText(null);
    });
    // filterIcon clears both dates and their texts, without touching the radio or company
    // selections.
    binding.filterIcon.setOnClickListener(v -> {
      startDate = null;
      endDate = null;
      binding.resetText.setText(null);
      binding.emptyText.setText(null);
    });
    // groupSort and groupRange share channelListener, groupType and groupStatus share
    // typeListener, and groupTime and groupSource share billListener. Each handler clears the
    // partner group, so at most one button is checked across a pair.
    binding.groupSort.setOnCheckedChangeListener(channelListener);
    binding.groupRange.setOnCheckedChangeListener(channelListener);
    binding.groupType.setOnCheckedChangeListener(typeListener);
    binding.groupStatus.setOnCheckedChangeListener(typeListener);
    binding.groupTime.setOnCheckedChangeListener(billListener);
    binding.groupSource.setOnCheckedChangeListener(billListener);
    // countText restores the defaults through resetFilters.
    binding.countText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        resetFilters();
      }
    });
    onLayoutBound(binding);
  }

  /**
   * Checking radioAll goes through channelListener and sets channelType to null.
   * selectedCompanyCode is cleared to match the all entry at row 0.
   */
  public void resetFilters(){
    // Shows whatever startDate and endDate currently hold. The date fields themselves are left
    // unchanged.
    binding.resetText.setText(startDate);
    binding.emptyText.setText(endDate);
    selectedCompanyPosition = 0;
    selectedCompanyCode = null;
    companyAdapter.notifyDataSetChanged();
    binding.radioToday.setChecked(true);
    binding.radioWeek.setChecked(true);
    binding.radioAll.setChecked(true);
  }

  private RadioGroup.OnCheckedChangeListener channelListener = new RadioGroup.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
      // clearCheck on the partner group fires this listener with -1; returning here keeps that
      // clearing from changing channelType.
      if (checkedId == -1)
        return;
      // Looks the button up from the whole panel, because the id may come from either group in the
      // pair.
      RadioButton radio = binding.getRoot().findViewById(checkedId);
      if (radio.isChecked()) {
        switch (checkedId) {
          // wx and sms clear groupRange, while call and voice clear groupSort. Each choice empties
          // the group it does not belong to.
          case R.id.radio_wx:
            channelType = "wx";
            binding.groupRange.clearCheck();
            break;
          case R.id.radio_sms:
            channelType = "sms";
            binding.groupRange.clearCheck();
            break;
          case R.id.radio_call:
            channelType = "call";
            binding.groupSort.clearCheck();
            break;
          case R.id.radio_voice:
            channelType = "voice";
            binding.groupSort.clearCheck();
            break;
          // radio_all clears groupRange, the same as wx and sms.
          case R.id.radio_all:
            channelType = null;
            binding.groupRange.clearCheck();
            break;
        }
      }
    }
  };
  private RadioGroup.OnCheckedChangeListener billListener = new RadioGroup.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
      // Same -1 guard as channelListener, for clears of groupTime or groupSource.
      if (checkedId == -1)
        return;
      RadioButton radio = binding.getRoot().findViewById(checkedId);
      if (radio.isChecked()) {
        switch (checkedId) {
          // stay_exchange, stay_in and all_bill clear groupSource, while others clears groupTime.
          case R.id.radio_stay_exchange:
            billType = "billRetention";
            binding.groupSource.clearCheck();
            break;
          case R.id.radio_stay_in:
            billType = "billInstorage";
            binding.groupSource.clearCheck();
            break;
          case R.id.radio_others:
            billType = "others";
            binding.groupTime.clearCheck();
            break;
          case R.id.radio_all_bill:
            billType = null;
            binding.groupSource.clearCheck();
            break;
        }
      }
    }
  };
  private RadioGroup.OnCheckedChangeListener typeListener = new RadioGroup.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
      // Same -1 guard, for clears of groupType or groupStatus.
      if (checkedId == -1)
        return;
      RadioButton radio = binding.getRoot().findViewById(checkedId);
      if (radio.isChecked()) {
        // Maps each button to a numeric statusType: all_status 3, pick 0, cancel 2, fault 1.
        switch (checkedId) {
          case R.id.radio_all_status:
            statusType = 3;
            binding.groupStatus.clearCheck();
            break;
          case R.id.radio_pick:
            statusType = 0;
            binding.groupStatus.clearCheck();
            break;
          case R.id.radio_cancel:
            statusType = 2;
            binding.groupType.clearCheck();
            break;
          case R.id.radio_fault:
            statusType = 1;
            binding.groupStatus.clearCheck();
            break;
        }
      }
    }
  };



  /**
   * Grid adapter for company rows. It checks only the row at selectedCompanyPosition.
   */
  private BindingAdapter<ExpressItemSentRecordBinding, ExpressCompanyEntity> companyAdapter = new BindingAdapter<ExpressItemSentRecordBinding, ExpressCompanyEntity>(R.layout.express_item_sent_record) {
    @Override
    public void bindItem(ExpressItemSentRecordBinding binding, int position) {
      ExpressCompanyEntity entity = getItem(position);
      // Skips binding when getItem returns null for the position.
      if(entity==null){
        return;
      }
      binding.checkedTextView.setText(entity.getName());
      if (selectedCompanyPosition == position) {
        binding.checkedTextView.setChecked(true);
        // Copies the code of the checked row into the public field each time that row is bound.
        selectedCompanyCode = entity.getCode();
      } else {
        binding.checkedTextView.setChecked(false);
      }
    }

    @Override
    public void onItemClick(ExpressItemSentRecordBinding binding, int position) {
      super.onItemClick(binding, position);
      // Stores the clicked index and rebinds every row, which unchecks the previous row and
      // updates selectedCompanyCode.
      selectedCompanyPosition=position;
      notifyDataSetChanged();
    }
  };

}

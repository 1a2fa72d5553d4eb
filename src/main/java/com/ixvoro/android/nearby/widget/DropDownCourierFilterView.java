/*
 * Full-screen popup that collects list filters: a signed state from a radio group, up to four
 * dates from one shared date picker, and one courier from a three-column grid loaded from the
 * server. Each date label's click records which label the picker serves in pickerTarget before
 * showing it. The picker's callback writes the formatted date back to that label and to the
 * matching public field. Callers read the public fields (startDate, endDate, deliveryDate,
 * signedState, selectedCourierId) after the user finishes, because nothing here pushes them out.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.DropDownProblemViewBinding;
import com.ixvoro.android.nearby.databinding.ExpressItemSentRecordBinding;
import com.ixvoro.android.nearby.model.request.GetBindCouriersReqModel;
import com.ixvoro.android.nearby.model.response.GetBindCourierResModel;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.bigkoo.pickerview.TimePickerView;

import java.util.Locale;

import org.joda.time.DateTime;

public class DropDownCourierFilterView extends PopupWindow {

    public String startDate;
    public String endDate;
    public String deliveryDate;
    /**
     * Three-way state: true or false from the two explicit options, and null when the ignore
     * option is checked.
     */
    public Boolean signedState;
    public String selectedCourierId;
    /**
     * Which label the shared picker is serving, 0 to 3. Each label's click listener sets it just
     * before the picker is shown, and any other value makes the picker callback do nothing.
     */
    public int pickerTarget;
    private DropDownProblemViewBinding problemBinding;
    private TimePickerView timePicker;
    /**
     * Starts at 0, the slot of the row that loadCouriers inserts first, so that row is checked on
     * the first bind.
     */
    private int selectedCourierIndex = 0;
    private BindingAdapter<ExpressItemSentRecordBinding, Courier> courierAdapter = new BindingAdapter<ExpressItemSentRecordBinding, Courier>(R.layout.express_item_sent_record) {
        @Override
        public void bindItem(ExpressItemSentRecordBinding binding, int position) {
            Courier item = getItem(position);
            if (item == null) return;
            binding.checkedTextView.setText(item.courierName);
            // selectedCourierId changes only while the checked row is being bound. It therefore
            // reflects a new selection after the adapter rebinds that row, not at click time.
            if (selectedCourierIndex == position) {
                binding.checkedTextView.setChecked(true);
                selectedCourierId = item.getUserId();
            } else {
                binding.checkedTextView.setChecked(false);
            }
        }

        @Override
        public void onItemClick(ExpressItemSentRecordBinding binding, int position) {
            super.onItemClick(binding, position);
            selectedCourierIndex = position;
            // Rebinds every row so the old row unchecks and the new one checks and publishes its
            // user id.
            notifyDataSetChanged();
        }
    };


    public DropDownCourierFilterView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        problemBinding = DropDownProblemViewBinding.inflate(LayoutInflater.from(context));
        // Translucent dark backdrop behind the popup content.
        setBackgroundDrawable(new ColorDrawable(0x88333333));
        setContentView(problemBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        problemBinding.optionGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_button_selected:
                    signedState = true;
                    break;
                case R.id.radio_button_unselected:
                    signedState = false;
                    break;
                case R.id.radio_button_ignore:
                    signedState = null;
                    break;
                default:
            }
        });
        problemBinding.radioSelected.setChecked(true);

        TimePickerView.Builder builder = new TimePickerView.Builder(context, (date, v) -> {
            // Joda pattern giving the year, a two-digit month and a two-digit day joined by
            // hyphens.
            String dateText = new DateTime(date.getTime()).toString("YYYY-MM-dd");
            switch (pickerTarget) {
                case 0:
                    problemBinding.labelOne.setText(dateText);
                    startDate = dateText;
                    break;
                case 1:
                    problemBinding.labelTwo.setText(dateText);
                    endDate = dateText;
                    break;
                case 2:
                    problemBinding.labelThree.setText(dateText);
                    break;
                case 3:
                    problemBinding.labelFour.setText(dateText);
                    deliveryDate = dateText;
                    break;
                default:
            }
        });
        // Only the year, month and day columns are shown; the time columns are hidden.
        builder.setType(new boolean[]{true, true, true, false, false, false});
        builder.isDialog(true);
        // There is no earliest date. The latest selectable date is the moment this popup was
        // built, so a popup kept alive past midnight still caps at the earlier day.
        builder.setRangDate(null, DateTime.now().toCalendar(Locale.US));
        timePicker = builder.build();

        problemBinding.labelOne.setOnClickListener(v -> {
            pickerTarget = 0;
            showTimePicker();
        });
        problemBinding.labelTwo.setOnClickListener(v -> {
            pickerTarget = 1;
            showTimePicker();
        });
        problemBinding.labelThree.setOnClickListener(v -> {
            pickerTarget = 2;
            showTimePicker();
        });
        problemBinding.labelFour.setOnClickListener(v -> {
            pickerTarget = 3;
            showTimePicker();
        });
        problemBinding.leftIcon.setOnClickListener(v -> clearStartEndDates());
        problemBinding.rightIcon.setOnClickListener(v -> clearDeliveryDates());
        // Clicking the summary text fires both clear icons, which resets all date fields and
        // labels at once.
        problemBinding.summaryText.setOnClickListener(v -> {
            problemBinding.rightIcon.performClick();
            problemBinding.leftIcon.performClick();
        });
        problemBinding.hintText.setOnClickListener(v -> bindViews(problemBinding));

        problemBinding.problemList.setLayoutManager(new GridLayoutManager(context, 3));
        // The adapter is created when the field is initialised, so the response callback can fill
        // it whenever the response arrives.
        loadCouriers();
        problemBinding.problemList.setAdapter(courierAdapter);
    }

    public void loadCouriers() {
        NearbyApi2 nearbyApi2 = new NearbyApi2();
        GetBindCouriersReqModel req = new GetBindCouriersReqModel();
        nearbyApi2.listBindCouriers(req, new NearbyApi2.Callback2<GetBindCourierResModel>() {
            @Override
            public void onSuccess(GetBindCourierResModel courierResModel) {
                // add [all] options
                Courier all = new Courier();
                all.courierName = "全部";
                // The blank entry goes first so it lands at index 0, the default
                // selectedCourierIndex. This changes the response's own list.
                courierResModel.rows.add(0, all);
                courierAdapter.replaceItems(false, courierResModel.rows);
            }

            @Override
            public void onError2(String code, String message) {
                // A failure only shows the server message, and the grid keeps its previous rows.
                ToastUtil.showShort(message);
            }
        });
    }

    public void showTimePicker() {
        if (timePicker != null) {
            // Dismissing first lets a click re-show the picker for a new target even if it is
            // already open.
            if (timePicker.isShowing()) timePicker.dismiss();
            timePicker.show();
        }
    }

    public void clearStartEndDates() {
        startDate = null;
        endDate = null;
        problemBinding.labelOne.setText(null);
        problemBinding.labelTwo.setText(null);
    }

    public void clearDeliveryDates() {
        deliveryDate = null;
        problemBinding.labelThree.setText(null);
        problemBinding.labelFour.setText(null);
    }

    public void showBelow(View top, int x, int y) {
        // On API 24 and later the height becomes the space between the anchor's visible bottom
        // edge and the screen bottom. For example, a display 1920 px tall with the anchor ending
        // at 300 px gives 1620 px. Earlier versions keep the MATCH_PARENT height set in init.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            top.getGlobalVisibleRect(rect);
            int h = top.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
            showAsDropDown(top, x, y);
        } else {
            showAsDropDown(top, x, y);
        }
    }

    public void bindViews(DropDownProblemViewBinding binding) {
        throw null;
    }

}

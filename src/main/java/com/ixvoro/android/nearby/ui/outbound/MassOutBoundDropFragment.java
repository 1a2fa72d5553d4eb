/*
 * A filter panel for the batch outbound list, letting the user pick a date range and optionally a
 * set of delegation ids. A range comes either from preset radio buttons in two groups or from two
 * date pickers, and both routes write the same startDate and endDate strings. The confirm button
 * checks the range and hands it to the DropCallback, and the reset button restores the defaults
 * and calls onReset. When the site has delegation addresses, the ids arrive as KeyIdsHolder events
 * on the app EventBus, and the subscription is disposed when the view or fragment goes away.
 */
package com.ixvoro.android.nearby.ui.outbound;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.KeyIdsHolder;
import com.ixvoro.android.nearby.databinding.MassOutboundDropBinding;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.Period;

public class MassOutBoundDropFragment extends BaseFragment<MassOutboundDropBinding> implements RadioGroup.OnCheckedChangeListener {
    private DropCallback callback;
    /**
     * Both dates are held as "YYYY-MM-dd" text. A value becomes null while its picker is open and
     * no date has been chosen yet.
     */
    private String startDate;
    private String endDate;
    private com.bigkoo.pickerview.TimePickerView startPicker;
    private com.bigkoo.pickerview.TimePickerView endPicker;
    /**
     * A null value means no delegation filter, shown to the user as "全部".
     */
    public ArrayList<Long> delegationIds;
    /**
     * This is only created when the delegation section is shown, which is why every dispose call
     * checks for null first.
     */
    private CompositeDisposable subscription;

    public interface DropCallback {
        void onConfirm(String startDate, String endDate, List<Long> delegationIds);

        void onReset();
    }

    /**
     * Clears every preset button. Opening a picker calls this so that a preset stays checked only
     * while its dates are in force.
     */
    private void resetState() {
        binding.firstRadioGroup.clearCheck();
        binding.secondRadioGroup.clearCheck();
    }

    /**
     * Both radio groups share this listener. A clearCheck() fires it with id -1, and
     * findViewById(-1) returns null, so the early return stops each clear from being taken as a
     * new choice.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        RadioButton rb = binding.getRoot().findViewById(checkedId);
        if (rb == null) {
            return;
        }
        if (rb.isChecked()) {
            switch (checkedId) {
                case R.id.today:
                    // A preset in the first group clears the second group, and the last7days and
                    // last30days cases clear the first group, so at most one preset is checked
                    // across both groups.
                    binding.secondRadioGroup.clearCheck();
                    startDate = endDate = DateTime.now().toString("YYYY-MM-dd");
                    break;
                case R.id.this_week:
                    binding.secondRadioGroup.clearCheck();
                    // withDayOfWeek(MONDAY) moves to the Monday of the current ISO week, so on a
                    // Thursday the range starts three days back and ends today.
                    startDate = DateTime.now().withDayOfWeek(DateTimeConstants.MONDAY).toString("YYYY-MM-dd");
                    endDate = DateTime.now().toString("YYYY-MM-dd");
                    break;
                case R.id.this_month:
                    binding.secondRadioGroup.clearCheck();
                    startDate = DateTime.now().withDayOfMonth(1).toString("YYYY-MM-dd");
                    endDate = DateTime.now().toString("YYYY-MM-dd");
                    break;
                case R.id.last7days:
                    binding.firstRadioGroup.clearCheck();
                    // The start is seven days before today, computed with Period.days, and the end
                    // is today. The 30-day case below works the same way.
                    startDate = DateTime.now().minus(Period.days(7)).toString("YYYY-MM-dd");
                    endDate = DateTime.now().toString("YYYY-MM-dd");
                    break;
                case R.id.last30days:
                    binding.firstRadioGroup.clearCheck();
                    startDate = DateTime.now().minus(Period.days(30)).toString("YYYY-MM-dd");
                    endDate = DateTime.now().toString("YYYY-MM-dd");
                    break;
                // Any other checked id falls back to a range of today only.
                default:
                    startDate = endDate = DateTime.now().toString("YYYY-MM-dd");
            }
            // Clears both picker text fields, so a date typed in by hand is not left showing next
            // to the preset that replaced it.
            binding.imageView.performClick();
        }
    }

    @Override
    public void onDetach() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.firstRadioGroup.setOnCheckedChangeListener(this);
        binding.secondRadioGroup.setOnCheckedChangeListener(this);

        // Setting a button checked fires onCheckedChanged, which fills startDate and endDate. The
        // button chosen rests on the same arguments test that MassOutBoundFragment.setupViews uses
        // for its first range.
        if (getArguments() == null) {
            binding.secondRadioButton.setChecked(true);
        } else {
            binding.firstRadioButton.setChecked(true);
        }
        delegationIds = null;
        binding.thirdTextView.setText("全部");
        // A plain string comparison is enough here because both dates share the zero-padded
        // year-month-day format, so text order matches date order: month "09" sorts before "10". A
        // null date means a picker was opened and then closed without a choice.
        binding.firstTextView.setOnClickListener(v -> {
            if (startDate != null && endDate != null) {
                if (startDate.compareTo(endDate) > 0) {
                    ToastUtil.showShort("开始时间不能大于结束时间");
                    return;
                }
                if (callback != null) {
                    callback.onConfirm(startDate, endDate, delegationIds);
                }
            } else {
                ToastUtil.showShort("请选择开始或结束时间");
            }
        });
        // The start picker is built once, on first use. It shows only year, month and day, and it
        // cannot go past today. Opening it clears startDate and the presets, so the user must pick
        // a date before confirming.
        binding.secondEditText.setOnClickListener(v -> {
            if (startPicker == null) {
                com.bigkoo.pickerview.TimePickerView.Builder builder = new com.bigkoo.pickerview.TimePickerView.Builder(getActivity(), (date, v1) -> {
                    String datetxt = new DateTime(date.getTime()).toString("YYYY-MM-dd");
                    binding.secondEditText.setText(datetxt);
                    startDate = datetxt;
                });
                builder.setType(new boolean[]{true, true, true, false, false, false});
                builder.setRangDate(null, DateTime.now().toCalendar(Locale.US));
                startPicker = builder.build();
                startPicker.setDate(DateTime.now().toCalendar(Locale.US));
            }
            // Only one picker is shown at a time.
            if (endPicker != null && endPicker.isShowing()) {
                endPicker.dismiss();
            }
            startPicker.show();
            startDate = null;
            resetState();
        });
        // This mirrors the start picker but writes endDate and firstEditText.
        binding.firstEditText.setOnClickListener(v -> {
            if (endPicker == null) {
                com.bigkoo.pickerview.TimePickerView.Builder builder = new com.bigkoo.pickerview.TimePickerView.Builder(getActivity(), (date, v1) -> {
                            String datetxt = new DateTime(date.getTime()).toString("YYYY-MM-dd");
                            binding.firstEditText.setText(datetxt);
                            endDate = datetxt;
                        }
                );
                builder.setType(new boolean[]{true, true, true, false, false, false});
                builder.setRangDate(null, DateTime.now().toCalendar(Locale.US));
                endPicker = builder.build();
                endPicker.setDate(DateTime.now().toCalendar(Locale.US));
            }
            if (startPicker != null && startPicker.isShowing()) {
                startPicker.dismiss();
            }
            endPicker.show();
            endDate = null;
            resetState();

        });
        // This only clears the text shown in the fields. startDate and endDate keep their values.
        binding.imageView.setOnClickListener(v -> {
            binding.secondEditText.setText(null);
            binding.firstEditText.setText(null);
        });
        // Restores the default preset for these arguments, which resets the dates through the
        // listener. It also clears the typed dates and the delegation filter, then tells the
        // callback.
        binding.secondTextView.setOnClickListener(v -> {
            binding.firstRadioGroup.clearCheck();
            binding.secondRadioGroup.clearCheck();
            if (getArguments() == null) {
                binding.secondRadioButton.setChecked(true);
            } else {
                binding.firstRadioButton.setChecked(true);
            }
            binding.secondEditText.setText(null);
            binding.firstEditText.setText(null);
            delegationIds = null;
            binding.thirdTextView.setText("全部");
            if (callback != null) {
                callback.onReset();
            }
        });
        // Without delegation addresses, the section stays hidden and delegationIds stays null, so
        // no delegation filter is ever sent.
        if (SiteManager.getInstance().getSiteInfo().hasDelegationAddress()) {
            binding.containerLayout.setVisibility(View.VISIBLE);
            subscription = new CompositeDisposable();
            // Each KeyIdsHolder posted on the EventBus replaces the label with its key and the
            // filter with its ids. onError and onComplete are ignored.
            EventBus.getInstance().observe(KeyIdsHolder.class).subscribe(new Observer<KeyIdsHolder>() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Added to the composite so onDestroyView stops updates from the selection screen.
                    subscription.add(d);
                }

                @Override
                public void onNext(KeyIdsHolder keyIds) {
                    binding.thirdTextView.setText(keyIds.key);
                    delegationIds = keyIds.ids;
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
            // The current ids go to the selection screen under the "data" extra. They are null
            // when no filter is set.
            binding.thirdTextView.setOnClickListener(v -> {
                RouteBuilder routeBuilder = Router.build("/address_manager/SelectDelegationAddressActivity");
                routeBuilder.withSerializable("data", (Serializable) delegationIds);
                routeBuilder.navigate();
            });
        } else {
            binding.containerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * If no callback is set, confirm and reset still update this panel but notify no one.
     */
    public void setCallback(DropCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return 2131493225;
    }
}

/*
 * Bottom-aligned list dialog that shows each item's toString() and reports a chosen position
 * through PositionSelectListener. In mode 0, the default, a row tap reports that position and
 * closes at once. In mode 1 a tap toggles the row's selection and flips the action button between
 * its cancel and confirm labels; the action button reports selectedIndex only while it is in the
 * selected state. Items go to the adapter in setItems and again in every onStart. An optional
 * extra text row calls ExtraClickListener.
 */
package com.ixvoro.android.nearby.widget;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.bean.TitleHolder;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.databinding.SingleChoiceDialogBinding;
import com.ixvoro.android.nearby.databinding.SingleChoiceDialogItemBinding;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class PositionChoiceDialog extends CommonAlertDialog<SingleChoiceDialogBinding> {
    protected String title;
    protected List<?> items;
    protected String extraText;
    /**
     * -1 means no row is selected; callers can preset it, and it then controls the first highlight
     * and the action button state in bindView.
     */
    protected int selectedIndex = -1;
    protected Object selectedValue;
    protected BindingAdapter adapter;
    protected PositionSelectListener selectionListener;
    protected ExtraClickListener extraListener;
    protected CompositeDisposable disposables;
    /**
     * 0 picks and closes on a single tap; 1 lets the user toggle a selection and confirm with the
     * action button.
     */
    protected int selectionMode = 0;

    public PositionChoiceDialog(Activity activity) {
        super(activity);
        // The adapter is built in the constructor so that setItems can fill it before the dialog
        // is created.
        adapter = createAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.single_choice_dialog;
    }

    @Override
    public void dismiss() {
        // Clears pending subscriptions while leaving the container usable for a later show, since
        // clear() does not dispose it.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        }
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new CompositeDisposable();
        applyAnimations(2131821253);
        setGravity(Gravity.BOTTOM);
        setupWindow();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the current items each time the dialog starts, so a change made through setItems
        // before show() is shown.
        adapter.replaceItems(false, items);
    }

    /**
     * create BindingAdapter
     */
    protected BindingAdapter createAdapter() {
        return new BindingAdapter<SingleChoiceDialogItemBinding, Object>(R.layout.single_choice_dialog_item) {
            @Override
            public void bindItem(SingleChoiceDialogItemBinding binding, int position) {
                Object item = getItem(position);
                if (item == null) {
                    return;
                }
                String name = item.toString();

                binding.textView.setText(name);
                if (selectedIndex != -1) {
                    if (selectedIndex == position) {
                        binding.itemLayout.setSelected(true);
                        if (position != 0) {
                            // Posts a TitleHolder when the selected row is not the first and its
                            // text differs from selectedValue. In mode 0 taps never set
                            // selectedValue, so with selectedIndex 2 this posts each time row 2 is
                            // bound. In mode 1 selectedValue equals the row's name, so nothing is
                            // posted.
                            if (!TextUtils.equals(binding.textView.getText(), selectedValue == null ? null : selectedValue.toString())) {
                                EventBus.getInstance().post(new TitleHolder(binding.textView.getText().toString()));
                            }
                        }
                    } else {
                        binding.itemLayout.setSelected(false);
                    }
                } else {
                    binding.itemLayout.setSelected(false);
                }
            }

            @Override
            public void onItemClick(SingleChoiceDialogItemBinding binding, int position) {
                String name = getItem(position).toString();

                if (selectionMode == 1) {
                    // Tapping the row that is already highlighted clears the choice; selectedValue
                    // becomes "" and not null.
                    if (binding.itemLayout.isSelected()) {
                        selectedIndex = -1;
                        selectedValue = "";
                        binding.itemLayout.setSelected(false);
                        PositionChoiceDialog.this.binding.actionButton.setText("取消");
                        PositionChoiceDialog.this.binding.actionButton.setSelected(false);
                    } else {
                        selectedIndex = position;
                        selectedValue = name;
                        binding.itemLayout.setSelected(true);
                        PositionChoiceDialog.this.binding.actionButton.setText("确定");
                        PositionChoiceDialog.this.binding.actionButton.setSelected(true);
                    }
                    // Rebinds every row so that a row selected earlier loses its highlight.
                    adapter.notifyDataSetChanged();
                } else {
                    selectedIndex = position;
                    binding.itemLayout.setSelected(true);
                    TextUtils.equals("无", name);

                    // selectionListener must be set before the user taps, because it is called
                    // without a null check.
                    selectionListener.onPositionSelected(position);
                    adapter.notifyDataSetChanged();
                    dismiss();
                }
            }
        };
    }

    @Override
    public void bindView(SingleChoiceDialogBinding binding) {

        if (!TextUtils.isEmpty(title)) {
            binding.titleView.setText(title);
        }

        if (!TextUtils.isEmpty(extraText)) {
            binding.extraTextView.setVisibility(View.VISIBLE);
            binding.extraTextView.setText(extraText);

            RxView.clicks(binding.extraTextView).subscribe(o -> extraListener.onExtraClick());
        } else {
            binding.extraTextView.setVisibility(View.GONE);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dp2px(context, 1)));
        binding.recyclerView.setAdapter(adapter);

        // The confirm state is shown at first only for a preset selection outside mode 0;
        // otherwise the button starts as cancel.
        if (selectedIndex != -1 && selectionMode != 0) {
            binding.actionButton.setText("确定");
            binding.actionButton.setSelected(true);
        } else {
            binding.actionButton.setText("取消");
            binding.actionButton.setSelected(false);
        }

        RxView.clicks(binding.actionButton).subscribe(o -> {
            // The button's selected state, set here or in mode 1 taps, decides whether
            // selectedIndex is reported before closing.
            if (binding.actionButton.isSelected()) {
                selectionListener.onPositionSelected(selectedIndex);
                dismiss();
            } else {
                dismiss();
            }
        });

    }

    public PositionChoiceDialog setTitleText(String title) {
        this.title = title;
        return this;
    }

    public PositionChoiceDialog setSelectionListener(PositionSelectListener listener) {
        selectionListener = listener;
        return this;
    }

    public PositionChoiceDialog setItems(List<?> items) {
        this.items = items;
        // Also pushes the list into the adapter at once; onStart loads the same list again.
        adapter.replaceItems(false, items);
        return this;
    }

    public PositionChoiceDialog setDismissible(boolean cancelable) {
        // Controls whether back can cancel the dialog.
        setCancelable(cancelable);
        return this;
    }

    public interface PositionSelectListener {
        void onPositionSelected(int position);
    }

    public interface ExtraClickListener {
        void onExtraClick();
    }
}

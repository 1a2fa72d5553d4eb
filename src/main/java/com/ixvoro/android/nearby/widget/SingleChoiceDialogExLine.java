/*
 * Shows a bottom-anchored, sliding single-choice dialog whose list draws a divider between rows.
 * Only subclasses can construct it, and they fill title, subtitle, items, adapter and
 * selectedIndex. onStart reloads the items into the adapter each time the dialog starts, and the
 * confirm button hands the selected position and its item to onItemSelected, which by default just
 * dismisses.
 */
package com.ixvoro.android.nearby.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.databinding.DelegationDialogItemBinding;
import com.ixvoro.android.nearby.databinding.SingleChoiceDialogBinding;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * 带分隔线的选择框
 */
public class SingleChoiceDialogExLine<T extends PlainMarker> extends CommonAlertDialog<SingleChoiceDialogBinding> {
    protected String title;
    protected String subtitle;

    protected List<T> items;

    protected BindingAdapter<DelegationDialogItemBinding, T> adapter;
    protected CompositeDisposable disposable;

    /**
     * Index into the adapter's items that confirm reports; it stays 0 unless a subclass changes
     * it.
     */
    protected int selectedIndex;

    /**
     * Disposes the composite created in onCreate once the dialog closes.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void onItemSelected(int position, T item) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposable = new CompositeDisposable();
        applyAnimations(R.style.DialogAnimation_Slide);
        setGravity(Gravity.BOTTOM);
        setupWindow();
    }

    /**
     * adapter must be assigned before the dialog starts, since it is used here without a null
     * check.
     */
    @Override
    protected void onStart() {
        super.onStart();
        adapter.replaceItems(false, items);
    }

    @Override
    public void bindView(SingleChoiceDialogBinding binding) {
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }

        // A null or empty subtitle hides its view, so onSubtitleClick can only fire when a
        // subtitle is set.
        if (!TextUtils.isEmpty(subtitle)) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(subtitle);
            RxView.clicks(binding.subtitleText).subscribe(v -> onSubtitleClick());
        } else {
            binding.subtitleText.setVisibility(View.GONE);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The divider is 1 dp, converted to pixels.
        binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dp2px(context, 1.0F)));
        binding.recyclerView.setAdapter(adapter);

        RxView.clicks(binding.confirmButton).subscribe(v -> onItemSelected(getSelectedIndex(), adapter.getItem(selectedIndex)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.single_choice_dialog;
    }

    /**
     * Empty hook for subclasses, reached by tapping the subtitle.
     */
    public void onSubtitleClick() {

    }

    protected SingleChoiceDialogExLine() {
        super(null);
    }

}

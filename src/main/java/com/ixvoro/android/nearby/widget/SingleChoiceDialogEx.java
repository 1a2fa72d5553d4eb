/*
 * Generic single-choice bottom sheet whose rows show each item's toString and mark the selection
 * through the row image. A tap toggles that row's selection, rebinds the rows, reports the tapped
 * item to the callback and closes the dialog unless dismissOnSelect is non-zero. setItems only
 * stores the list; it reaches the adapter in onStart or refreshItems. The confirm button passes
 * the current index and item to onConfirm, and the message text calls onMessageClick; subclasses
 * can override both hooks.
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
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.databinding.SingleChoiceDialogBinding;
import com.ixvoro.android.nearby.databinding.SingleChoiceDialogItemBinding;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class SingleChoiceDialogEx<T> extends CommonAlertDialog<SingleChoiceDialogBinding> {
    protected String title;
    protected String message;
    protected List<T> items;
    protected BindingAdapter<SingleChoiceDialogItemBinding, T> adapter;
    protected int selectedIndex = -1;
    protected CompositeDisposable disposables;

    private SelectionCallback<T> callback;
    /**
     * 0 closes the dialog after each tap; any other value keeps it open.
     */
    private int dismissOnSelect = 0;

    public SingleChoiceDialogEx(Activity context) {
        super(context);
        adapter = new BindingAdapter<SingleChoiceDialogItemBinding, T>(R.layout.single_choice_dialog_item) {
            @Override
            public void bindItem(SingleChoiceDialogItemBinding binding, int position) {
                T obj = getItem(position);
                if (obj == null) return;

                String name = obj.toString();
                binding.textView.setText(name);
                if (selectedIndex == position) {
                    binding.imageView.setSelected(true);
                } else {
                    binding.imageView.setSelected(false);
                }

                // Each bound row rewrites the confirm label from selectedIndex, so after a rebind
                // it reads "取消" with no selection and "确定" with one.
                if (selectedIndex == -1) {
                    SingleChoiceDialogEx.this.binding.btnConfirm.setText("取消");
                } else {
                    SingleChoiceDialogEx.this.binding.btnConfirm.setText("确定");
                }
            }

            @Override
            public void onItemClick(SingleChoiceDialogItemBinding binding, int position) {
                // Tapping the selected row clears the selection, yet the callback still receives
                // the tapped item, not null.
                if (selectedIndex == position) {
                    selectedIndex = -1;
                } else {
                    selectedIndex = position;
                }

                notifyDataSetChanged();

                if (callback != null) {
                    callback.onSelected(getItem(position));
                }

                if (dismissOnSelect == 0) {
                    dismiss();
                }
            }
        };
    }

    /**
     * Reads the stored list, not the adapter, and returns null for -1 or any position outside the
     * list.
     */
    public T getItem(int position) {
        if (items == null || position < 0 || position >= items.size())
            return null;

        return items.get(position);
    }

    /**
     * Reports before storing the index and does not refresh the rows; nothing happens without a
     * callback.
     */
    public void selectItem(int position) {
        if (callback != null) {
            callback.onSelected(getItem(position));
            this.selectedIndex = position;
        }
    }

    @Override
    public void dismiss() {
        // Disposes after closing; a disposed container cannot take new subscriptions.
        super.dismiss();

        if (disposables != null) {
            disposables.dispose();
        }
    }

    public interface SelectionCallback<V> {
        void onSelected(V item);
    }


    public SingleChoiceDialogEx<T> setSelectedIndex(int position) {
        this.selectedIndex = position;
        return this;
    }

    public SingleChoiceDialogEx<T> setDismissOnSelect(int value) {
        this.dismissOnSelect = value;
        return this;
    }

    public void refreshItems() {
        // Needed to show changes to the list passed to setItems once the dialog is already
        // showing.
        adapter.replaceItems(false, items);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        disposables = new CompositeDisposable();

        applyAnimations(2131821253);
        setGravity(Gravity.BOTTOM);
        setupWindow();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(
                new RecyclerItemDivider(DensityUtils.dp2px(context, 1.0F)));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();

        adapter.replaceItems(false, items);
    }

    public List<T> getItems() {
        return items;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void bindView(SingleChoiceDialogBinding binding) {
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            binding.tvMessage.setVisibility(View.VISIBLE);
            binding.tvMessage.setText(message);
            RxView.clicks(binding.tvMessage).subscribe(o -> onMessageClick());
        } else {
            binding.tvMessage.setVisibility(View.GONE);
        }
        // The index and item are read when the button is tapped, not when the view is bound.
        RxView.clicks(binding.btnConfirm).subscribe(o -> onConfirm(getSelectedIndex(), adapter.getItem(selectedIndex)));
    }

    public SingleChoiceDialogEx setTitle(String title) {
        this.title = title;
        return this;
    }

    public SingleChoiceDialogEx<T> setItems(List<T> models) {
        this.items = models;
        return this;
    }

    public SingleChoiceDialogEx<T> setItemsWithCallback(List<T> models, SelectionCallback<T> callback) {
        this.items = models;
        this.callback = callback;
        return this;
    }

    public SingleChoiceDialogEx<T> setCallback(SelectionCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * By default this only closes the dialog; subclasses override it to act on the confirmed
     * choice.
     */
    public void onConfirm(int position, T item) {
        dismiss();
    }

    /**
     * Empty hook that runs when the message text is tapped.
     */
    public void onMessageClick() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.single_choice_dialog;
    }
}

/*
 * Presents a list of strings as a full-width dialog pinned to the bottom of the screen and reports
 * the tapped position to an OnItemSelectedListener. onCreate styles the window and then inflates
 * the list layout into its decor. Items go into an adapter that exists from construction, so
 * setItems and setListener can be chained before show.
 */
package com.ixvoro.android.nearby.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.databinding.ItemSelectLayoutBinding;
import com.ixvoro.android.nearby.databinding.SelectDialogLayoutBinding;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;

import java.util.List;

public class SelectDialog extends AlertDialog {

    private SelectDialogLayoutBinding binding;

    /**
     * The listener field is read at click time, so a listener set after the adapter is built still
     * receives clicks.
     */
    private BindingAdapter<ItemSelectLayoutBinding, String> adapter = new BindingAdapter<ItemSelectLayoutBinding, String>(R.layout.item_select_layout) {
        @Override
        public void bindItem(ItemSelectLayoutBinding binding, int position) {
            binding.selectText.setText(getItem(position));

        }

        @Override
        public void onItemClick(ItemSelectLayoutBinding binding, int position) {
            if (listener != null) {
                listener.onItemSelected(SelectDialog.this, position);
            }
        }
    };

    private OnItemSelectedListener listener;

    public SelectDialog(@NonNull Context context) {
        super(context);
    }


    /**
     * Removing the decor padding lets MATCH_PARENT span the full width. Together with WRAP_CONTENT
     * height and BOTTOM gravity, this makes the dialog a strip along the bottom edge. If the
     * window is null, no styling is applied.
     */
    private void applyWindowStyle() {
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(2131099928);
            window.setWindowAnimations(2131821253);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyWindowStyle();
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.select_dialog_layout, ((ViewGroup) getWindow().getDecorView()), true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dpToPx(getContext(), 1)));
        binding.recyclerView.setAdapter(adapter);
    }


    public interface OnItemSelectedListener {

        /**
         * The dialog itself is passed along with the position, so the handler can act on it, for
         * example dismiss it.
         */
        void onItemSelected(Dialog dialog, int position);
    }

    /**
     * Each string becomes one row, shown exactly as given.
     */
    public SelectDialog setItems(List<String> items) {
        adapter.replaceItems(false, items);
        return this;
    }


    public SelectDialog setListener(OnItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

}

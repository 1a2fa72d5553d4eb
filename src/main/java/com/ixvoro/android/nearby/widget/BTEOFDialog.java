/*
 * A bottom-anchored dialog that lists three fixed text options in a RecyclerView and passes the
 * tapped position to an ItemClickListener. onCreate first styles the window and then inflates the
 * layout into the decor view and fills the adapter. Callers read the choice only as position 0, 1
 * or 2, in the order the labels are added.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.databinding.BtEofDialogBinding;
import com.ixvoro.android.nearby.databinding.BtEofDialogItemBinding;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;

import java.util.Arrays;

public class BTEOFDialog extends AlertDialog {

    private BtEofDialogBinding binding;
    private ItemClickListener itemClickListener;

    public BTEOFDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Zero decor padding, MATCH_PARENT width and Gravity.BOTTOM make the dialog span the full
     * screen width at the bottom edge. The transparent background lets the layout's own background
     * show, and DialogAnimation sets how it enters and exits.
     */
    private void configureWindow() {
        Window window = getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(R.style.DialogAnimation);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    private BindingAdapter<BtEofDialogItemBinding, Object> adapter = new BindingAdapter<BtEofDialogItemBinding, Object>(R.layout.bt_eof_dialog_item) {

        @Override
        public void bindItem(BtEofDialogItemBinding binding, int position) {
            binding.textView.setText(getItem(position).toString());
            // Positions 0 and 1 use the normal text colour and position 2, the last label, uses
            // colorPrimary. Any other position keeps the layout's colour.
            switch (position) {
                case 0:
                    binding.textView.setTextColor(BTEOFDialog.this.getContext().getResources().getColor(R.color.text));
                    break;
                case 1:
                    binding.textView.setTextColor(BTEOFDialog.this.getContext().getResources().getColor(R.color.text));
                    break;
                case 2:
                    binding.textView.setTextColor(BTEOFDialog.this.getContext().getResources().getColor(R.color.colorPrimary));
                    break;
            }
        }

        @Override
        public void onItemClick(BtEofDialogItemBinding binding, int position) {
            // Taps are ignored until setItemClickListener has been called.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow();
        // Attaching the binding to the decor view takes the place of setContentView, so
        // configureWindow's padding and size apply directly to this layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.bt_eof_dialog, (ViewGroup) getWindow().getDecorView(), true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dp2px(getContext(), 1.0F)));
        binding.recyclerView.setAdapter(adapter);
        adapter.replaceItems(false, Arrays.asList(new Object[]{"添加回车", "添加回车换行", "取消"}));
    }

    /**
     * Returns this so the listener can be chained onto the constructor call before show().
     */
    public BTEOFDialog setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}

/*
 * Shows a list of receivers, each with a name and phone next to a checkbox icon, and reports the
 * tapped row's position to an OnReceiverSelectedListener. Items enter through setReceivers into a
 * BindingAdapter that exists from construction, so they can be supplied before or after onCreate.
 * onCreate inflates the list layout into the window decor and attaches the adapter. Only the
 * position is reported, so callers map it back to the list they passed in.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.DensityUtils;
import com.ixvoro.android.nearby.databinding.ItemSingleChoiceBinding;
import com.ixvoro.android.nearby.databinding.SelectDialogLayoutBinding;
import com.ixvoro.android.nearby.model.response.WaybillReceiverResponseModel;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.nearby.widget.recycler.RecyclerItemDivider;

import java.util.List;

public class ReceiverSingleDialog extends AlertDialog {

    private SelectDialogLayoutBinding binding;

    private OnReceiverSelectedListener listener;

    private BindingAdapter<ItemSingleChoiceBinding, WaybillReceiverResponseModel> adapter = new BindingAdapter<ItemSingleChoiceBinding, WaybillReceiverResponseModel>(R.layout.item_single_choice) {
        @Override
        public void bindItem(ItemSingleChoiceBinding binding, int position) {
            // Every bind resets the icon to unchecked, so a recycled row does not keep the checked
            // state of the item it showed before.
            binding.icon.setImageResource(android.R.drawable.checkbox_off_background);
            binding.title.setText(getItem(position).receiverName);
            binding.subtitle.setText(getItem(position).receiverPhone);

        }

        @Override
        public void onItemClick(ItemSingleChoiceBinding binding, int position) {
            // Only the tapped row's icon is switched on. Other rows change only when they are
            // bound again.
            binding.icon.setImageResource(android.R.drawable.checkbox_on_background);
            // The listener is optional; without one, a tap only checks the icon.
            if (listener != null) {
                listener.onReceiverSelected(ReceiverSingleDialog.this, position);
            }
        }
    };


    public ReceiverSingleDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated straight into the decor view with attachToRoot set to true,
        // instead of through setContentView.
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.select_dialog_layout, ((ViewGroup) getWindow().getDecorView()), true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new RecyclerItemDivider(DensityUtils.dpToPx(getContext(), 1)));
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnReceiverSelectedListener {

        void onReceiverSelected(ReceiverSingleDialog dialog, int position);
    }

    public ReceiverSingleDialog setReceivers(List<WaybillReceiverResponseModel> items) {
        // Returns this so the call can be chained with setListener before show.
        adapter.replaceItems(false, items);

        return this;
    }


    public ReceiverSingleDialog setListener(OnReceiverSelectedListener listener) {
        this.listener = listener;
        return this;
    }


}

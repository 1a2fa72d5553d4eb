/*
 * A dialog that lists express companies by name and courier icon. A tapped row is passed to the
 * onCompanyPicked hook and the dialog is then dismissed. Subclasses override onCompanyPicked to
 * act on the choice, and selectAt triggers the same hook from code.
 */
package com.ixvoro.android.nearby.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.ExpressDialogBinding;
import com.ixvoro.android.nearby.databinding.PopItemChildViewBinding;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import java.util.List;

public class ExpressCompanyDialog extends CommonAlertDialog<ExpressDialogBinding> {
    private BindingAdapter<PopItemChildViewBinding, ExpressCompanyEntity> companyAdapter = new BindingAdapter<PopItemChildViewBinding, ExpressCompanyEntity>(R.layout.pop_item_child_view) {
        @Override
        public void bindItem(PopItemChildViewBinding binding, int position) {
            ExpressCompanyEntity entity = getItem(position);
            if (entity == null) {
                return;
            }
            binding.text.setText(entity.getName());
            binding.image.setVisibility(View.VISIBLE);
            // The icon is looked up by the company's code through AppConstants.
            binding.image.setImageResource(AppConstants.getCourierIconRes(entity.getCode()));
        }

        @Override
        public void onItemClick(PopItemChildViewBinding binding, int position) {
            // The hook runs before dismiss, so it sees the dialog while it is still showing.
            onCompanyPicked(getItem(position),position);
            dismiss();
        }

    };

    public ExpressCompanyDialog(Context context) {
        super(context);
    }

    public ExpressCompanyDialog(Context context, List<ExpressCompanyEntity> items) {
        super(context);
        companyAdapter.replaceItems(false, items);
    }

    public void setCompanies(List<ExpressCompanyEntity> items) {
        companyAdapter.replaceItems(false, items);
    }

    /**
     * 选中列表中对应的item
     */
    public void onCompanyPicked(ExpressCompanyEntity item,int position) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -2 is the value of LayoutParams.WRAP_CONTENT, so both dimensions are passed as
        // wrap-content.
        setWindowSize(-2, -2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.express_dialog;
    }

    @Override
    public void bindView(ExpressDialogBinding binding) {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(companyAdapter);
    }

    /**
     * Calls the hook for the item at index without a tap and without dismissing the dialog.
     */
    public void selectAt(int index) {
        onCompanyPicked(companyAdapter.getItem(index),index);
    }
}

/*
 * Outbound scanning panel hosted inside OutBoundScanActivity. It lets the user switch between a
 * manual bill-number input area and a list of receivers found so far. Manual entry and the flash
 * button hand their work to the host activity. The host passes each receiver it looks up back
 * through addReceiver, which puts it at the top of the list. scanActivity is assigned only when
 * the host is an OutBoundScanActivity, and resetState uses it both as the layout manager's context
 * and inside every click handler.
 */
package com.ixvoro.android.nearby.ui.scan;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.config.AppConstants;
import com.ixvoro.android.nearby.databinding.EmptyViewBinding;
import com.ixvoro.android.nearby.databinding.FragmentOutboundScanBinding;
import com.ixvoro.android.nearby.databinding.OutBoundItemBinding;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.model.response.BillReceiverResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

public class OutBoundScanFragment extends BaseFragment<FragmentOutboundScanBinding> {
  /**
   * Set in onViewCreated before resetState runs, so the layout manager and the click handlers
   * below see the assigned value.
   */
  private OutBoundScanActivity scanActivity;

  /**
   * Each row comes from out_bound_item, and rows are bound by position; addReceiver inserts at
   * index 0, so the newest receiver is always the first row.
   */
  private BindingAdapter<OutBoundItemBinding, BillReceiverResModel> adapter = new BindingAdapter<OutBoundItemBinding, BillReceiverResModel>(R.layout.out_bound_item) {
    @SuppressLint("SetTextI18n")
    @Override
    public void bindItem(OutBoundItemBinding itemBinding, int position) {
      // getItem returns an untyped item, hence the cast. A null entry skips binding, so the row
      // keeps whatever its views already showed.
      BillReceiverResModel model = (BillReceiverResModel) getItem(position);
      if (model == null) {
        return;
      }
      itemBinding.ivExpressLogo.setImageResource(AppConstants.getCourierIconRes(model.expressCompanyCode));
      itemBinding.tvExpressName.setText(model.expressCompanyName);
      itemBinding.tvBillCode.setText(model.billCode);
      // The null checks make a missing name or phone show as an empty value after the label; plain
      // Java concatenation would print "null" instead.
      itemBinding.tvReceiverName.setText("收件人：" + (model.receiverName == null ? "" : model.receiverName));
      itemBinding.tvReceiverPhone.setText("手机号：" + (model.receiverPhone == null ? "" : model.receiverPhone));
    }

    @Override
    public void onBindEmptyView(EmptyViewBinding binding) {
      // Only the text colour of the empty placeholder is changed; its text comes from the layout.
      binding.emptyTextView.setTextColor(Color.WHITE);
    }
  };

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_outbound_scan;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.scanLine.setLineAnimate(false);
    FragmentActivity activity = getActivity();
    if (activity instanceof OutBoundScanActivity) {
      scanActivity = (OutBoundScanActivity) activity;
    }
    // Runs after scanActivity is assigned, because the layout manager and every listener set up in
    // resetState use it.
    resetState();
  }

  private void resetState() {
    // 切换输入区与列表的显示
    binding.titleView.setOnClickListener(v -> {
      // Each tap leaves exactly one of the two views visible. A linearLayout that is GONE or
      // INVISIBLE counts as hidden and is shown.
      if (binding.linearLayout.getVisibility() == View.VISIBLE) {
        binding.linearLayout.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
      } else {
        binding.linearLayout.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
      }
    });
    // 手输单号
    binding.subtitleView.setOnClickListener(v -> {
      KeyboardUtil.hideKeyboard(binding.editText);
      // The mode is set before outbound is called, so it is already in place when the typed text
      // reaches the activity; empty text is passed through as is.
      scanActivity.setCurrentMode("code");
      scanActivity.outbound(binding.editText.getText().toString());
    });

    binding.recyclerView.setLayoutManager(new LinearLayoutManager(scanActivity));
    binding.recyclerView.setAdapter(adapter);

    binding.imageView.setOnClickListener(v -> scanActivity.toggleFlash());
  }

  @SuppressLint("SetTextI18n")
  protected void addReceiver(BillReceiverResModel model) {
    // Inserting at position 0 keeps the list ordered newest first.
    adapter.addItem(0, model);
  }
}

/*
 * A help dialog that shows a single image; tapping the image dismisses it.
 */
package com.ixvoro.android.nearby.widget;

import android.os.Bundle;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.HelpDialogBinding;

public class HelpDialog extends CommonAlertDialog<HelpDialogBinding> {

  protected HelpDialog() {
    super(null);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Only delegates to CommonAlertDialog.onCreate.
    super.onCreate(savedInstanceState);
  }

  @Override
  public void bindView(HelpDialogBinding binding) {
    binding.helpImage.setOnClickListener(v -> {
      dismiss();
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.help_dialog;
  }
}

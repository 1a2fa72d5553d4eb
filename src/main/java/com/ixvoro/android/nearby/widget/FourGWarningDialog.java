/*
 * A warning dialog with two tappable texts. contentText calls onSecondaryClick and titleText calls
 * onPrimaryClick, and each then dismisses the dialog. Subclasses override the two empty hooks.
 */
package com.ixvoro.android.nearby.widget;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.DialogFourGWarningBinding;

public class FourGWarningDialog extends CommonAlertDialog<DialogFourGWarningBinding> {

  protected FourGWarningDialog() {
    // Passes a null context to CommonAlertDialog.
    super(null);
  }

  @Override
  public void bindView(DialogFourGWarningBinding binding) {
    binding.contentText.setOnClickListener(v -> {
      // The hook runs before dismiss.
      onSecondaryClick();
      dismiss();
    });
    binding.titleText.setOnClickListener(v -> {
      onPrimaryClick();
      dismiss();
    });
  }

  public void onPrimaryClick() {

  }

  public void onSecondaryClick() {

  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_four_g_warning;
  }
}

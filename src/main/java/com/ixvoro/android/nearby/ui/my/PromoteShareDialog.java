/*
 * Share dialog for PromoteActivity that wires the two share targets of WxShareDialog's layout.
 * Both handlers run the activity's overdue check, then share the invite code template URL through
 * RechargeManager, then dismiss the activity's shareDialog.
 */
package com.ixvoro.android.nearby.ui.my;

import android.content.Context;

import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.databinding.WxShareDialogBinding;
import com.ixvoro.android.nearby.ui.wallet.recharge.RechargeManager;
import com.ixvoro.android.nearby.widget.WxShareDialog;

class PromoteShareDialog extends WxShareDialog {
  final PromoteActivity activity;

  PromoteShareDialog(PromoteActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onBindContent(WxShareDialogBinding binding) {
    super.onBindContent(binding);
    // The moments option passes 1 as the second share argument and the friend option below passes
    // 0. Nothing else differs between the two handlers.
    binding.momentsLayout.setOnClickListener(v -> {
      activity.checkAndShowOverdueToast();
      RechargeManager.getInstance().share(ApiUrls.getInviteCodeTemplateUrl(), 1);
      activity.shareDialog.dismiss();
    });
    binding.friendLayout.setOnClickListener(v -> {
      activity.checkAndShowOverdueToast();
      RechargeManager.getInstance().share(ApiUrls.getInviteCodeTemplateUrl(), 0);
      activity.shareDialog.dismiss();
    });
  }
}

/*
 * Share dialog whose two channel layouts each share the server site template URL through
 * RechargeManager and then close the dialog.
 */
package com.ixvoro.android.nearby.ui.post;

import android.content.Context;

import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.databinding.WxShareDialogBinding;
import com.ixvoro.android.nearby.ui.wallet.recharge.RechargeManager;
import com.ixvoro.android.nearby.widget.WxShareDialog;

/**
 * Description: 自定义分享内容
 */
class ShareChannelDialog extends WxShareDialog {

    ShareChannelDialog(Object o, Context context) {
        super(context);
    }

    @Override
    public void onBindContent(WxShareDialogBinding binding) {
        super.onBindContent(binding);
        // friendLayout passes channel 0 and momentsLayout passes 1; the parent binding runs first,
        // so these listeners replace any it set on the same views.
        binding.friendLayout.setOnClickListener(v -> {
            RechargeManager.getInstance().share(ApiUrls.getServerSiteTemplateUrl(), 0);
            dismiss();
        });
        binding.momentsLayout.setOnClickListener(v -> {
            RechargeManager.getInstance().share(ApiUrls.getServerSiteTemplateUrl(), 1);
            dismiss();
        });
    }


}

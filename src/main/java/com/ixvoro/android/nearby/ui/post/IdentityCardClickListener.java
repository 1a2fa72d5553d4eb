/*
 * Dialog button handler that, whichever button is pressed, opens the identity card route for a
 * result through the fragment's activity with request code 17.
 */
package com.ixvoro.android.nearby.ui.post;

import android.content.DialogInterface;

import com.ixvoro.android.route.Router;

/**
 * Description: 提交身份证点击监听
 */
class IdentityCardClickListener implements DialogInterface.OnClickListener {
    final PostFragment fragment;

    IdentityCardClickListener(PostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Router.build("/setting/IdentityIdCardActivity").navigateForResult(fragment.getActivity(), 17);
    }
}

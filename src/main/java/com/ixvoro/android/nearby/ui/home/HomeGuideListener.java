/*
 * Keeps HomeFragment.guidePage in step with the newbie guide by storing the Controller on show and
 * clearing it on removal.
 */
package com.ixvoro.android.nearby.ui.home;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;

class HomeGuideListener implements OnGuideChangedListener {

    final HomeFragment fragment;

    HomeGuideListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onRemoved(Controller guidePage) {
        fragment.guidePage = null;
    }

    @Override
    public void onShowed(Controller guidePage) {
        fragment.guidePage = guidePage;
    }
}

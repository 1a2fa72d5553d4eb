/*
 * Hosts three ticket lists in one container and switches between them from a tab layout. Positions
 * 0, 1 and 2 map to fragments built with the "Type" argument "0", "1" and "2". Each fragment is
 * created the first time its tab is selected and is added once under its own tag. After that it is
 * only hidden and shown, so a list keeps its loaded rows while another tab is on screen.
 * currentFragment records the visible list so that the next switch can hide it.
 */
package com.ixvoro.android.nearby.ui.coin.ticket;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.ixvoro.android.nearby.databinding.ActivityTicketsBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.google.android.material.R;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;

public class TicketsActivity extends AppCompatActivity implements BaseView<ActivityTicketsBinding> {
    private ActivityTicketsBinding binding;
    /**
     * Each list fragment stays null until its tab is first selected and is then reused for the
     * life of the activity.
     */
    private TicketsFragment canUseFragment;
    private TicketsFragment usedFragment;
    private TicketsFragment expireFragment;
    /**
     * The list on screen, or null before the first selectTab; selectTab hides it before showing
     * the next one.
     */
    private TicketsFragment currentFragment;

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131493008;
    }

    @Override
    public void initBinding(ActivityTicketsBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // Only a change of selection switches lists; onTabReselected is empty, so tapping the
        // current tab leaves it as is.
        this.binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TicketsActivity.this.selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Shows the first list at start-up, because no selection event has switched in a fragment
        // yet.
        this.selectTab(0);
    }

    /**
     * Builds one transaction that hides the current list and then adds or shows the list for
     * index. An index outside 0..2 matches no case: the current list is hidden, nothing is shown
     * and currentFragment still points at the hidden one.
     */
    private void selectTab(int index) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        if (this.currentFragment != null) {
            transaction.hide(this.currentFragment);
        }

        switch(index) {
            case 0:
                if (this.canUseFragment == null) {
                    this.canUseFragment = new TicketsFragment();
                    Bundle bundle = new Bundle();
                    // The fragment reads this "Type" string in onViewCreated and sends it as the
                    // ticket status of its requests.
                    bundle.putString("Type", "0");
                    this.canUseFragment.setArguments(bundle);
                }

                // isAdded separates the first selection, which attaches the fragment under a tag,
                // from later ones, which only unhide it.
                if (!this.canUseFragment.isAdded()) {
                    transaction.add(R.id.container, this.canUseFragment, "CanUseTicketsFragment");
                } else {
                    transaction.show(this.canUseFragment);
                }

                this.currentFragment = this.canUseFragment;
                break;
            case 1:
                if (this.usedFragment == null) {
                    this.usedFragment = new TicketsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("Type", "1");
                    this.usedFragment.setArguments(bundle);
                }

                if (!this.usedFragment.isAdded()) {
                    transaction.add(R.id.container, this.usedFragment, "UsedTicketsFragment");
                } else {
                    transaction.show(this.usedFragment);
                }

                this.currentFragment = this.usedFragment;
                break;
            case 2:
                if (this.expireFragment == null) {
                    this.expireFragment = new TicketsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("Type", "2");
                    this.expireFragment.setArguments(bundle);
                }

                if (!this.expireFragment.isAdded()) {
                    transaction.add(R.id.container, this.expireFragment, "ExpireTicketsFragment");
                } else {
                    transaction.show(this.expireFragment);
                }

                this.currentFragment = this.expireFragment;
        }

        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, though that change is then not kept if the state is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * This callback and the BaseView callbacks below it each pass this activity to the matching
     * ActivityHelper method.
     */
    @Override
    public void openPage(Activity activity, String action) {
        ActivityHelper.openPage(this, activity, action);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String taskCode, Bitmap image) throws IOException {
        return ActivityHelper.saveImage(this, taskCode, image);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public void onSoftEvent(boolean show, View rootView) {
        ActivityHelper.onSoftEvent(this, show, rootView);
    }

    @Override
    public String resolveTitle(String action) {
        return ActivityHelper.resolveTitle(this, action);
    }

    @Override
    public String getActivityTitle() {
        return "抵扣券";
    }
}

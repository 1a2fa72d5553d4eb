/*
 * Hosts two record lists under a tab bar, with retreat print records at tab 0 and missort print
 * records at tab 1, both in R.id.container. Each tab change runs selectTab, which hides what is
 * showing, then adds the chosen fragment on first use or shows it again. Because fragments are
 * hidden rather than removed, each list keeps its loaded pages. Fragments are looked up by tag
 * before being created, so a recreated activity reuses the instances the FragmentManager restored.
 * The remaining BaseView methods hand off to ActivityHelper, and there is no presenter.
 */
package com.ixvoro.android.nearby.ui.retreat.record;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ActivityPrintRecordBinding;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;

public class PrintRecordActivity extends AppCompatActivity implements BaseView<ActivityPrintRecordBinding> {

    private ActivityPrintRecordBinding binding;

    private RetreatRecordFragment retreatFragment;//退件打印
    private MissortRecordFragment missortFragment;//错分打印

    /**
     * Fragment now shown; null until the first selectTab, including after recreation.
     */
    private BaseFragment currentFragment;


    @Override
    public void initBinding(ActivityPrintRecordBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only real changes reach here; reselecting the current tab leaves the list as it
                // is.
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Called directly because adding the listener does not report the tab already selected at
        // start.
        selectTab(0);
    }

    @Override
    public void onSoftEvent(boolean isActive, View activeView) {
        ActivityHelper.onSoftEvent(this, isActive, activeView);
    }

    @Override
    public void openPage(Activity activity, String pageName) {
        ActivityHelper.openPage(this, activity, pageName);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    /**
     * No presenter belongs to this screen.
     */
    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_print_record;
    }

    @Override
    public String getActivityTitle() {
        return "打印记录";
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String budle, Bitmap image) throws IOException {
        return ActivityHelper.saveImage(this, budle, image);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    private void selectTab(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (retreatFragment == null) {
            // These tags must match the ones used in add below, or a restored fragment would be
            // missed and a second copy added.
            retreatFragment = (RetreatRecordFragment) fragmentManager.findFragmentByTag("RetreatRecordFragment");
        }
        if (missortFragment == null) {
            missortFragment = (MissortRecordFragment) fragmentManager.findFragmentByTag("MissortRecordFragment");
        }
        // Normally only the fragment now shown needs hiding.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        } else {
            // Fragments restored after recreation keep their own visibility, so both are hidden first.
            if (retreatFragment != null) {
                transaction.hide(retreatFragment);
            }
            if (missortFragment != null) {
                transaction.hide(missortFragment);
            }
        }
        // A position other than 0 or 1 only hides the current fragment and leaves currentFragment
        // pointing at it.
        switch (position) {
            case 0:
                // 退件打印
                if (retreatFragment == null) {
                    retreatFragment = new RetreatRecordFragment();
                }
                // Added once under its tag; later selections only show it, so its view and data
                // are kept.
                if (!retreatFragment.isAdded()) {
                    transaction.add(R.id.container, retreatFragment, "RetreatRecordFragment");
                } else {
                    transaction.show(retreatFragment);
                }
                currentFragment = retreatFragment;
                break;
            case 1:
                // 错分打印
                if (missortFragment == null) {
                    missortFragment = new MissortRecordFragment();
                }
                if (!missortFragment.isAdded()) {
                    transaction.add(R.id.container, missortFragment, "MissortRecordFragment");
                } else {
                    transaction.show(missortFragment);
                }
                currentFragment = missortFragment;
                break;
        }
        // commitAllowingStateLoss does not throw when state is already saved, but the change may
        // then be missing after a restore.
        transaction.commitAllowingStateLoss();
    }

}

/*
 * Hosts the batch outbound list and its filter panel in one container, switching between them with
 * a menu item. Both fragments are created lazily and kept, and showFragment hides every other
 * fragment instead of replacing it, so each one keeps its state. When the panel confirms, its
 * range is passed to the list fragment through applyFilter.
 */
package com.ixvoro.android.nearby.ui.outbound;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.google.android.material.R;

import java.io.IOException;
import java.util.List;

public class MassOutboundActivity extends AppCompatActivity implements BaseView, MassOutBoundDropFragment.DropCallback {
    private MassOutBoundFragment outboundFragment;
    private MassOutBoundDropFragment dropFragment;
    private FragmentManager fragmentManager;
    private Fragment currentFragment;

    /**
     * Creates the panel once and registers this activity as its callback. The panel is added to
     * the container only when it is first shown.
     */
    public MassOutBoundDropFragment getDropFragment() {
        if (dropFragment == null) {
            dropFragment = new MassOutBoundDropFragment();
            // An empty Bundle acts only as a flag. Both fragments test whether arguments are null,
            // which switches their default range to the last 30 days.
            if ("快递管理".equals(getIntent().getStringExtra("form"))) {
                dropFragment.setArguments(new Bundle());
            }
            dropFragment.setCallback(this);
        }
        return dropFragment;
    }

    /**
     * Uses the same "form" extra test as getDropFragment, so the list and the panel always agree
     * on the default range.
     */
    public MassOutBoundFragment getOutBoundFragment() {
        if (outboundFragment == null) {
            outboundFragment = new MassOutBoundFragment();
            if ("快递管理".equals(getIntent().getStringExtra("form"))) {
                outboundFragment.setArguments(new Bundle());
            }
        }
        return outboundFragment;
    }

    /**
     * The list fragment is shown first, which makes currentFragment equal to outboundFragment for
     * the first toggle.
     */
    @Override
    public void initView() {
        showFragment(getOutBoundFragment());
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initBinding(ViewDataBinding binding) {

    }

    /**
     * Shows the list fragment before applying the filter. Its view already exists from an earlier
     * show, and applyFilter needs its binding.
     */
    @Override
    public void onConfirm(String startDate, String endDate, List<Long> delegationIds) {
        showFragment(getOutBoundFragment());
        getOutBoundFragment().applyFilter(startDate, endDate, delegationIds);
    }

    @Override
    public int getLayoutId() {
        return 2131492899;
    }

    @Override
    public String getActivityTitle() {
        return "批量出库";
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131558405, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The scan menu item switches between the list and the panel.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == com.ixvoro.android.nearby.R.id.scan)
            toggleFragment();
        return super.onOptionsItemSelected(item);
    }

    /**
     * A reset is handled inside the panel itself, so nothing more is done here.
     */
    @Override
    public void onReset() {

    }

    /**
     * Adds the fragment only if the manager does not already hold it, then hides all the others in
     * the same transaction. commitAllowingStateLoss lets the switch go through even after state
     * has been saved.
     */
    public void showFragment(Fragment fragment) {
        if (fragmentManager == null) fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!fragmentManager.getFragments().contains(fragment)) {
            transaction.add(R.id.container, fragment);
        }
        for (Fragment f : fragmentManager.getFragments()) {
            if (f != fragment) {
                transaction.hide(f);
            } else {
                transaction.show(f);
            }
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    /**
     * Compared by identity with outboundFragment, so any other current fragment leads back to the
     * list.
     */
    public void toggleFragment() {
        if (currentFragment == outboundFragment) {
            showFragment(getDropFragment());
        } else {
            showFragment(getOutBoundFragment());
        }
    }

    @Override
    public void openPage(Activity activity, String url) {
        ActivityHelper.openPage(this, activity, url);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public String resolveTitle(String url) {
        return ActivityHelper.resolveTitle(this, url);
    }

    @Override
    public boolean saveImage(String filePath, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, filePath, bitmap);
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
    public void onSoftEvent(boolean isOpenSoft, View view) {
        ActivityHelper.onSoftEvent(this, isOpenSoft, view);
    }
}

/*
 * Hosts a single RetreatRecordFragment in R.id.container under the retreat record title. Most
 * BaseView methods hand off to ActivityHelper. The binding and presenter hooks are empty because
 * the screen touches none of its own views, and initView only places the fragment.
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
import com.ixvoro.android.nearby.databinding.ActivityRetreatRecordBinding;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;

import java.io.IOException;

public class RetreatRecordActivity extends AppCompatActivity implements BaseView<ActivityRetreatRecordBinding> {

    /**
     * Soft-keyboard, navigation, title, menu, image and mode queries all forward to ActivityHelper
     * with this activity.
     */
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

    @Override
    public Destroyable getPresenter() {
        // No presenter belongs to this screen.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_retreat_record;
    }

    @Override
    public String getActivityTitle() {
        return "退件记录";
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

    /**
     * The binding is ignored; the fragment owns all list views.
     */
    @Override
    public void initBinding(ActivityRetreatRecordBinding binding) {

    }

    @Override
    public void initPresenter() {

    }

    /**
     * Adds the RetreatRecordFragment unless a recreated activity already holds it under its tag.
     * commit() throws if the activity state has already been saved.
     */
    @Override
    public void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A recreated activity already has the restored fragment attached, so adding another would
        // stack two lists in the container.
        if (fragmentManager.findFragmentByTag("RetreatRecordFragment") != null) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        RetreatRecordFragment fragment = new RetreatRecordFragment();
        transaction.add(R.id.container, fragment, "RetreatRecordFragment");
        transaction.commit();
    }
}

/*
 * Screen with two tabs for verifying a sender: one by typed ID number and one by ID card photos.
 * It reads the sender's name and mobile from the launching intent and passes them to both
 * fragments in a bundle. It then links a view pager to the tab layout. The remaining BaseView
 * methods delegate to ActivityHelper, passing this activity.
 */
package com.ixvoro.android.nearby.ui.post.senderVerify;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ActivitySenderRealVerifyBinding;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.widget.adapter.CommonFragmentAdapter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 寄件人实名验证
 */
public class SenderRealVerifyActivity extends AppCompatActivity implements BaseView<ActivitySenderRealVerifyBinding> {

    private ActivitySenderRealVerifyBinding binding;

    @Override
    public String getActivityTitle() {
        // The title comes from a string resource.
        return getResources().getString(R.string.alive_sender_verify);
    }

    @Override
    public void initBinding(ActivitySenderRealVerifyBinding viewBinding) {
        binding = viewBinding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sender_real_verify;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setupTabs();
    }

    private void setupTabs() {

        // The launching intent is expected to carry "sender_name" and "sender_mobile". A missing
        // extra becomes null, and both fragments then block submit with a toast.
        Intent intent = getIntent();
        String senderName = intent.getStringExtra("sender_name");
        String senderMobile = intent.getStringExtra("sender_mobile");

        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        // The same bundle instance becomes the arguments of both fragments; the fragments shown
        // here only read from it.
        Bundle bundle = new Bundle();
        bundle.putString("sender_name", senderName);
        bundle.putString("sender_mobile", senderMobile);

        Fragment textFragment = new IdCodeVerifyFragment();
        textFragment.setArguments(bundle);
        fragments.add(textFragment);

        Fragment photoFragment = new IdPhotoVerifyFragment();
        photoFragment.setArguments(bundle);
        fragments.add(photoFragment);

        // Titles are added in the same order as the fragments, so index 0 is the ID-number tab and
        // index 1 is the photo tab.
        titles.add(getResources().getString(R.string.alive_idcard_tab));
        titles.add(getResources().getString(R.string.alive_idphoto_tab));
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
        // selection and paging in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public Destroyable getPresenter() {
        // Returns null because each fragment creates its own presenter.
        return null;
    }

    @Override
    public void openPage(Activity current, String appScheme) {
        // Each ActivityHelper call is given this activity, so the shared behaviour lives in the
        // helper.
        ActivityHelper.openPage(this, current, appScheme);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String lable, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, lable, bitmap);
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
    public String resolveTitle(String pageTitle) {
        return ActivityHelper.resolveTitle(this, pageTitle);
    }

    @Override
    public void onSoftEvent(boolean isOpened, View bottomHeight) {
        ActivityHelper.onSoftEvent(this, isOpened, bottomHeight);
    }
}

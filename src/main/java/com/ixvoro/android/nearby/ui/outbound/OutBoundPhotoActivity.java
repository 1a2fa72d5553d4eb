/*
 * Full-screen pager for browsing photos. It reads a list of photo paths and a start index from the
 * launching intent and creates one OutBoundPhotoFragment per path. The fragments are paged with a
 * circle indicator bound to the pager. Each fragment loads its own image. The presenter is created
 * in initPresenter and handed back through getPresenter, and it adds no behaviour of its own.
 */
package com.ixvoro.android.nearby.ui.outbound;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.ixvoro.android.nearby.databinding.ActivityOutBoundPhotoBinding;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.adapter.CommonFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 查看图片
 */
public class OutBoundPhotoActivity extends AppCompatActivity implements BaseView, IPhotoView {
    private ActivityOutBoundPhotoBinding binding;
    private OutBoundPhotoPresenter presenter;

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityOutBoundPhotoBinding) binding;
    }

    @Override
    public void initPresenter() {
        this.presenter = new OutBoundPhotoPresenter(this);
    }

    @Override
    public void initView() {
        List<String> photoUrls = getIntent().getStringArrayListExtra("photo_url");
        int position = getIntent().getIntExtra("position", 0);
        // Without the "photo_url" extra the pager gets no adapter and no indicator.
        if (photoUrls == null) return;
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (String photoUrl : photoUrls) {
            // Each fragment gets its path under "PHOTO_PATH", the key that OutBoundPhotoFragment
            // reads.
            OutBoundPhotoFragment fragment = new OutBoundPhotoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PHOTO_PATH", photoUrl);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        binding.viewPager.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), fragments, null));
        // One circle per fragment, so the indicator count matches the number of pages.
        initIndicator(fragments.size());
        //设置显示当前标签
        binding.viewPager.setCurrentItem(position);
    }

    @Override
    public String getActivityTitle() {
        return "查看图片";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_out_bound_photo;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    public void setGetPhotoResult(String str) {

    }

    //初始化ViewPager下指示标志符
    private void initIndicator(int count) {
        CircleNavigator indicator = new CircleNavigator(this);
        indicator.setCircleCount(count);
        indicator.setCircleColor(getResources().getColor(R.color.colorPrimary));
        binding.indicator.setNavigator(indicator);
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);
    }
}

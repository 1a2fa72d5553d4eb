package com.ixvoro.android.nearby.ui.coin;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ActivityNearbyCoinBinding;
import com.ixvoro.android.nearby.helper.TabLayoutUtils;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.coin.fragments.BillFragment;
import com.ixvoro.android.nearby.ui.coin.fragments.RankFragment;
import com.ixvoro.android.nearby.ui.coin.fragments.TaskFragment;
import com.ixvoro.android.nearby.view.BaseView;

import java.util.Arrays;
import java.util.List;

/**
 * The star-coin centre: the star missions, the ranking and the coin bill as tabs, each tab titled
 * by its page's "title" argument.
 */
public class NearbyCoinActivity extends AppCompatActivity implements BaseView<ActivityNearbyCoinBinding> {
    private ActivityNearbyCoinBinding binding;
    private final List<Fragment> fragments = Arrays.asList(new TaskFragment(), new RankFragment(), new BillFragment());

    @Override
    public int getLayoutId() {
        return R.layout.activity_nearby_coin;
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void initBinding(ActivityNearbyCoinBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return fragments.get(position).getArguments().getString("title");
            }
        });
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        TabLayoutUtils.adjustTabLayout(binding.tabLayout);
    }

    @Override
    public String getActivityTitle() {
        return "星币中心";
    }
}

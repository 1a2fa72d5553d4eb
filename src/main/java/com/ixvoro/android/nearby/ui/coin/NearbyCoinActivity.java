/*
 * Shows three pages as tabs: TaskFragment, RankFragment and BillFragment, in that order. initView
 * reads each page's title from its arguments, builds a CommonFragmentAdapter with pages and titles
 * that match by index, and links the tab bar to the pager. The pages are created with the
 * activity, so each one must carry its arguments before initView runs.
 */
package com.ixvoro.android.nearby.ui.coin;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ActivityNearbyCoinBinding;
import com.ixvoro.android.nearby.helper.TabLayoutUtils;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.coin.fragments.BillFragment;
import com.ixvoro.android.nearby.ui.coin.fragments.RankFragment;
import com.ixvoro.android.nearby.ui.coin.fragments.TaskFragment;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.adapter.CommonFragmentAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The star-coin centre: the star missions, the ranking and the coin bill as tabs, each tab titled
 * by its page's "title" argument.
 */
public class NearbyCoinActivity extends AppCompatActivity implements BaseView<ActivityNearbyCoinBinding> {
    private ActivityNearbyCoinBinding binding;
    /**
     * The order here is the tab order; the titles list built in initView follows it index by
     * index.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>(Arrays.asList(new TaskFragment(), new RankFragment(), new BillFragment()));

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
        // A limit of three, the page count, keeps every page alive, so switching tabs does not
        // rebuild them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        ArrayList<String> titles = new ArrayList<>();
        for (Fragment fragment : fragments) {
            // Each page must have arguments with a "title"; a page without arguments would throw
            // here.
            titles.add(fragment.getArguments().getString("title"));
        }
        binding.viewPager.setAdapter(new CommonFragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // Called after setAdapter, so the tabs take their labels from the adapter's titles.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        TabLayoutUtils.adjustTabLayout(binding.tabLayout);
    }

    @Override
    public String getActivityTitle() {
        return "星币中心";
    }
}

/*
 * Hosts two statistics tabs in a ViewPager: StatisticNewFragment under the take_delivery title and
 * StatisticSendFragment under the send title. The fragment and title lists are built in matching
 * order so index i of each pairs up, and the tab layout is then bound to the pager so the tabs
 * follow the adapter.
 */
package com.ixvoro.android.nearby.ui.statistics;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvoro.android.nearby.databinding.FragmentStatisticsContainerBinding;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.widget.adapter.CommonFragmentAdapter;

import java.util.ArrayList;

public class StatisticsContainerFragment extends BaseFragment<FragmentStatisticsContainerBinding> {
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the titles list below must stay index-aligned with these fragments.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new StatisticNewFragment());
        fragments.add(new StatisticSendFragment());
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.take_delivery));
        titles.add(getResources().getString(R.string.send));
        binding.viewPager.setAdapter(new CommonFragmentAdapter(getChildFragmentManager(), fragments, titles));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics_container;
    }
}

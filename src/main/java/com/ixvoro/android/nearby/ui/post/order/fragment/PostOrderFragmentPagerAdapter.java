/*
 * Serves a list of PostOrderFragment tabs to a FragmentPagerAdapter and reads each tab's title
 * from its "title" argument.
 */
package com.ixvoro.android.nearby.ui.post.order.fragment;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PostOrderFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * setFragments replaces this list as a whole, and the page count and pages come straight from
     * it.
     */
    public List<PostOrderFragment> fragments = new ArrayList<>();

    public PostOrderFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragments(List<PostOrderFragment> fragments) {
        this.fragments = fragments;
    }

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
        // Each fragment needs an arguments bundle, because its title is read from that bundle
        // here.
        return getItem(position).getArguments().getString("title");
    }
}

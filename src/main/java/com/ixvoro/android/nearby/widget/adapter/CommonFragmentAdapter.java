/*
 * Feeds a view pager from a fragment list and a parallel title list given at construction,
 * matching them by position.
 */
package com.ixvoro.android.nearby.widget.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class CommonFragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;


    public CommonFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }



    @Override
    public int getCount() {
        // A null fragment list means zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Pages past the end of the title list, or any page when titles is null, get an empty
        // title rather than an exception.
        return titles == null || titles.size() <= position ? "" : titles.get(position);
    }
}

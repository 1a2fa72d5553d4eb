/*
 * A DialogFragment that shows BannerFragment pages in a ViewPager. Its window spans the full
 * screen width with a transparent background, and tapping imageView closes it. The caller sets the
 * banner list before the view is created, and the inner adapter reads that list by index for both
 * the count and the pages. The page indicator is attached only when there is more than one banner.
 * show is overridden to commit with state loss allowed.
 */
package com.ixvoro.android.nearby.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.ixvoro.android.nearby.databinding.DialogOperationBinding;
import com.ixvoro.android.nearby.widget.fragment.BannerFragment;

import java.util.ArrayList;
import java.util.List;

public class OperationMessageDialog extends DialogFragment {

    /**
     * Must be set before onViewCreated runs, since the pager adapter and the indicator check are
     * set up there from this list.
     */
    private List<BannerFragment> banners = new ArrayList<>();
    DialogOperationBinding binding;


    public void setBanners(List<BannerFragment> banners) {
        this.banners = banners;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogOperationBinding.inflate(inflater, container, true);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window exists by then. Width is the screen width in
        // pixels and height wraps the content.
        getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.imageView.setOnClickListener(v -> dismiss());
        binding.viewPager.setAdapter(new BannerPagerAdapter(getChildFragmentManager()));
        // With zero or one banner, no indicator is attached.
        if (banners.size() > 1) {
            binding.indicator.setViewPager(binding.viewPager);
        }
    }


    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }


    /**
     * Built with the child fragment manager, so the banner pages belong to this dialog rather than
     * to its host.
     */
    public class BannerPagerAdapter extends FragmentPagerAdapter {

        public BannerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return OperationMessageDialog.this.banners.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the caller's own fragment instances. FragmentPagerAdapter calls this only
            // when it has no fragment stored under that position.
            return OperationMessageDialog.this.banners.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }
}

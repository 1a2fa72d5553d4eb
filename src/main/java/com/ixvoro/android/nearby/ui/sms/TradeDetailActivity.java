/*
 * Shows consumption details as five tabs, each a TradeDetailFragment whose arguments carry a tab
 * title and a status code, with null meaning all. A ViewPager adapter over the fragments list
 * feeds the TabLayout, which reads each tab's label from the fragment arguments. A drop-down
 * filter supplies a date range. On confirm it copies the range into the public start and end
 * fields, resets the selected tab's fragment to page 1 and redraws the range text through
 * showTime.
 */
package com.ixvoro.android.nearby.ui.sms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.databinding.ActivityDealDetailBinding;
import com.ixvoro.android.nearby.helper.TabLayoutUtils;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.sms.fragment.TradeDetailFragment;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.DropDownFilterTradeDetail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TradeDetailActivity extends AppCompatActivity implements BaseView {

    private ActivityDealDetailBinding binding;
    /**
     * Argument keys shared with the fragments; the adapter reads title to label each tab.
     */
    public final static String title = "title";
    public final static String status = "status";

    private DropDownFilterTradeDetail filterView;
    /**
     * Public range bounds taken from the filter; null start omits the "from" part and null end
     * reads as up to now.
     */
    public String start;
    public String end;

    /**
     * Fragments in tab order, so an index from getSelectedTabPosition picks the matching fragment.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public String getActivityTitle() {
        return "消费明细";
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void initBinding(ViewDataBinding bindingHolder) {
        binding = (ActivityDealDetailBinding) bindingHolder;
    }

    @Override
    public void initPresenter() {
    }

    public void initFragments() {
        // Builds exactly five tabs, for all, purchase, consumption, gift and refund, each with its
        // own status code.
        for (int i = 0; i < 5; i++) {
            Fragment fg = new TradeDetailFragment();
            Bundle bundle = new Bundle();
            switch (i) {
                case 0:
                    bundle.putString(title, "全部");
                    // The all tab stores a null status, so no single status code applies to it.
                    bundle.putString(status, null);
                    break;
                case 1:
                    bundle.putString(title, "购买");
                    bundle.putString(status, "UT01");
                    break;
                case 2:
                    bundle.putString(title, "消费");
                    bundle.putString(status, "UT50");
                    break;
                case 3:
                    bundle.putString(title, "赠送");
                    bundle.putString(status, "UT52");
                    break;
                case 4:
                    bundle.putString(title, "退还");
                    bundle.putString(status, "UT55");
                    break;
                // Never reached, because i only runs from 0 to 4.
                default:
                    break;
            }
            fg.setArguments(bundle);
            fragments.add(fg);
        }
    }

    @Override
    public void initView() {
        initFragments();
        // Inside this subclass, startDate and endDate are the filter's own fields, so the
        // activity's members are reached through TradeDetailActivity.this.
        filterView = new DropDownFilterTradeDetail(this) {
            @Override
            public void initViews(Context context) {
                super.initViews(context);
                binding.confirmButton.setOnClickListener(view -> {
                    int position = TradeDetailActivity.this.binding.tabLayout.getSelectedTabPosition();
                    TradeDetailActivity.this.start = startDate;
                    TradeDetailActivity.this.end = endDate;
                    ((TradeDetailFragment) TradeDetailActivity.this.fragments.get(position)).setPageNumber(1);
                    TradeDetailActivity.this.showTime();
                    TradeDetailActivity.this.binding.filterButton.setSelected(false);
                    dismiss();
                });
            }
        };
        // The initial range is copied from the filter's defaults, so showTime has values before
        // any confirm.
        start = filterView.startDate;
        end = filterView.endDate;
        // The ViewPager must have its adapter before setupWithViewPager, or the tabs would have no
        // titles to show.
        binding.viewPager.setAdapter(new Adapter(getSupportFragmentManager(), fragments));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        TabLayoutUtils.styleTabLayout(binding.tabLayout);
        binding.filterButton.setOnClickListener(view -> {
            if (!filterView.isShowing()) {
                filterView.showAtAnchor(binding.anchorView, 0, 0);
                binding.filterButton.setSelected(true);
            } else {
                filterView.dismiss();
                binding.filterButton.setSelected(false);
            }
        });
        showTime();
    }

    @Override
    public void onBackPressed() {
        if (filterView != null && filterView.isShowing()) {
            filterView.dismiss();
            binding.filterButton.setSelected(false);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("SetTextI18n")
    public void showTime() {
        // With start "a" and end "b" this renders "a 到 b". With start null and end null it renders
        // "至今". With only start set it renders "a 到 至今".
        binding.timeText.setText(TextUtil.fromHtmlCompat((start == null ? "" : start + "<font color='#5090ED'> 到 </font>") + (end == null ? "至今" : end)));
    }

    /**
     * Pages over the given fragment list without copying it; a null list becomes an empty one.
     */
    public class Adapter extends FragmentPagerAdapter {

        List<Fragment> fragments;

        public Adapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = new ArrayList<>();
            if (fragments != null) {
                this.fragments = fragments;
            }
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
            // title here is the outer class's argument key, so each tab shows the label stored in
            // initFragments.
            return (CharSequence) getItem(position).getArguments().get(title);
        }
    }

    public Context getViewContext() {
        return this;
    }

    @Override
    public void openPage(Activity a, String url) {
        ActivityHelper.openPage(this, a, url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_deal_detail;
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String path, Bitmap bmp) throws IOException {
        return ActivityHelper.saveImage(this, path, bmp);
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
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void onSoftEvent(boolean isShow, View contentView) {
        ActivityHelper.onSoftEvent(this, isShow, contentView);
    }
}

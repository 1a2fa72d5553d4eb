/*
 * Notice-failure screen with three NoticeFragment tabs ("all", "sms", "voice") under a drop-down
 * date and company filter. selectTab creates a tab's fragment on first use, hides the previous
 * one, shows the new one and makes it the filter callback. setFilterValues turns the popup's
 * yyyy-MM-dd dates into millisecond bounds and passes them, with the chosen code and index, to
 * that callback. The activity listens for SMS results only between onResume and onPause; a
 * receive-success result reapplies the filter and marks the "all" tab to reload when it is next
 * selected.
 */
package com.ixvoro.android.nearby.ui.manage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;

import com.ixvoro.android.nearby.application.SmsReceiver;
import com.ixvoro.android.nearby.base.util.PermissionUtil;
import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.MessageFailureBinding;
import com.ixvoro.android.nearby.databinding.MessageFailureFilterLayoutBinding;
import com.ixvoro.android.nearby.helper.SmsSender;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.manage.notice.NoticeFragment;
import com.ixvoro.android.nearby.ui.manage.notice.NoticeFilter;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.DropDownFilterMessageFailureView;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通知异常页面
 */


public class MessageFailureActivity extends AppCompatActivity implements BaseView, SmsReceiver.Listener {


    private MessageFailureBinding binding;
    /**
     * A null stamp means that side of the range is open; endStamp is stored as the midnight after
     * the chosen end date.
     */
    private Long startStamp;
    private Long endStamp;
    private String filterKeyword;
    private NoticeFilter filterCallback;
    private DropDownFilterMessageFailureView filterView;
    private NoticeFragment allFragment;
    private NoticeFragment voiceFragment;
    private NoticeFragment smsFragment;
    private NoticeFragment currentFragment;
    /**
     * Set when an SMS is received and cleared by selectTab when it reloads the "all" tab.
     */
    public boolean isShouldRefresh = false;

    /**
     * A null start shows only the end part, and a null end shows "至今", so with start S and no end
     * the title reads "S 到 至今".
     */
    private void showTime() {
        binding.titleView.setText(TextUtil.fromHtmlCompat((filterView.startDate == null ? "" : filterView.startDate + "<font color='#5090ED'> 到 </font>") + (filterView.endDate == null ? "至今" :
                filterView.endDate)));
    }

    /**
     * Parses with SimpleDateFormat in the default time zone, so the result is local midnight of
     * that date in milliseconds.
     */
    public long dateToStamp(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public NoticeFilter getInterface() {
        return filterCallback;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (MessageFailureBinding) binding;
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_failure;
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // The anonymous subclass wires the confirm button once the popup's own binding exists,
        // because its views are not available before onBindingReady.
        filterView = new DropDownFilterMessageFailureView(this) {
            @Override
            protected void onBindingReady(MessageFailureFilterLayoutBinding binding) {
                super.onBindingReady(binding);
                binding.btnConfirm.setOnClickListener(v -> {
                    // Checked only when both dates are set; equal dates pass because both raw
                    // midnights are compared before the end gets its one-day extension.
                    if (filterView.startDate != null && filterView.endDate!=null) {
                        if (dateToStamp(filterView.endDate) < dateToStamp(filterView.startDate)) {
                            ToastUtil.showShort("开始时间不能大于结束时间");
                            return;
                        }
                    }
                    // The filter is applied before the title is redrawn, and both happen before
                    // the popup closes and the icon is deselected.
                    setFilterValues();
                    showTime();
                    MessageFailureActivity.this.binding.imageView.setSelected(false);
                    dismiss();
                });
            }
        };

        // Draws the title before any tab is selected, from whatever dates the new popup holds.
        showTime();

        // The icon's selected state mirrors whether the popup is showing.
        binding.imageView.setOnClickListener(v -> {
            if (filterView.isShowing()) {
                filterView.dismiss();
                binding.imageView.setSelected(false);
            } else {
                binding.imageView.setSelected(true);
                filterView.show(binding.toolbar, 0, 0);
            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // selectTab runs first so currentFragment is the new tab, whose stored filter then
                // fills the popup. The stored end is exclusive, so one day is subtracted to get
                // back the chosen date, e.g. midnight(D) + 86,400,000 becomes midnight(D). Null
                // bounds become 0L.
                selectTab(tab.getPosition());
                filterView.setFilter(
                        currentFragment.instorageStart == null ? 0L : currentFragment.instorageStart,
                        currentFragment.instorageEnd == null ? 0L : currentFragment.instorageEnd - 1000 * 24 * 60 * 60,
                        currentFragment.expressCompanyCode,
                        currentFragment.filterState);
                showTime();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Opens on the "all" tab, which also makes it the first filter callback.
        selectTab(0);


    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onBackPressed() {

        // Back closes an open filter popup first and only leaves the screen when no popup is
        // showing.
        if (filterView != null && filterView.isShowing()) {
            filterView.dismiss();
            binding.imageView.setSelected(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters on pause, pairing with the registration in onResume, so SMS results reach
        // this screen only while it is in the foreground.
        SmsReceiver.setListener(null);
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
    public String getActivityTitle() {
        return "通知异常";
    }

    @Override
    public void onReceiveSuccess(SmsSender.SmsMessage message) {
        ToastUtil.showShort("短信发送成功");
        // Reapplying the current filter makes the visible tab receive applyFilter again; the flag
        // makes the "all" tab reload the next time selectTab(0) runs.
        setFilterValues();
        isShouldRefresh = true;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only requestCode 18 can show the toast, and only when a permission was denied; the
        // result is still forwarded to super for every code.
        if (requestCode == 18) {
            if (!PermissionUtil.isAllGranted(grantResults)) {
                ToastUtil.showShort("本机发送短信需要授权发送短信权限");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void onSoftEvent(boolean isShowingKeyboard, View heightDifDetectView) {
        ActivityHelper.onSoftEvent(this, isShowingKeyboard, heightDifDetectView);
    }

    @Override
    public void openPage(Activity activity, String urlPath) {
        ActivityHelper.openPage(this, activity, urlPath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SmsReceiver.setListener(this);
    }

    @Override
    public void onSendSuccess(SmsSender.SmsMessage message) {
        ToastUtil.showShort("短信发送中");

    }

    @Override
    public void onSmsFail(SmsSender.SmsMessage message) {
        ToastUtil.showShort("短信发送失败");

    }

    @Override
    public boolean saveImage(String filePath, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, filePath, bitmap);
    }

    public void setFilterValues() {
        startStamp = null;
        if (filterView.startDate != null) {
            startStamp = dateToStamp(filterView.startDate);
        }

        endStamp = null;
        if (filterView.endDate != null) {
            // 1000 * 24 * 60 * 60 is 86,400,000 ms, which fits in an int before it is widened to
            // long, so the end becomes the exclusive midnight after the chosen day.
            endStamp = dateToStamp(filterView.endDate) + 1000 * 24 * 60 * 60;
        }

        filterKeyword = filterView.selectedCode;

        // filterCallback is null until the first selectTab, and in that case the values are stored
        // but applied to no fragment.
        if (filterCallback != null) {
            filterCallback.applyFilter(startStamp, endStamp, filterKeyword, filterView.selectedIndex);
        }
    }

    public void setInterface(NoticeFilter inter) {
        filterCallback = inter;
    }

    private void selectTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The previous fragment is hidden in the same transaction that adds or shows the next one,
        // so only one tab is visible at a time.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        switch (position) {
            case 0:
                if (allFragment == null) {
                    allFragment = new NoticeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "all");
                    allFragment.setArguments(bundle);
                }
                // Each fragment is added to the container once under a fixed tag; after that it is
                // only shown again.
                if (!allFragment.isAdded()) {
                    transaction.add(R.id.fragment_container, allFragment, "NoticeAllFragment");
                } else {
                    transaction.show(allFragment);
                }
                currentFragment = allFragment;
                // Only the "all" tab consumes the refresh flag; the sms and voice tabs do not
                // reload here.
                if(isShouldRefresh){
                    isShouldRefresh = false;
                    currentFragment.loadData();
                }
                break;
            case 1:
                if (smsFragment == null) {
                    smsFragment = new NoticeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "sms");
                    smsFragment.setArguments(bundle);
                }
                if (!smsFragment.isAdded()) {
                    transaction.add(R.id.fragment_container, smsFragment, "NoticeSMSFragment");
                } else {
                    transaction.show(smsFragment);
                }
                currentFragment = smsFragment;
                break;
            case 2:
                if (voiceFragment == null) {
                    voiceFragment = new NoticeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "voice");
                    voiceFragment.setArguments(bundle);
                }
                if (!voiceFragment.isAdded()) {
                    transaction.add(R.id.fragment_container, voiceFragment, "NoticeVoiceFragment");
                } else {
                    transaction.show(voiceFragment);
                }
                currentFragment = voiceFragment;
                break;
        }
        // The filter callback always follows the visible tab; commitAllowingStateLoss lets the
        // switch commit even after the state has been saved, at the cost of the transaction
        // possibly being lost on restore.
        setInterface(currentFragment);
        transaction.commitAllowingStateLoss();
    }
}

/*
 * Drives the SMS home screen, which shows SMS and voice balances and daily send counts and links
 * to the purchase, record, template, trade-detail and batch-send screens. The binding, presenter
 * and layout are handed over through the BaseView callbacks. The presenter is created in
 * initPresenter and reads this activity as its SmsInfoView. Each resume asks the presenter for
 * fresh data, throttled by lastRequestTime. The presenter then calls setSmsBasicInfo and
 * setSmsDailyCount back on this activity. The remaining BaseView methods delegate to
 * ActivityHelper.
 */
package com.ixvoro.android.nearby.ui.sms;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.databinding.SmsBinding;
import com.ixvoro.android.nearby.helper.Analytics;
import com.ixvoro.android.nearby.model.response.SmsBasicResModel;
import com.ixvoro.android.nearby.model.response.SmsDailyCountResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import java.io.IOException;
import java.util.Date;

import org.joda.time.DateTime;

public class SmsActivity extends AppCompatActivity implements BaseView, SmsInfoView {

    private SmsBinding binding;
    /**
     * Built in initPresenter, and it must exist before the first onResume, because
     * requestBasicInfo calls it without a null check.
     */
    private SmsInfoPresenterContract presenter;
    /**
     * Epoch milliseconds of the last request that was sent; it starts at 0, so the first request
     * always passes the throttle.
     */
    private long lastRequestTime;

    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.title_sms_home_activity);
    }

    @Override
    public Destroyable getPresenter() {
        return this.presenter;
    }

    @Override
    public void initBinding(ViewDataBinding bindingHolder) {
        this.binding = (SmsBinding) bindingHolder;
    }

    @Override
    public void initPresenter() {
        this.presenter = new SmsInfoPresenter(this);
    }

    @Override
    public void initView() {
        // Shows the current date as year-month-day using Joda pattern letters; it is set once per
        // initView and does not change on resume.
        binding.dateText.setText(DateTime.now().toString("YYYY-MM-dd"));

        // The SMS and voice buttons open the same purchase screen and differ only in the type
        // extra, "sms" or "voice".
        binding.buySmsButton.setOnClickListener(view -> {
            Analytics.logEventWithContext(getViewContext(), "click_event_notification_buy_sms");
            RouteBuilder builder = Router.build("/sms/SmsPurchaseActivity");
            builder.withString("type", "sms");
            builder.navigation();
        });
        binding.buyVoiceButton.setOnClickListener(view -> {
            Analytics.logEventWithContext(getViewContext(), "click_event_notification_buy_voice");
            RouteBuilder builder = Router.build("/sms/SmsPurchaseActivity");
            builder.withString("type", "voice");
            builder.navigation();
        });
        binding.sentRecordButton.setOnClickListener(view -> {
            Analytics.logEventWithContext(getViewContext(), "click_event_notification_send_ist");
            Router.build("/sms/SmsSentRecordActivity").navigation();
        });
        // This is the only navigation button that logs no analytics event.
        binding.tradeDetailButton.setOnClickListener(view -> Router.build("/sms/TradeDetailActivity").navigation());
        binding.templateButton.setOnClickListener(view -> {
            Analytics.logEventWithContext(getViewContext(), "click_event_notification_add_Templete");
            Router.build("/sms/SmsTemplateMangerActivity").navigation();
        });
        binding.batchSendButton.setOnClickListener(view -> {
            Analytics.logEventWithContext(getViewContext(), "click_event_notification_batch_send");
            Router.build("/sms/notify/MassNotifyActivity").navigation();
        });
        binding.searchButton.setOnClickListener(view ->
                Router.build("/sms/SmsSentRecordSearchActivity").navigation());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sms_info, menu);
        // The menu is inflated and the base class's result is returned, so whether it shows is
        // left to the superclass.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The help item opens the SMS help URL in the in-app browser with the bottom bar hidden,
        // and it consumes the event.
        if (item.getItemId() == R.id.item_screen) {
            RouteBuilder builder = Router.build("/browser/BrowserActivity");
            builder.withString("title", "帮助说明");
            builder.withString("url", ApiUrls.getSmsHelpUrl());
            builder.withBoolean("showBottom", false);
            builder.navigation();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so balances refresh after a purchase or a send,
        // subject to the throttle.
        requestBasicInfo();
    }

    /**
     * The timestamp is stored only after the presenter is called. For example, if the last request
     * went out at 10000 ms, a resume at 13000 ms is skipped and one at 16000 ms sends a new
     * request.
     */
    public void requestBasicInfo() {
        long currentTime = new Date().getTime();
        // Throttle: skip if the last request was less than 5 seconds ago
        if (currentTime - lastRequestTime < 5000) {
            return;
        }
        presenter.loadBasicInfo();
        lastRequestTime = currentTime;
    }

    @Override
    public void setSmsBasicInfo(SmsBasicResModel data) {
        // A null response leaves the texts showing the last values received.
        if (data != null) {
            binding.smsLeftText.setText(String.valueOf(data.smsLeft));
            binding.voiceLeftText.setText(String.valueOf(data.voiceLeft));
        }
    }

    @Override
    public void setSmsDailyCount(SmsDailyCountResModel data) {
        // A null response leaves the previous counts on screen; each count is shown as its plain
        // decimal string.
        if (data != null) {
            binding.inSendCountText.setText(String.valueOf(data.inSendCount));
            binding.successCountText.setText(String.valueOf(data.successCount));
            binding.failCountText.setText(String.valueOf(data.failCount));
        }
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void openPage(Activity a, String url) {
        ActivityHelper.openPage(this, a, url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sms;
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

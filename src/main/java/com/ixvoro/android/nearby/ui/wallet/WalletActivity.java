/*
 * Hosts the wallet screen with the activity_wallet layout and adds a menu item that opens the deal
 * record page through the router. It has no presenter and does no view setup of its own. The other
 * BaseView methods pass straight to ActivityHelper with this activity.
 */
package com.ixvoro.android.nearby.ui.wallet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.databinding.ActivityWalletBinding;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.route.Router;

import java.io.IOException;

public class WalletActivity extends AppCompatActivity implements BaseView {
    @Override
    public void initBinding(ViewDataBinding bind) {
        ActivityWalletBinding binding = (ActivityWalletBinding) bind;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initPresenter() {

    }

    /**
     * Adds the title_deal_record items, then returns the super call's result so the usual menu
     * handling still decides whether the menu shows.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.title_deal_record, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the all_record item is acted on here; every selection, this one included, still
        // goes on to the super call.
        if (item.getItemId() == R.id.all_record) {
            Router.build("/wallet/deal/DealRecordActivity")
                    .navigate();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getActivityTitle() {
        return "钱包";
    }

    /**
     * No presenter backs this screen, so null is returned.
     */
    @Override
    public Destroyable getPresenter() {
        return null;
    }

    /**
     * The remaining overrides delegate to ActivityHelper, passing this activity as the first
     * argument.
     */
    @Override
    public void openPage(Activity activity, String path) {
        ActivityHelper.openPage(this, activity, path);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String fileName, Bitmap bmp) throws IOException {
        return ActivityHelper.saveImage(this, fileName, bmp);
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
    public void onSoftEvent(boolean open, View view) {
        ActivityHelper.onSoftEvent(this, open, view);
    }
}

/*
 * Activity for mail orders with a fixed title and layout but no presenter, binding or view setup.
 * The remaining BaseView methods delegate to ActivityHelper with this activity as the first
 * argument, so page opening, menus, titles, image saving and soft-keyboard handling all happen
 * there.
 */
package com.ixvoro.android.nearby.ui.post.order;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;

import java.io.IOException;

public class SpPostOrderActivity extends AppCompatActivity implements BaseView {
    @Override
    public String getActivityTitle() {
        return "寄件订单";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sp_post_order;
    }

    /**
     * No presenter exists, so callers of getPresenter get null.
     */
    @Override
    public Destroyable getPresenter() {
        return null;
    }

    /**
     * Binding, presenter and view setup are all no-ops on this screen.
     */
    @Override
    public void initBinding(ViewDataBinding binding) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void openPage(Activity self, String page) {
        ActivityHelper.openPage(this, self, page);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    /**
     * Any IOException from ActivityHelper.saveImage propagates to the caller.
     */
    @Override
    public boolean saveImage(String path, Bitmap image) throws IOException {
        return ActivityHelper.saveImage(this, path, image);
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
    public void onSoftEvent(boolean isOpen, View targetView) {
        ActivityHelper.onSoftEvent(this, isOpen, targetView);
    }
}

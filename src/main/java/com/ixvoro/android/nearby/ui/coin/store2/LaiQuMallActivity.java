/*
 * Shows a screen of five entry views, and tapping one opens a mini program with that entry's id.
 * The tap looks up the mini program item stored under a fixed key, adds the id to the item's
 * detail and passes the item to MiniProgramHelper. The screen has no presenter. It takes its
 * binding through initBinding, which must run before initView because initView reads the binding.
 * Menu, page, image, voice and keyboard handling are all handed to ActivityHelper.
 */
package com.ixvoro.android.nearby.ui.coin.store2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.config.ChoiceItem;
import com.ixvoro.android.nearby.databinding.LaiquMallBinding;
import com.ixvoro.android.nearby.helper.MiniProgramHelper;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

public class LaiQuMallActivity extends AppCompatActivity implements BaseView<LaiquMallBinding> {
    /**
     * Set by initBinding and null until then; initView dereferences it to reach the entry views.
     */
    private LaiquMallBinding binding;
    /**
     * Created in initView, not at construction, and collects the five click subscriptions made
     * there.
     */
    private CompositeDisposable disposables;

    /**
     * No presenter backs this screen, so null is returned and initPresenter is left empty.
     */
    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 2131493185;
    }

    @Override
    public void initBinding(LaiquMallBinding binding) {
        this.binding = binding;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        this.disposables = new CompositeDisposable();
        // Each handler passes a fixed id string to skipMiniProgram; the five subscriptions differ
        // only in the bound view and that id.
        Disposable d = RxView.clicks(this.binding.entry201707160004).subscribe((o) -> {
            this.skipMiniProgram("201707160004");
        });
        this.disposables.add(d);
        d = RxView.clicks(this.binding.entry201905110002).subscribe((o) -> {
            this.skipMiniProgram("201905110002");
        });
        this.disposables.add(d);
        d = RxView.clicks(this.binding.entry201711010001).subscribe((o) -> {
            this.skipMiniProgram("201711010001");
        });
        this.disposables.add(d);
        d = RxView.clicks(this.binding.entry201710230003).subscribe((o) -> {
            this.skipMiniProgram("201710230003");
        });
        this.disposables.add(d);
        d = RxView.clicks(this.binding.entry219).subscribe((o) -> {
            this.skipMiniProgram("219");
        });
        this.disposables.add(d);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * When no item is registered under the key, the tap does nothing. For id "219" and a detail of
     * "a?", the opened item's detail becomes "a?id=219&&".
     */
    public void skipMiniProgram(String id) {
        ChoiceItem item = MiniProgramHelper.findByKey("key_laiqu_mall");
        if (item != null) {
            // append the program id to the item's detail before opening it
            item.detail = item.detail + "id=" + id + "&&";
            MiniProgramHelper.openMiniProgram(item);
        }

    }

    @Override
    public void openPage(Activity activity, String action) {
        ActivityHelper.openPage(this, activity, action);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String taskCode, Bitmap image) throws IOException {
        return ActivityHelper.saveImage(this, taskCode, image);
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
    public void onSoftEvent(boolean show, View rootView) {
        ActivityHelper.onSoftEvent(this, show, rootView);
    }

    @Override
    public String resolveTitle(String action) {
        return ActivityHelper.resolveTitle(this, action);
    }

    @Override
    public String getActivityTitle() {
        return "星火商城";
    }
}

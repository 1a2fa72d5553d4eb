/*
 * Confirms that feedback was sent and offers a way out. Both the button and the back key return to
 * the main screen through the router when MainActivity is still tracked by RouteManager; otherwise
 * this screen just closes. Only the button also posts an IntHolder(0) event on the app's EventBus.
 * There is no presenter, so initPresenter does nothing and getPresenter returns null.
 */
package com.ixvoro.android.nearby.ui.my;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.databinding.ActivitySuggestionSuccessBinding;
import com.ixvoro.android.nearby.bean.IntHolder;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.main.MainActivity;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteManager;

import java.io.IOException;

public class FeedBackSuccessActivity extends AppCompatActivity implements BaseView {
    private ActivitySuggestionSuccessBinding binding;

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivitySuggestionSuccessBinding) binding;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        binding.textView.setOnClickListener(v -> {
            // With MainActivity still present, the router returns to it as root, and the
            // IntHolder(0) event then goes to the bus's listeners. Without it, the page only
            // finishes.
            if (RouteManager.getInstance().getActivity(MainActivity.class) != null) {
                Router.build("/main/MainActivity")
                        .navigateToRoot();
                EventBus.getInstance().post(new IntHolder(0));
            } else {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back follows the same rule as the button but posts no event; without MainActivity,
        // default back handling closes the page.
        if (RouteManager.getInstance().getActivity(MainActivity.class) != null) {
            Router.build("/main/MainActivity")
                    .navigateToRoot();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void openPage(Activity activity, String title) {
        ActivityHelper.openPage(this, activity, title);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean appendMode() {
        // The feedback form returns true from both of these, but this screen defers to
        // ActivityHelper's settings for them.
        return ActivityHelper.isAppendMode(this);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.isVoiceRecognizeEnabled(this);
    }

    @Override
    public String getActivityTitle() {
        return "意见反馈";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion_success;
    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void onSoftEvent(boolean showing, View softHeight) {
        ActivityHelper.dispatchSoftEvent(this, showing, softHeight);
    }

    @Override
    public boolean saveImage(String title, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, title, bitmap);
    }
}

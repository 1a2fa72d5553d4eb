/*
 * Lists message templates so the user can pick one, and hands the choice back to the caller as an
 * activity result. initPresenter creates the presenter, and initView attaches the adapter and asks
 * the presenter to load templates. The presenter answers through onGetMessageTemplateList, which
 * replaces the adapter's items. The list is fetched again each time a SearchKeyHolder event is
 * posted on the app's EventBus, and the subscription is kept so onDestroy can dispose it. Tapping
 * a row returns that template under the "data" extra with RESULT_OK and closes the screen.
 */
package com.ixvoro.android.nearby.ui.sms.select;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.bean.SearchKeyHolder;
import com.ixvoro.android.nearby.databinding.SmsSelectActivityBinding;
import com.ixvoro.android.nearby.databinding.SmsTemplateItemSelectBinding;
import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.Router;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.List;

public class SmsSelectActivity extends AppCompatActivity implements BaseView, SmsSelectView {

    private SmsSelectActivityBinding binding;
    /**
     * Handle for the EventBus subscription, captured in onSubscribe. It is null until then, which
     * is why onDestroy checks it.
     */
    private Disposable subscription;

    private BindingAdapter<SmsTemplateItemSelectBinding, MessageTemplateResModel> templateAdapter = new BindingAdapter<SmsTemplateItemSelectBinding, MessageTemplateResModel>(R.layout.sms_template_item_select) {
        @Override
        @SuppressLint("SetTextI18n")
        public void bindItem(SmsTemplateItemSelectBinding itemBinding, int position) {
            MessageTemplateResModel item = getItem(position);
            if (item == null) return;

            // Each row is previewed as it would be sent: the site's configured smsSign is put in
            // front of the template's viewContent. A fixed sample sign is used when the config
            // value is null or empty.
            String sign = (String) SiteManager.getInstance().getSiteInfo().getConfigs().get("smsSign");
            itemBinding.firstText.setText((TextUtils.isEmpty(sign) ? "【示例驿站】" : sign) + item.viewContent);
            // Writes the default title back into the model, so the item keeps it after this bind.
            if (TextUtils.isEmpty(item.title)) {
                item.title = "通知模板";
            }
            itemBinding.thirdText.setText(item.title);
            // Both branches set visibility because row views are recycled. GONE hides the second
            // text without leaving space for it.
            if (item.isSystem) {
                itemBinding.secondText.setVisibility(View.VISIBLE);
            } else {
                itemBinding.secondText.setVisibility(View.GONE);
            }
        }

        @Override
        public void onItemClick(SmsTemplateItemSelectBinding itemBinding, int position) {
            super.onItemClick(itemBinding, position);
            MessageTemplateResModel item = getItem(position);
            // If getItem returns null, no result is set but the activity still finishes, so the
            // caller receives RESULT_CANCELED with no data.
            if (item != null) {
                Intent intent = new Intent();
                // The whole template goes into the intent as an extra, so the caller reads it back
                // with the key "data".
                intent.putExtra("data", item);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    };
    /**
     * Package-private and assigned in initPresenter. initView and the event observer use it, so
     * initPresenter must run before initView.
     */
    SmsSelectPresenterImpl presenter;

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding dataBinding) {
        binding = (SmsSelectActivityBinding) dataBinding;
    }

    @Override
    public void initPresenter() {
        presenter = new SmsSelectPresenterImpl(this);
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(templateAdapter);

        // This is the first load; later reloads come from the event subscription below.
        presenter.loadTemplates();

        // Reload the template list whenever the event is posted
        EventBus.getInstance().observe(SearchKeyHolder.class).subscribe(new Observer<SearchKeyHolder>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeps the Disposable so onDestroy can stop event delivery once the activity is
                // gone.
                subscription = d;
            }

            @Override
            public void onNext(SearchKeyHolder event) {
                presenter.loadTemplates();
            }

            // Under the Rx contract an error ends the stream, so no further event-driven reloads
            // happen after this.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sms_select_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public void onGetMessageTemplateList(List<MessageTemplateResModel> templates) {
        // The presenter calls this for the first load and for each event-driven reload.
        templateAdapter.replaceItems(false, templates);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true to mark the manage item as handled. Other items fall through to the
        // superclass.
        if (item.getItemId() == R.id.menu_manage) {
            Router.build("/sms/SmsTemplateMangerActivity").navigate();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void openPage(Activity activity, String pageName) {
        // This and the remaining BaseView methods pass this activity to the matching
        // ActivityHelper method, so the shared screen behavior lives there.
        ActivityHelper.openPage(this, activity, pageName);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String cacheKey, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, cacheKey, bitmap);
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
        return "选择通知模板";
    }

    @Override
    public int getLayoutId() {
        return R.layout.sms_select_activity;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String resolveTitle(String url) {
        return ActivityHelper.resolveTitle(this, url);
    }

    @Override
    public void onSoftEvent(boolean b, View view) {
        ActivityHelper.onSoftEvent(this, b, view);
    }
}

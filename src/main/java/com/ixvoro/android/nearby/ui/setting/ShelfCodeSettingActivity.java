/*
 * Lists the shelf-number types as a checkable list and checks the one whose code equals the
 * current site's saved config value. The types come from the local CodeTypeEntity table, or from
 * the server when that table is empty; server results are shown but not written to the table here.
 * Tapping a type that differs from the saved value sends it to the server. Only on success is it
 * written into the cached SiteInfo and the list redrawn, so every checkbox is recomputed from
 * currentCode(). A subclass can point the same screen at another config by overriding
 * getConfigKey.
 */
package com.ixvoro.android.nearby.ui.setting;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.CodeTypeEntity;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.CodeItemLayoutBinding;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rule that numbers the parcels on a shelf: the site config "shelfNumType", one of the
 * shelf-number types synced into CodeTypeEntity (see BaseShelfChangeActivity for how each type is
 * used). Choosing a type saves it to the site's configs on the server, then locally.
 */
public class ShelfCodeSettingActivity extends AppCompatActivity implements BaseView {
    /**
     * Default result of getConfigKey. The same key is read in currentCode and written in choose,
     * so the shown check and the saved value always refer to one config.
     */
    public static final String CONFIG_KEY = "shelfNumType";

    /**
     * Owned by this screen, and cleared in onDestroy.
     */
    private final NearbyApi2 api = new NearbyApi2();
    private BindingAdapter<CodeItemLayoutBinding, CodeTypeEntity> adapter;

    @Override
    public void initView() {
        // No row stores whether it is checked. bindItem works it out at bind time by comparing the
        // row's code with currentCode(), so a full redraw after saving moves the check.
        adapter = new BindingAdapter<CodeItemLayoutBinding, CodeTypeEntity>(R.layout.code_item_layout) {
            @Override
            public void bindItem(CodeItemLayoutBinding binding, int position) {
                CodeTypeEntity type = getItem(position);
                ((TextView) binding.getRoot().findViewById(R.id.code_name)).setText(type.name);
                ((CheckBox) binding.getRoot().findViewById(R.id.code_checked)).setChecked(TextUtils.equals(type.code, currentCode()));
            }

            @Override
            public void onItemClick(CodeItemLayoutBinding binding, int position) {
                // The tap only starts the save. The checkbox changes later, when choose's success
                // path redraws the list.
                choose(getItem(position).code);
            }
        };
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Read synchronously from the local DAO. Only an empty result falls back to the server.
        List<CodeTypeEntity> types = DaoSessionProvider.getDaoSession().getCodeTypeEntityDao().loadAll();
        if (types.isEmpty()) {
            api.listNewShelfNumTypes(new NearbyApi2.Callback2<List<CodeInfoResModel>>() {
                @Override
                public void onSuccess(List<CodeInfoResModel> list) {
                    List<CodeTypeEntity> loaded = new ArrayList<>();
                    // A null list from the server is treated as empty, which leaves the list blank
                    // instead of failing.
                    for (CodeInfoResModel info : list == null ? Collections.<CodeInfoResModel>emptyList() : list) {
                        loaded.add(info.toCodeTypeEntity());
                    }
                    // The converted entities only feed the adapter and are not inserted into the
                    // DAO, so a later visit asks the server again while the table stays empty.
                    adapter.replaceItems(false, loaded);
                }

                @Override
                public void onError2(String code, String error) {
                    // On failure only a toast is shown, and the list stays empty.
                    ToastUtil.showShort(error);
                }
            });
        } else {
            adapter.replaceItems(false, types);
        }
    }

    /**
     * The saved value of this screen's config, or null.
     */
    protected String currentCode() {
        SiteInfo site = SiteManager.getInstance().getSiteInfo();
        // Null when no site is cached, and also when the configs map has no entry for the key.
        return site == null ? null : site.getConfigs().get(getConfigKey());
    }

    /**
     * The site config this screen sets.
     */
    protected String getConfigKey() {
        return CONFIG_KEY;
    }

    private void choose(String code) {
        // Choosing the saved value again sends nothing. With no site both sides can be null, so a
        // null code is skipped as well.
        if (TextUtils.equals(code, currentCode())) {
            return;
        }
        // Dismissed in both callbacks below.
        LoadingDialog.show(this, null);
        // Only this one key is sent, as a single-entry map.
        api.updateConfig(Collections.singletonMap(getConfigKey(), code), new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object result) {
                LoadingDialog.dismiss();
                SiteInfo site = SiteManager.getInstance().getSiteInfo();
                // If no site is cached any more, nothing is stored locally and the check does not
                // move, although the server call succeeded.
                if (site != null) {
                    site.getConfigs().put(getConfigKey(), code);
                    // The site is stored back through SiteManager so that later currentCode()
                    // calls see the new value.
                    SiteManager.getInstance().setSiteInfo(site);
                }
                // A full redraw is needed because both the old checked row and the new one change.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError2(String errorCode, String error) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(error);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears the disposables of this screen's api object.
        api.clearDisposables();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public Destroyable getPresenter() {
        // There is no presenter; the screen calls NearbyApi2 directly.
        return null;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
    }

    @Override
    public String getActivityTitle() {
        return "货号规则";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_setting;
    }

    @Override
    public void openPage(Activity activity, String nextPageName) {
        ActivityHelper.openPage(this, activity, nextPageName);
    }

    @Override
    public void onSoftEvent(boolean visible, View bottomView) {
        ActivityHelper.onSoftEvent(this, visible, bottomView);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean saveImage(String imageName, Bitmap image) throws IOException {
        return ActivityHelper.saveImage(this, imageName, image);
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
    public String resolveTitle(String nextPageName) {
        return ActivityHelper.resolveTitle(this, nextPageName);
    }
}

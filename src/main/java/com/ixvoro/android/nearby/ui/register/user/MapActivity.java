/*
 * Hosts the address picker: a search field over one container that shows either a map fragment,
 * listing places around the map centre, or a search fragment, listing suggestions for the typed
 * text. Focus on the field picks the fragment: gaining focus shows search, and losing it shows the
 * map and clears the text. Typed text is debounced and passed to the search fragment. The map
 * fragment pushes device positions in through onLocationChanged. Either fragment, once a picked
 * entry is reverse-geocoded, sets the activity result and finishes it.
 */
package com.ixvoro.android.nearby.ui.register.user;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jakewharton.rxbinding2.widget.RxTextView;

import com.amap.api.maps.model.LatLng;
import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.databinding.ActivityMapBinding;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class MapActivity extends AppCompatActivity implements BaseView {

    private ActivityMapBinding binding;
    private FragmentManager fragmentManager;
    private MapReGeoFragment reGeoFragment;
    private MapGeoFragment geoFragment;

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityMapBinding) binding;
    }

    @Override
    public void initView() {
        fragmentManager = getSupportFragmentManager();
        reGeoFragment = new MapReGeoFragment();
        geoFragment = new MapGeoFragment();
        // Only the map fragment is added up front; showFragment adds the search fragment the first
        // time the field gains focus.
        fragmentManager.beginTransaction().add(R.id.layoutFragment, reGeoFragment).commit();

        binding.etSearch.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                showFragment(geoFragment);
            } else {
                showFragment(reGeoFragment);
                // Clearing the text also emits a change below, but it is ignored because the field
                // no longer has focus.
                binding.etSearch.setText(null);
            }
        });

        // textChanges emits the current text on subscribe and on each edit. debounce waits for 500
        // ms of quiet on another scheduler, so observeOn brings the callback back to the main
        // thread before views are read.
        RxTextView.textChanges(binding.etSearch).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe((o) -> {
                    if (binding.etSearch.hasFocus()) {
                        geoFragment.searchTips((binding.etSearch.getText().toString()));
                    }
                });

        // The button searches at once, skipping the debounce, and does nothing while the field is
        // unfocused.
        binding.btnSearch.setOnClickListener(v -> {
            if (binding.etSearch.hasFocus()) {
                geoFragment.searchTips(binding.etSearch.getText().toString());
            }
        });
    }

    @Override
    public void onBackPressed() {
        KeyboardUtil.hideKeyboard(binding.etSearch);
        // The first back press only leaves search mode. Moving focus to focusHolder fires the
        // focus listener, which shows the map fragment and clears the text; a later press leaves
        // the activity.
        if (binding.etSearch.hasFocus()) {
            binding.etSearch.clearFocus();
            binding.focusHolder.requestFocus();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * MapGeoFragment reads its arguments only in onViewCreated, so a position set after the search
     * view exists does not reach its distance display.
     */
    public void onLocationChanged(LatLng l) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", l);
        geoFragment.setArguments(bundle);
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // getFragments() does not yet include a fragment added in this uncommitted transaction. A
        // newly added fragment therefore keeps its default visible state, while every other
        // fragment is hidden.
        if (!fragmentManager.getFragments().contains(fragment)) {
            transaction.add(R.id.layoutFragment, fragment);
        }
        for (Fragment f : fragmentManager.getFragments()) {
            if (f == fragment) {
                transaction.show(f);
            } else {
                transaction.hide(f);
            }
        }
        // Unlike commit, this does not throw if the activity state was already saved; the change
        // can then be lost after a restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public boolean enableVoiceRecognize() {
        return ActivityHelper.enableVoiceRecognize(this);
    }

    @Override
    public boolean appendMode() {
        return ActivityHelper.appendMode(this);
    }

    @Override
    public void onSoftEvent(boolean closed, View softView) {
        ActivityHelper.onSoftEvent(this, closed, softView);
    }

    @Override
    public boolean saveImage(String fileName, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, fileName, bitmap);
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public void openPage(Activity self, String title) {
        ActivityHelper.openPage(this, self, title);
    }

    /**
     * No presenter is used: this does nothing and getPresenter returns null.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public Destroyable getPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public String getActivityTitle() {
        return "选择服务点地址";
    }
}

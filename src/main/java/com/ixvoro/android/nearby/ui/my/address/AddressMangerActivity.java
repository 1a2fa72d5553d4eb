/*
 * Shows the list of delegation points (代派点) and lets the user add, edit, enable or shut down each
 * one, or dial its phone. initPresenter must run before initView, because initView asks the
 * AddressPresenter to load the list, which comes back through setAddressList into the adapter. Row
 * taps either call presenter.changeAddressState, whose answer returns through
 * changeAddressStateResult, or open the add/edit screen for a result. Both paths end, on success,
 * by reloading the whole list with loadAddressList(null).
 */
package com.ixvoro.android.nearby.ui.my.address;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityAddressMangerBinding;
import com.ixvoro.android.nearby.databinding.ItemAddressBinding;
import com.ixvoro.android.nearby.model.request.AddressManagerReqModel;
import com.ixvoro.android.nearby.model.response.AddressResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 代派点管理列表
 */
public class AddressMangerActivity extends AppCompatActivity implements BaseView<ActivityAddressMangerBinding>, AddressView {
    /**
     * Request code shared by the add button and every row's edit button, so onActivityResult
     * reloads the list after both the create flow and the edit flow.
     */
    private static final int MAKE_DELEGATE_REQUEST_CODE = 221;
    private ActivityAddressMangerBinding binding;
    private AddressPresenter presenter;
    /**
     * Row adapter; its contents are replaced as a whole each time setAddressList is called.
     */
    private BindingAdapter<ItemAddressBinding, AddressResModel> adapter = new BindingAdapter<ItemAddressBinding, AddressResModel>(R.layout.item_address) {
        @SuppressLint("CheckResult")
        @Override
        public void bindItem(ItemAddressBinding binding, int position) {
            // When getItem yields null for the position, the row is left exactly as it was last
            // bound.
            final AddressResModel item = getItem(position);
            if (item == null) {
                return;
            }
            // state true means enabled and shows the green '已启用' label; false shows '已关停' in the
            // secondary text colour.
            if (item.state) {
                binding.stateText.setText("已启用");
                binding.stateText.setTextColor(getResources().getColor(R.color.green));
            } else {
                binding.stateText.setText("已关停");
                binding.stateText.setTextColor(getResources().getColor(R.color.text_secondary));
            }
            // Service-site rows hide the state label with INVISIBLE rather than GONE, so it keeps
            // its space in the layout, and show the service-site tag instead.
            if (item.serviceSiteFlag) {
                binding.stateText.setVisibility(View.INVISIBLE);
                binding.serviceSiteTag.setVisibility(View.VISIBLE);
            } else {
                binding.stateText.setVisibility(View.VISIBLE);
                binding.serviceSiteTag.setVisibility(View.GONE);
            }
            // An empty name or phone shows '--'; a present phone is underlined through
            // Html.fromHtml to mark it as tappable.
            binding.nameText.setText(TextUtils.isEmpty(item.delegationSiteName) ? "--" : item.delegationSiteName);
            binding.phoneText.setText(TextUtils.isEmpty(item.telephone) ? "--" : Html.fromHtml("<u>" + item.telephone + "</u>"));
            // Tapping the phone opens the dialer with the number filled in; ACTION_DIAL does not
            // place the call itself, and nothing happens when the number is empty.
            binding.phoneText.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(item.telephone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + item.telephone);
                    intent.setData(data);
                    startActivity(intent);
                }
            });
            binding.addressText.setText(formatAddress(item));
            // Tapping the state label asks the server for the opposite state and passes the
            // current state along so the reply can choose its toast. Example: an enabled row sends
            // state=false, and on success the toast reads '已关停'.
            RxView.clicks(binding.stateText).subscribe(o -> {
                AddressManagerReqModel model = new AddressManagerReqModel();
                model.id = item.id;
                model.state = !item.state;
                presenter.changeAddressState(model, item.state);
            });
            // throttleFirst drops further taps within one second, so a double tap opens the edit
            // screen only once; the row model travels as the parcelable 'data', which puts the
            // next screen into edit mode.
            RxView.clicks(binding.editButton).throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(o -> {
                        RouteBuilder builder = Router.build("/address_manager/AddressAddActivity");
                        builder.withParcelable("data", item);
                        builder.navigateForResult(AddressMangerActivity.this, MAKE_DELEGATE_REQUEST_CODE);
                    });
        }
    };

    @Override
    public void changeAddressStateResult(boolean result, boolean state) {
        if (result) {
            if (state) {
                ToastUtil.showShort("已关停");
            } else {
                ToastUtil.showShort("已启用");
            }
            presenter.loadAddressList(null);
        }
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new AddressPresenter(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        // Same one-second throttle as the edit button; no 'data' extra is sent, so the next screen
        // opens in create mode.
        RxView.clicks(binding.addButton).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> Router.build("/address_manager/AddressAddActivity").navigateForResult(AddressMangerActivity.this, MAKE_DELEGATE_REQUEST_CODE));
        binding.addressList.setLayoutManager(new LinearLayoutManager(this));
        binding.addressList.setAdapter(adapter);
        // Initial load; presenter is null here unless initPresenter has already run.
        presenter.loadAddressList(null);
        // Tapping the empty-list text opens an in-app browser on the explanation page for
        // delegation points.
        binding.emptyText.setOnClickListener(v-> {
            RouteBuilder builder = Router.build("/browser/BrowserActivity");
            builder.withString("url", ApiUrls.getExplainPageUrl("DELEGATION_POINT"));
            builder.withString("title", "代派点地址功能说明");
            builder.navigate();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the add/edit screen triggers a reload; leaving that screen any other
        // way keeps the current list.
        if (requestCode == MAKE_DELEGATE_REQUEST_CODE && resultCode == RESULT_OK) {
            presenter.loadAddressList(null);
        }
    }

    @Override
    public void setAddressList(List<AddressResModel> list) {
        // Each load hands over the complete list, replacing whatever the adapter held before.
        adapter.replaceItems(false, list);
    }

    @Override
    public void initBinding(ActivityAddressMangerBinding binding) {
        this.binding = binding;
    }

    /**
     * 地址组装
     */
    private String formatAddress(AddressResModel item) {
        // Joins province, city, county and street with no separators and skips empty parts:
        // province 'P', empty city, county 'Q' and address 'A' give 'PQA'; all empty gives ''.
        StringBuilder addressBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(item.province)) {
            addressBuilder.append(item.province);
        }
        if (!TextUtils.isEmpty(item.city)) {
            addressBuilder.append(item.city);
        }
        if (!TextUtils.isEmpty(item.county)) {
            addressBuilder.append(item.county);
        }
        if (!TextUtils.isEmpty(item.address)) {
            addressBuilder.append(item.address);
        }
        return addressBuilder.toString();
    }

    @Override
    public String getActivityTitle() {
        return "代派点管理";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_manger;
    }

    /**
     * The remaining BaseView methods all delegate to ActivityHelper with this activity as the
     * host.
     */
    @Override
    public void openPage(Activity self, String url) {
        ActivityHelper.openPage(this, self, url);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }

    @Override
    public boolean saveImage(String name, Bitmap bitmap) throws IOException {
        return ActivityHelper.saveImage(this, name, bitmap);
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
    public void onSoftEvent(boolean opened, View root) {
        ActivityHelper.onSoftEvent(this, opened, root);
    }
}

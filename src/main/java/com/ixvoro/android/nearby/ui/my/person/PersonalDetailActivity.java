/*
 * Loads the site's details through PersonInfoPresenter into an edit form and sends the whole form
 * back with modifyPersonInfo. The area and service type are picked from code lists the server
 * sends; each code is stored as its view's tag, and submit reads it back from there. The address
 * comes from MapActivity. oldSiteInfo, filled in by setOldSiteInfo, supplies userId and every
 * location field the map did not replace. A subscription to MobileChangedEvent keeps the shown
 * mobile current and is disposed in onDestroy.
 */
package com.ixvoro.android.nearby.ui.my.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.EventBus;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.bean.MobileChangedEvent;
import com.ixvoro.android.nearby.databinding.ActivityPersonalDetailBinding;
import com.ixvoro.android.nearby.model.request.ModifyPersonInfoReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.register.MapLocationModel;
import com.ixvoro.android.nearby.ui.register.user.MapActivity;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.route.Router;

import java.io.IOException;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 个人资料: shows the site's details from the server and sends the edited ones. Opened from My,
 * from the tasks (extra "from"), and from Login when the site was closed for its details
 * ("isMustModify": the edit must be sent before logging in again).
 */
public class PersonalDetailActivity extends AppCompatActivity implements BaseView<ActivityPersonalDetailBinding>, PersonView {

    /**
     * Request code of MapActivity, which returns the picked place as a MapLocationModel.
     */
    private static final int REQUEST_MAP = 19;

    private PersonInfoPresenter presenter;
    private ActivityPersonalDetailBinding binding;
    /**
     * Null until the first load succeeds; the verify click and submit both check for that.
     */
    private SiteInfo oldSiteInfo;
    /**
     * The place picked on the map; null keeps the site's address.
     */
    private MapLocationModel location;
    /**
     * Both dialogs are created once in initView; each load of codes replaces their items.
     */
    private SingleChoiceDialog areaDialog;
    private SingleChoiceDialog serviceTypeDialog;
    /**
     * Disposed in onDestroy so that an event after the screen is gone does not touch the binding.
     */
    private Disposable mobileChanged;

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new PersonInfoPresenter(this);
    }

    @Override
    public void initView() {
        areaDialog = new SingleChoiceDialog(this).setTitle("请选择区域类型");
        serviceTypeDialog = new SingleChoiceDialog(this).setTitle("请选择服务点类型");
        // The mobile is changed on other screens; the new number arrives through the
        // MobileChangedEvent subscription, not onActivityResult.
        binding.mobileText.setOnClickListener(v -> Router.build("/my/person/ModifyPhoneActivity").navigate());
        binding.addressText.setOnClickListener(v -> startActivityForResult(new Intent(this, MapActivity.class), REQUEST_MAP));
        // Each click asks for the code list again, and the dialog opens when onResponseArea
        // arrives.
        binding.areaTypeText.setOnClickListener(v -> presenter.loadAreaCodes());
        binding.serviceTypeText.setOnClickListener(v -> presenter.loadFwCodes());
        binding.verifyText.setOnClickListener(v -> {
            // Only an unverified site opens the ID-card screen; before the first load, the click
            // does nothing.
            if (oldSiteInfo != null && !oldSiteInfo.verified) {
                Router.build("/setting/IdentityIdCardActivity").navigate();
            }
        });
        binding.submitButton.setOnClickListener(v -> submit());
        // BindNewPhoneActivity posts this after the cached site info got the new number.
        mobileChanged = EventBus.getInstance().observe(MobileChangedEvent.class)
                .subscribe(event -> binding.mobileText.setText(SiteManager.getInstance().getSiteInfo().mobile));
        presenter.loadOldSiteInfo();
    }

    @Override
    public void setOldSiteInfo(SiteInfo siteInfo) {
        // A null result is ignored, and the form keeps what it already shows.
        if (siteInfo == null) {
            return;
        }
        oldSiteInfo = siteInfo;
        binding.siteNameEdit.setText(siteInfo.serviceSiteName);
        binding.mobileText.setText(siteInfo.mobile);
        binding.addressText.setText(siteInfo.address);
        binding.areaTypeText.setText(siteInfo.areaTypeName);
        // The code is kept as the tag next to its shown name; submit sends both.
        binding.areaTypeText.setTag(siteInfo.areaTypeCode);
        binding.serviceTypeText.setText(siteInfo.serviceTypeName);
        binding.serviceTypeText.setTag(siteInfo.serviceTypeCode);
        binding.openHourBeginEdit.setText(siteInfo.openHourBegin);
        binding.openHourEndEdit.setText(siteInfo.openHourEnd);
        binding.telephoneEdit.setText(siteInfo.telephone);
        binding.verifyText.setText(siteInfo.verified ? "已认证" : "未认证");
    }

    @Override
    public void onResponseArea(List<CodeInfoResModel> areas) {
        // The callback takes the index from the dialog and the item from the same list it was
        // given, so the name and code always come from one entry.
        areaDialog.setItemsWithCallback(areas, data -> {
            CodeInfoResModel area = areas.get(areaDialog.getSelectedIndex());
            binding.areaTypeText.setText(area.getName());
            binding.areaTypeText.setTag(area.getCode());
        });
        areaDialog.show();
    }

    @Override
    public void onResponseFw(List<CodeInfoResModel> fwList) {
        serviceTypeDialog.setItemsWithCallback(fwList, data -> {
            CodeInfoResModel type = fwList.get(serviceTypeDialog.getSelectedIndex());
            binding.serviceTypeText.setText(type.getName());
            binding.serviceTypeText.setTag(type.getCode());
        });
        serviceTypeDialog.show();
    }

    /**
     * Sends the form; the site's name and address may not be empty.
     */
    private void submit() {
        // Before the details have loaded, pressing submit reloads them and sends nothing; the user
        // has to press again.
        if (oldSiteInfo == null) {
            presenter.loadOldSiteInfo();
            return;
        }
        // Trimmed, so a name of only spaces is rejected.
        String name = binding.siteNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort("请输入服务点名称");
            return;
        }
        // The address text is filled either from the loaded details or from the map pick, so this
        // fails only when both left it empty.
        if (TextUtils.isEmpty(binding.addressText.getText())) {
            ToastUtil.showShort("请选择服务点地址");
            return;
        }
        ModifyPersonInfoReqModel model = new ModifyPersonInfoReqModel();
        model.userId = oldSiteInfo.userId;
        model.serviceSiteName = name;
        // Each location field falls back on its own to oldSiteInfo when no place was picked. For
        // example, with no pick, province, city, county and street all come from the loaded
        // details.
        model.province = location != null ? location.province : oldSiteInfo.province;
        model.city = location != null ? location.city : oldSiteInfo.city;
        model.county = location != null ? location.district : oldSiteInfo.county;
        model.street = location != null ? location.street : oldSiteInfo.street;
        model.address = binding.addressText.getText().toString();
        // Coordinates are sent as text, taken from the map pick when there is one.
        model.latitude = String.valueOf(location != null ? location.latitude : oldSiteInfo.latitude);
        model.longitude = String.valueOf(location != null ? location.longitude : oldSiteInfo.longitude);
        // Always copied from the loaded details, even after a place was picked on the map.
        model.gaodeShortAddress = oldSiteInfo.gaodeShortAddress;
        // The tag holds a code set either by setOldSiteInfo or by a dialog pick.
        model.areaTypeCode = (String) binding.areaTypeText.getTag();
        model.areaTypeName = binding.areaTypeText.getText().toString();
        model.serviceTypeCode = (String) binding.serviceTypeText.getTag();
        model.serviceTypeName = binding.serviceTypeText.getText().toString();
        // Opening hours go out exactly as typed; nothing here checks their format.
        model.openHourBegin = binding.openHourBeginEdit.getText().toString();
        model.openHourEnd = binding.openHourEndEdit.getText().toString();
        model.telephone = binding.telephoneEdit.getText().toString();
        presenter.modifyPersonInfo(model);
    }

    @Override
    public void onModifyComplete(SiteInfo newSiteInfo) {
        if (getIntent().getBooleanExtra("isMustModify", false)) {
            // Came from Login with a closed site: the site is reviewed again before the next login.
            ToastUtil.showShort("修改成功，请重新登录");
        } else {
            ToastUtil.showShort("修改成功");
            // Only outside the forced-edit case is the cached site info replaced, and a null
            // result keeps the old cache.
            if (newSiteInfo != null) {
                SiteManager.getInstance().setSiteInfo(newSiteInfo);
            }
        }
        // Closes in both cases.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data must be non-null because the picked place is read from its extra "data"; any other
        // result goes to super.
        if (requestCode == REQUEST_MAP && resultCode == Activity.RESULT_OK && data != null) {
            location = (MapLocationModel) data.getSerializableExtra("data");
            // This text is what submit sends as the address.
            binding.addressText.setText(location.address);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, and only if initView set up the subscription.
        if (mobileChanged != null) {
            mobileChanged.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void initBinding(ActivityPersonalDetailBinding binding) {
        this.binding = binding;
    }

    /**
     * This and the overrides below pass straight through to ActivityHelper with this activity.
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
    public boolean saveImage(String name, Bitmap image) throws IOException {
        return ActivityHelper.saveImage(this, name, image);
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
        return "个人资料";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_detail;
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
    public void onSoftEvent(boolean isShow, View view) {
        ActivityHelper.onSoftEvent(this, isShow, view);
    }
}

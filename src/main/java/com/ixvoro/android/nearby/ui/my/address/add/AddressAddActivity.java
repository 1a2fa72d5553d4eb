/*
 * Creates a new delegation point or edits an existing one, chosen by whether the launching intent
 * carries an AddressResModel under 'data'. initView fills the form from that model or from the
 * cached SiteInfo, wires the save button and builds the province/city/county picker. The province,
 * city and county fields carry the chosen area from the picker into the save request. Saving goes
 * through AddAddressPresenter, whose success callbacks update the cached SiteInfo where needed,
 * return RESULT_OK and finish; initBinding and initPresenter must run before initView.
 */
package com.ixvoro.android.nearby.ui.my.address.add;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityAddressAddBinding;
import com.ixvoro.android.nearby.model.request.AddressManagerReqModel;
import com.ixvoro.android.nearby.model.request.ProCityAreaModel;
import com.ixvoro.android.nearby.model.response.AddressResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.bigkoo.pickerview.OptionsPickerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 代派点新建/修改 activity
 */
public class AddressAddActivity extends AppCompatActivity implements BaseView<ActivityAddressAddBinding>, AddAddressView {
    private ActivityAddressAddBinding binding;
    /**
     * Area tree from the server; null until the first load, and becoming non-null is what turns
     * taps on the area field from loading into opening the picker.
     */
    private List<ProCityAreaModel> proCityAreaList;
    private AddAddressPresenter presenter;
    private OptionsPickerView areaPicker;
    /**
     * Current area selection: seeded in initView, overwritten by picker choices and copied into
     * the request on save.
     */
    private String province, city, county;
    /**
     * Model being edited; null in create mode, which makes hasChanges always report a change.
     */
    private AddressResModel addressModel;


    /**
     * 检查是否有修改
     */
    private boolean hasChanges() {
        if (addressModel == null) return true;
        if (!TextUtils.equals(province, addressModel.province)) return true;
        if (!TextUtils.equals(city, addressModel.city)) return true;
        if (!TextUtils.equals(county, addressModel.county)) return true;
        // cityInput is compared with the site name, detailInput with the telephone and phoneInput
        // with the street address, matching how initView fills them.
        if (!TextUtils.equals(binding.cityInput.getText().toString(), addressModel.delegationSiteName)) return true;
        if (!TextUtils.equals(binding.detailInput.getText().toString(), addressModel.telephone)) return true;
        if (!TextUtils.equals(binding.phoneInput.getText().toString(), addressModel.address)) return true;
        // A blank or whitespace-only area code becomes null before comparing, just as in the save
        // request: an input of '  ' against a stored null code counts as unchanged.
        String input = binding.nameInput.getText().toString().trim();
        String areaCode = TextUtils.isEmpty(input) ? null : input;
        if (!TextUtils.equals(areaCode, addressModel.areaCode)) return true;
        return false;
    }

    @Override
    public void addNewAddressSuccess() {
        // Creating a point raises the cached delegation-site count by one and stores the SiteInfo
        // back.
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        siteInfo.delegationSiteNum++;
        SiteManager.getInstance().setSiteInfo(siteInfo);
        ToastUtil.showShort("添加成功");
        // RESULT_OK makes the list screen reload.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public String getActivityTitle() {
        // Reads the intent extra directly instead of addressModel, so the title is correct even
        // when asked before initView runs.
        AddressResModel postAddressModel = getIntent().getParcelableExtra("data");
        if (postAddressModel == null) {
            return "新建代派点";
        } else {
            return "代派点修改";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initPresenter() {
        presenter = new AddAddressPresenter(this);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        addressModel = getIntent().getParcelableExtra("data");
        if (addressModel != null) {
            binding.cityInput.setText(addressModel.delegationSiteName);
            binding.detailInput.setText(addressModel.telephone);
            binding.phoneInput.setText(addressModel.address);
            binding.nameInput.setText(addressModel.areaCode);
            province = addressModel.province;
            city = addressModel.city;
            county = addressModel.county;
            binding.hintText.setText(formatArea(province, city, county));
        } else {
            // Create mode starts with empty inputs and the area of the cached site.
            SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
            binding.cityInput.setText(null);
            binding.detailInput.setText(null);
            binding.phoneInput.setText(null);
            binding.nameInput.setText(null);
            province = siteInfo.province;
            city = siteInfo.city;
            county = siteInfo.county;
            binding.hintText.setText(formatArea(province, city, county));
        }
        // Name, telephone, street address and all three area parts are required; the area code is
        // optional.
        binding.saveButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.cityInput.getText().toString())
                    || TextUtils.isEmpty(binding.detailInput.getText().toString())
                    || TextUtils.isEmpty(province)
                    || TextUtils.isEmpty(city)
                    || TextUtils.isEmpty(county)
                    || TextUtils.isEmpty(binding.phoneInput.getText().toString())) {
                ToastUtil.showShort("请填写完整后再点击提交");
                return;
            }
            // In edit mode nothing is sent when no field differs from the original.
            if (!hasChanges()) {
                ToastUtil.showShort("暂无修改");
                return;
            }
            AddressManagerReqModel resModel = new AddressManagerReqModel();
            resModel.address = binding.phoneInput.getText().toString();
            resModel.delegationSiteName = binding.cityInput.getText().toString();
            resModel.telephone = binding.detailInput.getText().toString();
            String input = binding.nameInput.getText().toString().trim();
            resModel.areaCode = TextUtils.isEmpty(input) ? null : input;
            resModel.city = city;
            resModel.county = county;
            resModel.province = province;
            // An edit keeps the point's id and current enabled state; a new point is always
            // created enabled.
            if (addressModel != null) { // 修改代派点
                resModel.id = addressModel.id;
                resModel.state = addressModel.state;
                presenter.modifyAddress(resModel);
            } else {  // 新增代派点
                resModel.state = true;
                presenter.addAddress(resModel);
            }
        });
        // The callback receives the index chosen on each of the three wheels. Example: indices 2,
        // 0, 1 pick the third province, its first city and that city's second county. A choice
        // made while no tree is loaded is ignored.
        OptionsPickerView.Builder pickerBuilder =
                new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
                    if (null != proCityAreaList && !proCityAreaList.isEmpty()) {
                        province = proCityAreaList.get(options1).getTitle();
                        city = proCityAreaList.get(options1).getItems().get(options2).getTitle();
                        county = proCityAreaList.get(options1).getItems().get(options2).getItems().get(options3).getTitle();
                        binding.hintText.setText(province + city + county);
                    }
                });
        pickerBuilder.setContentTextSize(18);
        pickerBuilder.setLineSpacingMultiplier(0.5f);
        // Built once here; it is filled later by setAddressList.
        areaPicker = pickerBuilder.build();
        // The first tap fetches the area tree and the picker opens when it arrives; later taps
        // reopen the picker unless it is already showing or the activity is finishing.
        binding.hintText.setOnClickListener(v -> {
            if (proCityAreaList == null) {
                presenter.loadProCityData();
            } else {
                if (!areaPicker.isShowing() && !isFinishing() && proCityAreaList != null) {
                    areaPicker.show();
                }
            }
        });
    }

    @Override
    public void modifyAddressSuccess() {
        // Only when the edited point is the site's own service point is the cached SiteInfo
        // rewritten from the form, so the cache matches what was just saved.
        if (addressModel != null && addressModel.serviceSiteFlag) { //如果是网点代派点就修改缓存
            SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
            siteInfo.address = binding.phoneInput.getText().toString();
            siteInfo.city = city;
            siteInfo.county = county;
            siteInfo.province = province;
            siteInfo.telephone = binding.detailInput.getText().toString();
            siteInfo.serviceSiteName = binding.cityInput.getText().toString();
            SiteManager.getInstance().setSiteInfo(siteInfo);
        }
        ToastUtil.showShort("保存成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void setAddressList(List<ProCityAreaModel> list) {
        // Flattens the tree into the three parallel lists the picker expects: per province its
        // city list, and per province a list holding each city's county list. Example: two
        // provinces with 3 and 1 cities give secDisList entries of sizes 3 and 1, and thirDisList
        // entries holding 3 and 1 county lists.
        List<List<ProCityAreaModel.ItemsBeanX>> secDisList = new ArrayList();
        List<List<List<ProCityAreaModel.ItemsBeanX.ItemsBean>>> thirDisList = new ArrayList();
        for (ProCityAreaModel areaModel : list) {
            List<ProCityAreaModel.ItemsBeanX> secDis = areaModel.getItems();
            secDisList.add(secDis);
            List<List<ProCityAreaModel.ItemsBeanX.ItemsBean>> thirDis = new ArrayList();
            for (ProCityAreaModel.ItemsBeanX secDisModel : areaModel.getItems()) {
                thirDis.add(secDisModel.getItems());
            }
            thirDisList.add(thirDis);
        }
        areaPicker.setPicker(list, secDisList, thirDisList);
        // The tree is stored only after setPicker, so a later tap on the area field finds a
        // non-null list only once the picker is filled.
        proCityAreaList = list;
        // Opens the picker at once, so the first tap on the area field needs no second tap after
        // loading.
        if (!areaPicker.isShowing() && !isFinishing() && proCityAreaList != null) {
            areaPicker.show();
        }
    }

    /**
     * 省市区格式组装
     */
    private String formatArea(String province, String city, String county) {
        // Joins province, city and county with no separators and skips empty parts; all empty
        // gives ''.
        StringBuilder addressBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(province)) {
            addressBuilder.append(province);
        }
        if (!TextUtils.isEmpty(city)) {
            addressBuilder.append(city);
        }
        if (!TextUtils.isEmpty(county)) {
            addressBuilder.append(county);
        }
        return addressBuilder.toString();
    }

    @Override
    public void initBinding(ActivityAddressAddBinding binding) {
        this.binding = binding;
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

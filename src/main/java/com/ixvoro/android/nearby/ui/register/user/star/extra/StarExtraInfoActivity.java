/*
 * Collects the service point details that a validated star user still lacks, using the request and
 * response passed in the intent as starReq and starRes. initView shows only the input rows whose
 * value the response leaves empty, builds the pickers and dialogs, and starts loading the address
 * tree, service types and area types. The presenter returns those lists through the sync
 * callbacks. The address comes from a map screen, whose result triggers a query for the owning
 * site, and the site can also be picked from a search screen. validateForm checks the visible
 * rows, the owning site and the time order, and shows a toast for the first problem it finds.
 */
package com.ixvoro.android.nearby.ui.register.user.star.extra;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.PermissionUtil;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivityStarExtraBinding;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.helper.LocationHelper;
import com.ixvoro.android.nearby.helper.PhotoUtils;
import com.ixvoro.android.nearby.model.request.ProCityAreaModel;
import com.ixvoro.android.nearby.model.request.QueryBelongSiteModel;
import com.ixvoro.android.nearby.model.request.RegisterReqModel;
import com.ixvoro.android.nearby.model.request.ValidateTwinkleUserReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.SiteVo;
import com.ixvoro.android.nearby.model.response.ValidateTwinkleUserResModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.register.MapLocationModel;
import com.ixvoro.android.nearby.ui.register.user.NewUserPresenter;
import com.ixvoro.android.nearby.view.ActivityHelper;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@Deprecated
public class StarExtraInfoActivity extends AppCompatActivity implements BaseView, StarExtraView {

    private ActivityStarExtraBinding binding;
    /**
     * Both are read from the intent in initView and dereferenced at once, so both extras must be
     * present.
     */
    private ValidateTwinkleUserReqModel validateRequest;
    private ValidateTwinkleUserResModel validateResponse;
    private NewUserPresenter presenter;


    /**
     * Three-level province, city and county picker, filled by syncServiceSiteAddressSuccess.
     */
    private OptionsPickerView addressPicker;
    private SingleChoiceDialog serviceTypeDialog;
    private SingleChoiceDialog areaTypeDialog;
    private TimePickerView startTimePicker;
    private TimePickerView endTimePicker;

    /**
     * Null until the address tree arrives; the address picker callback returns early while it is
     * null or empty.
     */
    private List<ProCityAreaModel> proCityAreas;
    private List<CodeInfoResModel> areaTypes;
    private List<CodeInfoResModel> serviceTypes;

    /**
     * Set either by the address picker or by the map result; the map result uses its district as
     * county.
     */
    private String province;
    private String city;
    private String county;
    /**
     * Epoch milliseconds from the time pickers, 0 until chosen. If only a start of 09:00 is
     * picked, endTime stays 0 and the order check in validateForm fails.
     */
    private long startTime;
    private long endTime;

    /**
     * Request code for the location permission prompt; REQ_SITE is used for the site search
     * screen, while the map screen uses the literal 19.
     */
    public final int REQUEST_LOCATION = 0x1234;
    public final int REQ_SITE = 0x1235;
    /**
     * Owning site, set by getBelongSuccess or the site search result and cleared by
     * getBelongFailure; validateForm requires both values.
     */
    private String siteName;
    private String siteCode;
    /**
     * Blocks a second types request while one is pending; set in loadInitialData and the tap
     * handlers, and cleared by the sync callbacks on success or failure.
     */
    private boolean loadingAreaType = false;
    private boolean loadingServiceType = false;

    public StarExtraInfoActivity() {
        new RegisterReqModel();
    }


    /**
     * Each row is checked only when visible, because initView shows only the rows for data the
     * response lacks; the owning site is required in every case.
     */
    private boolean validateForm() {
        if (binding.siteNameLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.siteNameEdit.getText().toString())) {
            ToastUtil.showShort("请输入服务点名称");
            return false;
        } else if (binding.addressLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.addressText.getText().toString())) {
            ToastUtil.showShort("请输入服务点地址");
            return false;
        } else if (binding.detailAddressLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.detailAddressEdit.getText().toString())) {
            ToastUtil.showShort("请输入详细地址");
            return false;
        } else if (TextUtils.isEmpty(siteName) || TextUtils.isEmpty(siteCode)) {
            ToastUtil.showShort("请选择所属站点");
            return false;
        } else if (binding.areaTypeLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.areaTypeText.getText().toString())) {
            ToastUtil.showShort("请选择区域类型");
            return false;
        } else if (binding.siteTypeLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.siteTypeText.getText().toString())) {
            ToastUtil.showShort("请选择服务点类型");
            return false;
        } else if (binding.startTimeLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.startTimeText.getText().toString())) {
            ToastUtil.showShort("请选择开始时间");
            return false;
        } else if (binding.endTimeText.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.endTimeText.getText().toString())) {
            ToastUtil.showShort("请选择结束时间");
            return false;
        } else if (endTime < startTime) {
            ToastUtil.showShort("结束时间不能小于开始时间");
            return false;
        } else {
            return true;
        }
    }

    @SuppressLint("SetTextI18n")
    private void initPickers(){
        // Walks the three levels with the chosen positions and joins the titles with no separator,
        // so titles A, B and C show as "ABC".
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            if (proCityAreas == null || proCityAreas.isEmpty()) {
                return;
            }
            province = proCityAreas.get(options1).getTitle();
            city = proCityAreas.get(options1).getItems().get(option2).getTitle();
            county = proCityAreas.get(options1).getItems().get(option2).getItems().get(options3).getTitle();
            binding.addressText.setText(province + city + county);
        });
        builder.setContentTextSize(25);
        builder.setLineSpacingMultiplier(2f);
        addressPicker = builder.build();

        // serviceTypes is still null when initView calls this; syncServerTypeSuccess later
        // replaces the items and the callback with the loaded list.
        serviceTypeDialog = new SingleChoiceDialog(this).setTitle("请选择服务点类型").setItemsWithCallback(serviceTypes, index -> {
            // The selection is read from the dialog's selected index rather than from the callback
            // argument.
            CodeInfoResModel res = serviceTypes.get(serviceTypeDialog.getSelectedIndex());
            binding.siteTypeText.setText(res.getName());
            binding.siteTypeText.setTag(res.getCode());

        });

        areaTypeDialog = new SingleChoiceDialog(this).setTitle("请选择区域类型").setItemsWithCallback(areaTypes, index -> {
            CodeInfoResModel res = areaTypes.get(areaTypeDialog.getSelectedIndex());
            binding.areaTypeText.setText(res.getName());
            binding.areaTypeText.setTag(res.getCode());

        });

        TimePickerView.Builder startTimeBuilder = new TimePickerView.Builder(this, (date, v) -> {
            startTime = date.getTime();
            // Locale.US keeps the HH:mm digits in ASCII whatever the device locale.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
            binding.startTimeText.setText(sdf.format(date));
        });
        // Only the hour and minute columns are enabled, matching the HH:mm label.
        startTimeBuilder.setType(new boolean[]{false, false, false, true, true, false});
        startTimePicker = startTimeBuilder.build();
        // Opens at 09:00 today; this presets only the wheel position, and startTime stays 0 until
        // the user confirms.
        Calendar startTimeNow = Calendar.getInstance();
        startTimeNow.set(Calendar.HOUR_OF_DAY, 9);
        startTimeNow.set(Calendar.MINUTE, 0);
        startTimePicker.setDate(startTimeNow);

        TimePickerView.Builder endTimeBuilder = new TimePickerView.Builder(this, (date, v) -> {
            endTime = date.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);
            binding.endTimeText.setText(sdf.format(date));
        });
        endTimeBuilder.setType(new boolean[]{false, false, false, true, true, false});
        endTimePicker = endTimeBuilder.build();
        Calendar endTimeNow = Calendar.getInstance();
        // The end picker opens at 21:00 today, again without setting endTime.
        endTimeNow.set(Calendar.HOUR_OF_DAY, 21);
        endTimeNow.set(Calendar.MINUTE, 0);
        endTimePicker.setDate(endTimeNow);
    }
    private void loadInitialData(){

        // Flags are raised before the requests so that taps during loading do not send them again.
        loadingAreaType = true;
        loadingServiceType = true;
        // All three requests go out together and their results arrive independently through the
        // sync callbacks.
        presenter.queryServiceSiteAddress();
        presenter.queryServerTypes();
        presenter.queryAreaTypes();
    }

    @Override
    public void getBelongFailure() {
        // Clears the site so that validateForm asks for one again.
        binding.belongSiteText.setText("");
        siteName = null;
        siteCode = null;
    }

    @Override
    public void getBelongSuccess(SiteVo result) {
        binding.belongSiteText.setText(result.siteName);
        siteName = result.siteName;
        siteCode = result.siteCode;
    }

    @Override
    public Destroyable getPresenter() {
        return presenter;
    }

    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (ActivityStarExtraBinding) binding;
    }

    @Override
    public void initPresenter() {
        this.presenter = new StarExtraPresenter(this);
    }

    @Override
    public void initView() {
        // These are the same objects the verify-code flow put into the intent under starReq and
        // starRes.
        validateRequest = ((ValidateTwinkleUserReqModel) getIntent().getSerializableExtra("starReq"));
        validateResponse = ((ValidateTwinkleUserResModel) getIntent().getSerializableExtra("starRes"));
        binding.usernameText.setText(validateRequest.username);

        initPickers();

        binding.submitButton.setOnClickListener(v -> validateForm());
        binding.startTimeText.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(v);
            startTimePicker.show();
        });
        binding.endTimeText.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(v);
            endTimePicker.show();
        });
        binding.addressText.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(v);
            // Request code 19 is matched in onActivityResult to read the picked location.
            Router.build("/register/user/MapActivity").navigationForResult(this, 19);
        });
        binding.areaTypeText.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(v);
            // With no list and no request pending, the first tap fetches the types. Otherwise the
            // dialog opens with its current items, even while a request is still pending, unless
            // it is already showing or the activity is finishing.
            if (areaTypes == null && !loadingAreaType) {
                loadingAreaType = true;
                presenter.queryAreaTypes();
            } else if (!areaTypeDialog.isShowing() && !isFinishing()) {
                areaTypeDialog.show();
            }
        });
        binding.siteTypeText.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(v);
            // Same rule as for area types, applied to the service point types.
            if (serviceTypes == null && !loadingServiceType) {
                loadingServiceType = true;
                presenter.queryServerTypes();
            } else if (!serviceTypeDialog.isShowing() && !isFinishing()) {
                serviceTypeDialog.show();
            }
        });
        binding.belongSiteText.setOnClickListener((v) -> {
            RouteBuilder builder = Router.build("/ui/my/courier/add/searchSiteInfoActivity");
            // The search screen is opened with for_what set to "site"; the chosen SiteVo comes
            // back as the info extra under REQ_SITE.
            builder.putString("for_what", "site");
            builder.navigationForResult(this, REQ_SITE);
        });

        // Only show the inputs for information the star user account is missing
        if (TextUtils.isEmpty(validateResponse.serviceSiteName)) binding.siteNameLayout.setVisibility(View.VISIBLE);
        // The address row appears when any one of province, city or county is missing.
        if (TextUtils.isEmpty(validateResponse.province) || TextUtils.isEmpty(validateResponse.city) || TextUtils.isEmpty(validateResponse.county))
            binding.addressLayout.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(validateResponse.address)) binding.detailAddressLayout.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(validateResponse.areaTypeCode)) binding.areaTypeLayout.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(validateResponse.serviceSiteTypeCode)) binding.siteTypeLayout.setVisibility(View.VISIBLE);
        if (validateResponse.openHourBegin == null) binding.startTimeLayout.setVisibility(View.VISIBLE);

        loadInitialData();

        binding.addressText.setSelected(true);
        // When the helper returns true on API 23 or later, location permissions are requested
        // under REQUEST_LOCATION; onRequestPermissionsResult starts LocationHelper once all are
        // granted.
        if (PermissionUtil.checkAndRequestPermissions(this, REQUEST_LOCATION, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Copies the map pick into the address text, the three region fields and the field's tag,
        // then asks the presenter for the site that owns that address; the reply arrives in
        // getBelongSuccess or getBelongFailure.
        if (resultCode == RESULT_OK && requestCode == 19) {
            MapLocationModel model = (MapLocationModel) data.getSerializableExtra("data");
            binding.addressText.setText(model.address);
            province = model.province;
            city = model.city;
            county = model.district;
            binding.addressText.setTag(model);

            QueryBelongSiteModel siteModel = new QueryBelongSiteModel();
            siteModel.province = model.province;
            siteModel.city = model.city;
            siteModel.county = model.district;
            siteModel.address = model.address;
            presenter.queryBelongSite(siteModel);

        } else if (requestCode == REQ_SITE && resultCode == RESULT_OK && data != null) {
            // A site picked here replaces any site found from the map address.
            SiteVo result = data.getParcelableExtra("info");
            binding.belongSiteText.setText(result.siteName);
            siteName = result.siteName;
            siteCode = result.siteCode;
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 2 opens the image picker once all permissions are granted; otherwise a
        // toast asks the user to grant them in settings.
        if (2 == requestCode) {
            if (PermissionUtil.isAllGranted(grantResults)) {
                PhotoUtils.pickImage(this);
            } else {
                ToastUtil.showShort("该操作需要获取权限,请在设置管理中配置权限");
            }
        }
        if (REQUEST_LOCATION == requestCode) {
            if (PermissionUtil.isAllGranted(grantResults)) {
                LocationHelper.getInstance(this).start();
            } else {
                ToastUtil.showShort("地图定位需要位置信息权限,请在设置管理中配置权限");
            }
        }
    }

    @Override
    public void syncAreaTypeFail() {
        loadingAreaType = false;
    }

    @Override
    public void syncAreaTypeSuccess(List<CodeInfoResModel> result) {
        // Rebinds the dialog to the new list with a callback that indexes that same list, so a
        // selection always matches the items shown.
        areaTypeDialog.setItemsWithCallback(result, index -> {
            CodeInfoResModel res = result.get(areaTypeDialog.getSelectedIndex());
            binding.areaTypeText.setText(res.getName());
            binding.areaTypeText.setTag(res.getCode());

        });
        // areaTypes still holds the previous list at this check, so the dialog opens by itself
        // only on a reload that a tap started; the first load just fills it.
        if (!areaTypeDialog.isShowing() && !isFinishing() && areaTypes != null)
            areaTypeDialog.show();
        areaTypes = result;
        loadingAreaType = false;
    }

    @Override
    public void syncServerTypeFail() {
        loadingServiceType = false;
    }

    @Override
    public void syncServerTypeSuccess(List<CodeInfoResModel> result) {
        serviceTypeDialog.setItemsWithCallback(result, index -> {
            CodeInfoResModel res = result.get(serviceTypeDialog.getSelectedIndex());
            binding.siteTypeText.setText(res.getName());
            binding.siteTypeText.setTag(res.getCode());

        });
        // Same order as for area types: the show check runs before serviceTypes is replaced.
        if (!serviceTypeDialog.isShowing() && !isFinishing() && serviceTypes != null)
            serviceTypeDialog.show();
        serviceTypes = result;
        loadingServiceType = false;
    }

    /**
     * On failure proCityAreas stays as it was, so the address picker callback keeps returning
     * early if no tree has loaded.
     */
    @Override
    public void syncServiceSiteAddressFail() {

    }

    @Override
    public void syncServiceSiteAddressSuccess(List<ProCityAreaModel> result) {
        // Builds the picker's second and third levels alongside result: beanX.get(i) holds the
        // cities of province i, and beans.get(i).get(j) holds the counties of city j, matching the
        // index path the picker callback follows.
        List<List<ProCityAreaModel.ItemsBeanX>> beanX = new ArrayList<>();
        List<List<List<ProCityAreaModel.ItemsBeanX.ItemsBean>>> beans = new ArrayList<>();
        for (ProCityAreaModel model : result) {
            beanX.add(model.getItems());
            List<List<ProCityAreaModel.ItemsBeanX.ItemsBean>> _beans = new ArrayList<>();
            for (ProCityAreaModel.ItemsBeanX bean : model.getItems()) {
                _beans.add(bean.getItems());
            }
            beans.add(_beans);
        }
        addressPicker.setPicker(result, beanX, beans);
        // As with the type dialogs, the picker opens by itself only when a tree was already held
        // before this response.
        if (!addressPicker.isShowing() && !isFinishing() && proCityAreas != null)
            addressPicker.show();
        proCityAreas = result;
    }

    /**
     * The BaseView methods from here on pass this activity to ActivityHelper, except
     * onCompleteServiceSiteInfo, which does nothing, and the title, layout and context, which are
     * answered directly.
     */
    @Override
    public void openPage(Activity from, String path) {
        ActivityHelper.openPage(this, from, path);
    }

    @Override
    public void initMenu(Menu menu) {
        ActivityHelper.initMenu(this, menu);
    }

    @Override
    public void onCompleteServiceSiteInfo(SiteInfo siteInfo) {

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
    public String getActivityTitle() {
        return "用户注册";
    }

    @Override
    public void onSoftEvent(boolean isOpen, View view) {
        ActivityHelper.onSoftEvent(this, isOpen, view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_star_extra;
    }

    @Override
    public Context getViewContext() {
        // Supplies the context the presenter uses for its UI work.
        return this;
    }

    @Override
    public String resolveTitle(String title) {
        return ActivityHelper.resolveTitle(this, title);
    }
}

/*
 * Form for completing a new service point's details: site name, map address with coordinates,
 * detailed address, service and area type, open hours and telephone. It is prefilled from the
 * stored SiteInfo. onViewCreated builds the dialogs and hour pickers, wires each label to them or
 * to MapActivity, loads both type lists and then prefills. Picked values live in the label texts
 * and tags and in the province, city and county fields, and buildRegisterRequest reads them all
 * back on submit. NewUserPresenter makes the network calls and answers through the NewUserView
 * callbacks; on success the stored site info is replaced and the hosting activity finishes.
 */
package com.ixvoro.android.nearby.ui.register.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.SupportMapFragment;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.PermissionUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.FragmentNewUserBinding;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.helper.LocationHelper;
import com.ixvoro.android.nearby.model.request.ProCityAreaModel;
import com.ixvoro.android.nearby.model.request.RegisterReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.SiteVo;
import com.ixvoro.android.nearby.ui.register.MapLocationModel;
import com.ixvoro.android.nearby.widget.SingleChoiceDialog;
import com.bigkoo.pickerview.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 新用户信息完善fragment
 */
public class NewUserFragment extends SupportMapFragment implements NewUserView {

    /**
     * Set in onCreateView; every handler and callback below reads and writes form state through
     * it.
     */
    private FragmentNewUserBinding binding;
    /**
     * Created in onViewCreated and destroyed in onDetach, which cancels its pending work.
     */
    private NewUserPresenter presenter;
    /**
     * One request object reused across submits; buildRegisterRequest overwrites every field it
     * sets, so a retry sends fresh values.
     */
    private RegisterReqModel registerRequest = new RegisterReqModel();

    private SingleChoiceDialog serviceTypeDialog;
    private SingleChoiceDialog areaTypeDialog;
    private TimePickerView openHourBeginPicker;
    private TimePickerView openHourEndPicker;

    /**
     * Null until the first successful load; the click handlers use null to decide whether to fetch
     * the list or just open the dialog.
     */
    private List<CodeInfoResModel> areaTypes;
    private List<CodeInfoResModel> serverTypes;

    /**
     * True while a request for that list is in flight, so repeated taps don't send duplicates;
     * both the success and the fail callback clear it.
     */
    private boolean areaTypeLoading = false;
    private boolean serverTypeLoading = false;

    /**
     * Filled only from the MapActivity result and copied into the request as is; null until a
     * location is picked.
     */
    private String province;
    private String city;
    private String county;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNewUserBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // The null check covers a fragment detached before onViewCreated ran.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDetach();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before loadTypeOptions and the click handlers, which all call it.
        presenter = new NewUserPresenter<>(this);
        serviceTypeDialog = new SingleChoiceDialog(getActivity()).setTitle("请选择服务点类型");
        areaTypeDialog = new SingleChoiceDialog(getActivity()).setTitle("请选择区域类型");

        // A picked begin time is written into remarkLabel as 24-hour HH:mm, for example 9:05 PM
        // becomes 21:05; Locale.US keeps the digits ASCII.
        TimePickerView.Builder timePickerBuilder = new TimePickerView.Builder(getActivity(), (date, v) -> {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
            binding.remarkLabel.setText(simpleDateFormat.format(date));
        });
        // The flags stand for year, month, day, hour, minute and second, so only hour and minute
        // can be picked.
        timePickerBuilder.setType(new boolean[]{false, false, false, true, true, false});
        openHourBeginPicker = timePickerBuilder.build();

        // Same setup as the begin picker, but the end time goes into phoneLabel.
        TimePickerView.Builder timePickerBuilder2 = new TimePickerView.Builder(getActivity(), (date, v) -> {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
            binding.phoneLabel.setText(simpleDateFormat.format(date));
        });
        timePickerBuilder2.setType(new boolean[]{false, false, false, true, true, false});
        openHourEndPicker = timePickerBuilder2.build();


        // Opens the map picker with request code 19; onActivityResult matches that code to take
        // the chosen location.
        binding.codeLabel.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(v);
            Intent intent = new Intent(getContext(), MapActivity.class);
            startActivityForResult(intent, 19);
        });

        binding.nameLabel.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(v);
            // The first tap with no list and no request running starts a load instead of opening
            // the dialog. Otherwise the dialog opens unless it is already showing or the activity
            // is finishing, even while a load is still running.
            if (areaTypes == null && !areaTypeLoading) {
                areaTypeLoading = true;
                presenter.queryAreaTypes();
            } else {
                if (!areaTypeDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                    areaTypeDialog.show();
                }
            }
        });

        binding.addressLabel.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(v);
            // Same fetch-or-show rule as the area type label, applied to service types.
            if (serverTypes == null && !serverTypeLoading) {
                serverTypeLoading = true;
                presenter.queryServerTypes();
            } else {
                if (!serviceTypeDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                    serviceTypeDialog.show();
                }
            }
        });

        binding.remarkLabel.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(v);
            openHourBeginPicker.show();
        });

        binding.phoneLabel.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(v);
            openHourEndPicker.show();
        });

        binding.submitButton.setOnClickListener(v -> {
            // The loading dialog is shown only after validation passes; the presenter dismisses it
            // on either submit outcome.
            if (checkRequiredFields()) {
                LoadingDialog.show(getActivity(), null);
                presenter.submitRegister(buildRegisterRequest());
            }
        });

        binding.codeLabel.setSelected(true);
        loadTypeOptions();

        // Request code 4660 ties this to onRequestPermissionsResult, which starts location
        // tracking once both location permissions are granted.
        if (PermissionUtil.checkAndRequestPermissions(this, 4660, new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        })) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.requestPermissions(new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}, 4660);
            }
        }
        // Runs after the pickers exist, because it calls setDate on them.
        fillSiteInfo();
    }

    /**
     * 填充站点信息到UI控件
     */
    private void fillSiteInfo() {
        // 获取站点信息
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        // With no stored site info the form stays empty.
        if (siteInfo != null) {
            binding.codeEdit.setText(siteInfo.telephone);

            binding.nameLabel.setText(siteInfo.areaTypeName);
            // The type codes go into the tags, which checkRequiredFields and buildRegisterRequest
            // read; the text is only for display.
            binding.nameLabel.setTag(siteInfo.areaTypeCode);
            binding.addressLabel.setText(siteInfo.serviceTypeName);
            binding.addressLabel.setTag(siteInfo.serviceTypeCode);

            binding.remarkLabel.setText(siteInfo.openHourBegin);
            binding.phoneLabel.setText(siteInfo.openHourEnd);

            // Both times share one try, so an unparseable begin time also skips setting the end
            // picker; the labels keep the raw text either way.
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                if (!TextUtils.isEmpty(siteInfo.openHourBegin)) {
                    Date beginDate = simpleDateFormat.parse(siteInfo.openHourBegin);
                    // Parsing HH:mm yields a date on 1 January 1970; only its hour and minute
                    // matter to the picker.
                    Calendar beginCalendar = Calendar.getInstance();
                    beginCalendar.setTime(beginDate);
                    openHourBeginPicker.setDate(beginCalendar);
                }

                if (!TextUtils.isEmpty(siteInfo.openHourEnd)) {
                    Date endDate = simpleDateFormat.parse(siteInfo.openHourEnd);
                    Calendar endCalendar = Calendar.getInstance();
                    endCalendar.setTime(endDate);
                    openHourEndPicker.setDate(endCalendar);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Marks both lists as loading before the requests, so a tap in the meantime opens the dialog
     * rather than sending a second request.
     */
    private void loadTypeOptions() {
        areaTypeLoading = true;
        serverTypeLoading = true;
        // 查询服务点类型
        presenter.queryServerTypes();
        // 查询区域类型
        presenter.queryAreaTypes();
    }

    /**
     * 校验必填参数
     */
    private boolean checkRequiredFields() {
        // The name, map address, detailed address and both type codes are checked. The two type
        // codes are read from label tags set by fillSiteInfo or a dialog choice.
        if (TextUtils.isEmpty(binding.passwordEdit.getText())) {
            ToastUtil.showShort("请输入服务点名称");
            return false;
        }

        if (TextUtils.isEmpty(binding.codeLabel.getText())) {
            ToastUtil.showShort("请选择服务点地址");
            return false;
        }

        if (TextUtils.isEmpty(binding.phoneEdit.getText())) {
            ToastUtil.showShort("请输入详细地址");
            return false;
        }

        if (binding.addressLabel.getTag() == null) {
            ToastUtil.showShort("请选择服务点类型");
            return false;
        }

        if (binding.nameLabel.getTag() == null) {
            ToastUtil.showShort("请选择区域类型");
            return false;
        }
        return true;
    }

    /**
     * 初始化请求参数
     */
    private RegisterReqModel buildRegisterRequest() {
        // The mobile number comes from stored site info, not from the form; null when none is stored.
        SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
        registerRequest.mobile = siteInfo != null ? siteInfo.mobile : null;
        registerRequest.userTypeCode = "new";
        registerRequest.serviceSiteName = binding.passwordEdit.getText().toString();
        // The tags are non-null here only because checkRequiredFields passed first; calling this
        // without that check can throw.
        registerRequest.serviceTypeCode = binding.addressLabel.getTag().toString();
        registerRequest.areaTypeCode = binding.nameLabel.getTag().toString();
        registerRequest.province = province;
        registerRequest.city = city;
        registerRequest.county = county;

        registerRequest.gaodeShortAddress = binding.codeLabel.getText().toString();
        registerRequest.address = binding.phoneEdit.getText().toString();
        // The cast assumes the tag holds the MapLocationModel set by onActivityResult; a null tag
        // throws here. Coordinates are sent in their string form.
        registerRequest.latitude = "" + ((MapLocationModel) binding.codeLabel.getTag()).latitude;
        registerRequest.longitude = "" + ((MapLocationModel) binding.codeLabel.getTag()).longitude;

        // Open hours are sent as the label text, either HH:mm from the pickers or the stored
        // values; they are not validated and may be empty.
        registerRequest.openHourBegin = binding.remarkLabel.getText().toString();
        registerRequest.openHourEnd = binding.phoneLabel.getText().toString();
        registerRequest.telephone = binding.codeEdit.getText().toString();
        return registerRequest;
    }


    @Override
    public void syncServiceSiteAddressSuccess(List<ProCityAreaModel> data) {

    }

    @Override
    public void syncServiceSiteAddressFail() {

    }

    @Override
    public void syncServerTypeSuccess(List<CodeInfoResModel> list) {
        // On each selection the item is read from the list captured here by the dialog's selected
        // index, then its name is shown and its code is stored in the tag.
        serviceTypeDialog.setItemsWithCallback(list, data -> {
            CodeInfoResModel siteType = list.get(serviceTypeDialog.getSelectedIndex());
            binding.addressLabel.setText(siteType.getName());
            binding.addressLabel.setTag(siteType.getCode());
        });

        // serverTypes is read before it is replaced below, so the first list to arrive only fills
        // the dialog without opening it.
        if (!serviceTypeDialog.isShowing() && getActivity() != null && !getActivity().isFinishing() && serverTypes != null) {
            serviceTypeDialog.show();
        }

        serverTypes = list;
        serverTypeLoading = false;
    }

    @Override
    public void syncAreaTypeSuccess(List<CodeInfoResModel> list) {
        // Same as the service type flow, but for area types and nameLabel.
        areaTypeDialog.setItemsWithCallback(list, data -> {
            CodeInfoResModel siteType = list.get(areaTypeDialog.getSelectedIndex());
            binding.nameLabel.setText(siteType.getName());
            binding.nameLabel.setTag(siteType.getCode());
        });

        if (!areaTypeDialog.isShowing() && getActivity() != null && !getActivity().isFinishing() && areaTypes != null) {
            areaTypeDialog.show();
        }

        areaTypes = list;
        areaTypeLoading = false;
    }

    @Override
    public void syncServerTypeFail() {
        // Clearing the flag while the list is still null lets the next tap retry the load.
        serverTypeLoading = false;
    }

    @Override
    public void syncAreaTypeFail() {
        areaTypeLoading = false;
    }

    @Override
    public void getBelongSuccess(SiteVo siteVo) {

    }

    @Override
    public void getBelongFailure() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request from onViewCreated is handled here; other codes go only to the
        // super call.
        if (requestCode == 4660) {
            if (PermissionUtil.isAllGranted(grantResults)) {
                LocationHelper.getInstance(getActivity()).start();
            } else {
                ToastUtil.showShort("地图定位需要位置信息权限,请在设置管理中配置权限");
            }
        }
    }

    /**
     * 选择地图位置后回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 19 is taken; data is assumed non-null and to carry
        // a MapLocationModel under "data".
        if (resultCode == Activity.RESULT_OK && requestCode == 19) {
            Object object = data.getSerializableExtra("data");
            MapLocationModel model = (MapLocationModel) object;
            // The region names are kept in fields and the whole model in the tag, and
            // buildRegisterRequest reads both back.
            province = model.province;
            city = model.city;
            county = model.district;
            binding.codeLabel.setText(model.address);
            binding.codeLabel.setTag(model);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCompleteServiceSiteInfo(SiteInfo siteInfo) {
        ToastUtil.showShort("信息完善成功");
        // The stored site info is replaced with the server's copy before finishing, so later reads
        // of SiteManager see the completed details.
        SiteManager.getInstance().setSiteInfo(siteInfo);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public Context getViewContext() {
        // Null while the fragment is not attached to a context.
        return getContext();
    }
}

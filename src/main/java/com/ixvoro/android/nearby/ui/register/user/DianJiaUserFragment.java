/*
 * Fragment holding the form that completes a service site's details; it submits through
 * DianJiaUserPresenter and finishes the host activity when onCompleteServiceSiteInfo arrives.
 * onViewCreated decides from the stored site info whether the user already has the dianjia type.
 * If so, the form is prefilled from a lookup of the site's own mobile. Otherwise the user enters
 * an account, that account is looked up, a code is sent to it, and the code must be validated
 * before submitting. The area and service type lists load up front and feed two single-choice
 * dialogs whose selections store the code as the text view's tag. The address view's tag holds a
 * MapLocationModel from the map screen or from geocoding the looked-up township and street, and
 * buildRegisterRequest reads all of these tags after validateForm passes.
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
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.PermissionUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.util.ValidateUtil;
import com.ixvoro.android.nearby.databinding.FragmentDianJiaUserBinding;
import com.ixvoro.android.nearby.helper.CountdownTimer;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.model.request.DianJiaReqModel;
import com.ixvoro.android.nearby.model.request.ProCityAreaModel;
import com.ixvoro.android.nearby.model.request.RegisterReqModel;
import com.ixvoro.android.nearby.model.request.SendVerifyReqModel;
import com.ixvoro.android.nearby.model.request.ValidateCodeReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.DianJiaInfoResModel;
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

public class DianJiaUserFragment extends SupportMapFragment implements DianJiaUserView {
    private FragmentDianJiaUserBinding binding;
    /**
     * Set once in onViewCreated from the stored site's user type; it switches between the
     * code-validated path for other users and the direct-submit path.
     */
    private boolean isDianJiaUser;
    /**
     * Mark a type-list request as in flight so taps on the selectors do not start a second query.
     * Each sync callback clears its own flag on success or failure.
     */
    private boolean areaTypeLoading = false, serviceTypeLoading = false;
    /**
     * Region parts for the request. They come from the map screen result or from the looked-up
     * record, where a null becomes "".
     */
    private String province, city, county;
    private SingleChoiceDialog serviceTypeDialog;
    private SingleChoiceDialog areaTypeDialog;
    private TimePickerView startTimePicker, endTimePicker;
    /**
     * Stay null until the matching sync succeeds; the selector click handlers treat null as the
     * sign to query again.
     */
    private List<CodeInfoResModel> areaTypes;
    private List<CodeInfoResModel> serviceTypes;
    /**
     * One instance is reused across submissions, and buildRegisterRequest overwrites every field
     * it sets on each call.
     */
    private RegisterReqModel registerRequest = new RegisterReqModel();
    private DianJiaUserPresenter presenter;

    private boolean isValidPhone(String phone) {
        return ValidateUtil.isMobileNumber(phone);
    }

    /**
     * Precondition: validateForm has passed and addressText carries a MapLocationModel tag,
     * otherwise the toString and cast calls throw. The mobile comes from the stored site info,
     * while dianjiaAccount is whatever the account field holds.
     */
    private RegisterReqModel buildRegisterRequest() {

        registerRequest.mobile = SiteManager.getInstance().getSiteInfo().mobile;
        registerRequest.userTypeCode = "dianjia";
        registerRequest.serviceSiteName = binding.siteNameEditText.getText().toString();
        registerRequest.serviceTypeCode = binding.serviceTypeText.getTag().toString();
        registerRequest.areaTypeCode = binding.areaTypeText.getTag().toString();
        registerRequest.province = province;
        registerRequest.city = city;
        registerRequest.county = county;
        registerRequest.gaodeShortAddress = binding.addressText.getText().toString();
        registerRequest.address = binding.detailAddressEditText.getText().toString();
        registerRequest.latitude = ((MapLocationModel) binding.addressText.getTag()).latitude + "";
        registerRequest.longitude = ((MapLocationModel) binding.addressText.getTag()).longitude + "";
        registerRequest.openHourBegin = binding.openHourBeginText.getText().toString();
        registerRequest.openHourEnd = binding.openHourEndText.getText().toString();
        registerRequest.telephone = binding.telephoneEditText.getText().toString();
        registerRequest.dianjiaAccount = binding.accountEditText.getText().toString();

        return registerRequest;
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears; for
     * example, an empty site name is reported before a missing area type. The account and code
     * checks apply only to users not already of the dianjia type, because only that path validates
     * a code before submitting.
     */
    private boolean validateForm() {
        if (!isDianJiaUser) {
            if (TextUtils.isEmpty(binding.accountEditText.getText().toString())) {
                ToastUtil.showShort("店家账号不能为空");
                return false;
            }
            if (TextUtils.isEmpty(binding.captchaEditText.getText().toString())) {
                ToastUtil.showShort("请输入验证码");
                return false;
            }
        }
        if (TextUtils.isEmpty(binding.siteNameEditText.getText())) {
            ToastUtil.showShort("请输入服务点名称");
            return false;
        }
        // The type checks look at the tag rather than the text, because only a dialog selection or
        // fillSiteInfo sets the code tag the request needs.
        if (binding.serviceTypeText.getTag() == null) {
            ToastUtil.showShort("请选择服务点类型");
            return false;
        }
        if (binding.areaTypeText.getTag() == null) {
            ToastUtil.showShort("请选择区域类型");
            return false;
        }
        if (TextUtils.isEmpty(binding.addressText.getText())) {
            ToastUtil.showShort("请选择服务点地址");
            return false;
        }
        if (TextUtils.isEmpty(binding.detailAddressEditText.getText())) {
            ToastUtil.showShort("请输入详细地址");
            return false;
        }
        return true;
    }

    private void submitRegister() {

        presenter.submitRegister(buildRegisterRequest());
    }

    /**
     * Prefills the form from the stored site info when it is present. It needs both time pickers
     * to exist, so onViewCreated calls it last.
     */
    private void fillSiteInfo() {
        SiteInfo info = SiteManager.getInstance().getSiteInfo();
        if (info != null) {
            binding.telephoneEditText.setText(info.telephone);
            binding.areaTypeText.setText(info.areaTypeName);
            binding.areaTypeText.setTag(info.areaTypeCode);
            binding.serviceTypeText.setText(info.serviceTypeName);
            binding.serviceTypeText.setTag(info.serviceTypeCode);
            binding.openHourBeginText.setText(info.openHourBegin);
            binding.openHourEndText.setText(info.openHourEnd);
            try {
                // Locale.US keeps "HH:mm" parsing the same on every device locale. For example,
                // "08:30" sets the picker to 8 hours 30 minutes. A missing or unparsable value
                // leaves the pickers at their defaults.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                // The two parses are independent steps. If openHourBegin parses but openHourEnd
                // does not, the start picker keeps its new time while the end picker stays at its
                // default.
                Date begin = simpleDateFormat.parse(info.openHourBegin);
                Calendar beginCalendar = Calendar.getInstance();
                beginCalendar.setTime(begin);
                startTimePicker.setDate(beginCalendar);

                Date end = simpleDateFormat.parse(info.openHourEnd);
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(end);
                endTimePicker.setDate(endCalendar);

            } catch (ParseException | NullPointerException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The flags are raised before the calls so that any selector tap during loading takes the show
     * branch instead of querying again.
     */
    private void loadSelectionOptions() {
        areaTypeLoading = true;
        serviceTypeLoading = true;

        presenter.queryServerTypes();
        presenter.queryAreaTypes();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 19 is the request code used when the address view opens MapActivity. The returned
        // MapLocationModel supplies the region parts and becomes the address view's tag, which
        // buildRegisterRequest later casts.
        if (resultCode == Activity.RESULT_OK && requestCode == 19) {
            MapLocationModel model = (MapLocationModel) data.getSerializableExtra("data");//获取选中参数
            province = model.province;
            city = model.city;
            county = model.district;
            binding.addressText.setText(model.address);
            binding.addressText.setTag(model);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stores the returned info as the current site and closes the host. A null activity means the
     * fragment is already detached, so only the store happens.
     */
    @Override
    public void onCompleteServiceSiteInfo(SiteInfo info) {

        ToastUtil.showShort("信息完善成功");
        SiteManager.getInstance().setSiteInfo(info);
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDianJiaUserBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        // Lets the presenter clean up on detach; presenter is null if detach happens before
        // onViewCreated.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new DianJiaUserPresenter(this);

        // Requires a stored site info; a null value here would throw before any view is set up.
        isDianJiaUser = TextUtils.equals(SiteManager.getInstance().getSiteInfo().userTypeCode, "dianjia");

        if (!isDianJiaUser) {
            binding.captchaLayout.setVisibility(View.VISIBLE);
            // The account must pass the mobile number check before anything is sent. A valid
            // number triggers the lookup, and only a found record leads to the code being sent in
            // onDianJiaInfoLoaded.
            binding.sendCodeText.setOnClickListener(v -> {
                if (isValidPhone(binding.accountEditText.getText().toString())) {
                    LoadingDialog.show(getActivity(), null);
                    DianJiaReqModel reqModel = new DianJiaReqModel();
                    reqModel.dianjiaAccount = binding.accountEditText.getText().toString().trim();
                    presenter.queryDianJiaInfo(reqModel);
                } else {
                    ToastUtil.showShort("手机号不合法");
                }

            });
        } else {
            binding.captchaLayout.setVisibility(View.GONE);
            LoadingDialog.show(getActivity(), null);
            // An existing dianjia user is looked up by the site's own mobile so that fillAddress
            // can prefill the address.
            DianJiaReqModel reqModel = new DianJiaReqModel();
            reqModel.dianjiaAccount = SiteManager.getInstance().getSiteInfo().mobile;
            presenter.queryDianJiaInfo(reqModel);
        }

        serviceTypeDialog = new SingleChoiceDialog(getActivity()).setTitle("请选择服务点类型");
        areaTypeDialog = new SingleChoiceDialog(getActivity()).setTitle("请选择区域类型");

        TimePickerView.Builder startTimePickerBuilder = new TimePickerView.Builder(getActivity(), (date, v) -> {
            binding.openHourBeginText.setText(new SimpleDateFormat("HH:mm", Locale.US).format(date));
        });
        // Enables only the hour and minute columns, matching the "HH:mm" text written when a time
        // is picked.
        startTimePickerBuilder.setType(new boolean[]{false, false, false, true, true, false});
        startTimePicker = startTimePickerBuilder.build();


        TimePickerView.Builder endTimePickerBuilder = new TimePickerView.Builder(getActivity(), (date, v) -> {
            binding.openHourEndText.setText(new SimpleDateFormat("HH:mm", Locale.US).format(date));
        });
        endTimePickerBuilder.setType(new boolean[]{false, false, false, true, true, false});
        endTimePicker = endTimePickerBuilder.build();

        binding.addressText.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(v);
            // Request code 19 ties the returned result to onActivityResult.
            startActivityForResult(new Intent(getContext(), MapActivity.class), 19);
        });

        binding.areaTypeText.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(v);
            // A null list with no request in flight means the earlier load failed, so the tap
            // retries it. In every other case the dialog opens if the host is still alive.
            if (areaTypes == null && !areaTypeLoading) {
                areaTypeLoading = true;
                presenter.queryAreaTypes();
            } else if (!areaTypeDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                areaTypeDialog.show();
            }
        });

        binding.serviceTypeText.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(v);
            if (serviceTypes == null && !serviceTypeLoading) {
                serviceTypeLoading = true;
                presenter.queryServerTypes();
            } else if (!serviceTypeDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                serviceTypeDialog.show();
            }


        });

        binding.openHourBeginText.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(v);
            startTimePicker.show();
        });

        binding.openHourEndText.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(v);
            endTimePicker.show();
        });


        // Other users must pass code validation first, and their submit follows from
        // onValidateCodeSuccess; dianjia users submit at once. Both paths open the loading dialog
        // before the network step.
        binding.submitButton.setOnClickListener(v -> {

            if (validateForm()) {
                if (!isDianJiaUser) {
                    LoadingDialog.show(getActivity(), null);
                    // The "validateDianjiaAccount" type matches the one used when the code was
                    // sent in onDianJiaInfoLoaded.
                    ValidateCodeReqModel dtoCodeDto = new ValidateCodeReqModel(binding.captchaEditText.getText().toString(), "validateDianjiaAccount");
                    presenter.validateCode(dtoCodeDto);
                } else {
                    LoadingDialog.show(getActivity(), null);
                    submitRegister();

                }

            }
        });

        binding.addressText.setSelected(true);
        loadSelectionOptions();

        // Both location permissions are requested under request code 1341, only on API 23 and
        // above and only when the helper's check returns true.
        if (PermissionUtil.checkAndRequestPermissions(this, 1341, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, 1341);
        }

        // Runs after the pickers exist, because fillSiteInfo sets their dates.
        fillSiteInfo();
    }

    /**
     * Clearing the flag without storing a list lets the next selector tap retry the query.
     */
    @Override
    public void syncAreaTypeFail() {

        areaTypeLoading = false;
    }

    @Override
    public void syncAreaTypeSuccess(List<CodeInfoResModel> values) {

        // The callback reads the dialog's selected index rather than which, and it stores the code
        // as the tag that validateForm and buildRegisterRequest depend on.
        areaTypeDialog.setItemsWithCallback(values, which -> {
            CodeInfoResModel infoResModel = values.get(areaTypeDialog.getSelectedIndex());
            binding.areaTypeText.setText(infoResModel.getName());
            binding.areaTypeText.setTag(infoResModel.getCode());
        });

        // areaTypes is assigned only after this check, so the first successful load just fills the
        // dialog. The dialog opens automatically only when a list was already stored by an earlier
        // success.
        if (!areaTypeDialog.isShowing() && getActivity() != null && !getActivity().isFinishing() && areaTypes != null) {
            areaTypeDialog.show();
        }
        areaTypes = values;
        areaTypeLoading = false;
    }

    /**
     * Clearing the flag without storing a list lets the next selector tap retry the query.
     */
    @Override
    public void syncServerTypeFail() {
        serviceTypeLoading = false;

    }

    @Override
    public void syncServerTypeSuccess(List<CodeInfoResModel> values) {
        // Same flow as the area type list: the name is shown as text, the code is kept as the tag,
        // and the dialog opens automatically only when a list was stored before.
        serviceTypeDialog.setItemsWithCallback(values, which -> {
            CodeInfoResModel infoResModel = values.get(serviceTypeDialog.getSelectedIndex());
            binding.serviceTypeText.setText(infoResModel.getName());
            binding.serviceTypeText.setTag(infoResModel.getCode());
        });
        if (!serviceTypeDialog.isShowing() && getActivity() != null && !getActivity().isFinishing() && serviceTypes != null) {
            serviceTypeDialog.show();
        }
        serviceTypes = values;
        serviceTypeLoading = false;
    }

    @SuppressLint("SetTextI18n")
    private void fillAddress(DianJiaInfoResModel info) {
        if (info != null) {

            // Only for existing dianjia users hosted by UserRegisterActivity, the account type
            // choice is locked and its label is set.
            if (isDianJiaUser && getActivity() instanceof UserRegisterActivity) {
                UserRegisterActivity activity = (UserRegisterActivity) getActivity();
                activity.binding.accountTypeButton.setEnabled(false);
                activity.binding.accountTypeText.setText("示例商户");
            }

            province = info.province != null ? info.province : "";
            city = info.city != null ? info.city : "";
            county = info.county != null ? info.county : "";

            String address = (info.township != null ? info.township : "") + (info.street != null ? info.street : "");

            if (!TextUtils.isEmpty(address)) {
                GeocodeSearch geocodeSearch = new GeocodeSearch(getActivity());
                GeocodeQuery geocodeQuery = new GeocodeQuery(address, city);

                LoadingDialog.show(getActivity(), "获取地址中...");
                try {
                    geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                            LoadingDialog.dismiss();
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                            LoadingDialog.dismiss();
                            // the search may fail or find no match for the address
                            if (geocodeResult == null || geocodeResult.getGeocodeAddressList() == null
                                    || geocodeResult.getGeocodeAddressList().isEmpty()) {
                                ToastUtil.showShort("地址获取失败，请手动设置服务点地址");
                                return;
                            }

                            MapLocationModel model = new MapLocationModel();
                            // Only the first match is used. Its coordinates go into the tag, while
                            // the displayed region comes from the looked-up province, city and
                            // county rather than from the geocoded ones.
                            GeocodeAddress geocodeAddress = geocodeResult.getGeocodeAddressList().get(0);
                            model.province = geocodeAddress.getProvince();
                            model.city = geocodeAddress.getCity();
                            model.district = geocodeAddress.getDistrict();
                            model.address = info.township + info.street;
                            model.latitude = geocodeAddress.getLatLonPoint().getLatitude();
                            model.longitude = geocodeAddress.getLatLonPoint().getLongitude();
                            binding.addressText.setTag(model);
                            binding.addressText.setText(province + city + county);
                            binding.detailAddressEditText.setText((info.township != null ? info.township : "") + (info.street != null ? info.street : ""));
                        }
                    });
                    // Results arrive on the listener above, which closes the loading dialog; if
                    // the request throws, the catch below closes it instead.
                    geocodeSearch.getFromLocationNameAsyn(geocodeQuery);
                } catch (Exception e) {
                    e.printStackTrace();
                    LoadingDialog.dismiss();
                    ToastUtil.showShort("地址获取失败，请手动设置服务点地址");
                }
            }
        }
    }

    @Override
    public void onValidateCodeSuccess() {
        // Reached only on the other-user path after the code passes; the form was already
        // validated at the submit click.
        submitRegister();
    }

    @Override
    public void onSendVerifySuccess() {
        ToastUtil.showShort("短信已发送");

        // Counts from 59 and keeps the button disabled, showing each tick value with an "s"
        // suffix, until onFinish re-enables it with the request label.
        CountdownTimer.startCountdown(59, new CountdownTimer.CountdownListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(int millisUntilFinished) {
                binding.sendCodeText.setEnabled(false);
                binding.sendCodeText.setText(millisUntilFinished + "s");
            }

            @Override
            public void onFinish() {
                binding.sendCodeText.setEnabled(true);
                binding.sendCodeText.setText("获取验证码");
            }
        });
        LoadingDialog.dismiss();
    }

    /**
     * Closes the loading dialog opened for the lookup so the user can try sending again.
     */
    @Override
    public void onSendVerifyFail(String message) {
        ToastUtil.showShort(message);
        LoadingDialog.dismiss();
    }

    @Override
    public void onDianJiaInfoLoaded(DianJiaInfoResModel value) {
        // A null record means the entered number has no matching account, so the flow stops with a
        // toast. For other users, a found record triggers the code send, which leaves the loading
        // dialog for onSendVerifySuccess or onSendVerifyFail to close; dianjia users close it
        // here. fillAddress runs in both cases.
        if (value != null) {
            if (!isDianJiaUser) {
                SendVerifyReqModel model = new SendVerifyReqModel();
                model.mobile = binding.accountEditText.getText().toString().trim();
                model.type = "validateDianjiaAccount";

                presenter.sendVerifyCode(model);
            } else {
                LoadingDialog.dismiss();
            }
            fillAddress(value);
        } else {
            ToastUtil.showShort("输入的手机号不是示例商户账号");
            LoadingDialog.dismiss();
        }
    }

    /**
     * Closes the loading dialog opened at the submit click so the form can be submitted again.
     */
    @Override
    public void onValidateCodeFail(String message) {
        ToastUtil.showShort(message);
        LoadingDialog.dismiss();
    }

    @Override
    public void getBelongSuccess(SiteVo data) {

    }

    @Override
    public void getBelongFailure() {

    }

    @Override
    public void syncServiceSiteAddressFail() {

    }

    @Override
    public void syncServiceSiteAddressSuccess(List<ProCityAreaModel> data) {
    }

    @Override
    public Context getViewContext() {
        // Returns null when the fragment is not attached.
        return getContext();
    }
}

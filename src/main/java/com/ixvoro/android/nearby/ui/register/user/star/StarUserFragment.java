/*
 * Collects a BN code, a password and a provider for a star user, checks that none is empty, and
 * hands them to a StarUserPresenter for validation. Tapping the provider field asks the presenter
 * for the provider list, which comes back through showCodeInfos and fills the picker. Picking a
 * provider stores its name as the field's text and its code as the field's tag. On confirm the
 * three values form a ValidateTwinkleUserReqModel kept in validateRequest. onVerifySuccess
 * forwards that request, the server response and the host activity's phone to the verify-code
 * screen.
 */
package com.ixvoro.android.nearby.ui.register.user.star;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.FragmentStarUserBinding;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.model.request.ValidateTwinkleUserReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.ValidateTwinkleUserResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.ui.register.user.UserRegisterActivity;
import com.ixvoro.android.route.Router;
import com.ixvoro.android.route.RouteBuilder;
import com.bigkoo.pickerview.OptionsPickerView;

import java.util.List;

@Deprecated
public class StarUserFragment extends BaseFragment<FragmentStarUserBinding> implements StarUserView {

    /**
     * Created in onViewCreated and null before that, which is why onDetach checks it.
     */
    StarUserPresenterContract presenter;
    private OptionsPickerView picker;
    /**
     * Last provider list received; the picker callback indexes into it, so it must be the same
     * list the picker was last given.
     */
    private List<CodeInfoResModel> codeInfos;
    /**
     * Request last sent for validation; the presenter writes the encrypted password into this same
     * object, and onVerifySuccess passes it on.
     */
    private ValidateTwinkleUserReqModel validateRequest;


    // Checks that BN code, password and provider have been entered
    private boolean resetState() {
        // Checks run in field order and stop at the first empty field, so each tap shows at most
        // one toast.
        if (TextUtils.isEmpty(binding.secondEditText.getText())) {
            ToastUtil.showShort("请输入BN编码");
            return false;
        } else if (TextUtils.isEmpty(binding.firstEditText.getText().toString())) {
            ToastUtil.showShort("请输入密码");
            return false;
        } else if (TextUtils.isEmpty(binding.titleText.getText())) {
            ToastUtil.showShort("请选择提供商");
            return false;
        } else {
            return true;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_star_user;
    }


    @Override
    public void showCodeInfos(List<CodeInfoResModel> codeInfos) {
        this.codeInfos = codeInfos;
        // Each load replaces the picker items and opens the picker, so every tap on the provider
        // field reopens it with fresh data.
        picker.setPicker(codeInfos);
        picker.show();
    }


    @Override
    public void showError(String message) {
        ToastUtil.showShort(message);
    }


    @Override
    public Context getViewContext() {
        return getActivity();
    }


    @Override
    public void onDetach() {
        if (presenter != null) presenter.onDestroy();
        super.onDetach();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new StarUserPresenter(this);
        // Only the first column index is used, since the picker is filled with a single flat list.
        OptionsPickerView.Builder _builder = new OptionsPickerView.Builder(getActivity(), (options1, option2, options3, v) -> {
            binding.titleText.setText(codeInfos.get(options1).getName());
            binding.titleText.setTag(codeInfos.get(options1).getCode());
        });
        _builder.setContentTextSize(25);
        _builder.setLineSpacingMultiplier(2f);
        picker = _builder.build();
        binding.titleText.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(v);
            presenter.loadCodeInfos();
        });
        binding.confirmButton.setOnClickListener(v -> {
            if (resetState()) {
                // The provider code is read back from the tag that the picker callback set
                // alongside the name.
                validateRequest = new ValidateTwinkleUserReqModel(binding.secondEditText.getText().toString(), binding.firstEditText.getText().toString(), binding.titleText.getTag().toString());
                presenter.validateUser(validateRequest);
            }
        });
    }


    @Override
    public void onVerifySuccess(ValidateTwinkleUserResModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("starRes", model);
        bundle.putSerializable("starReq", validateRequest);
        // Casts the host to UserRegisterActivity, so any other host fails here with a
        // ClassCastException.
        bundle.putString("phone", ((UserRegisterActivity) getActivity()).getPhone());
        // The bundle keys starRes, starReq and phone are the names under which the next screen
        // receives this data.
        RouteBuilder builder = Router.build("/register/user/star/extra/InputVerifyCodeActivity");
        builder.putExtras(bundle);
        builder.navigation();
    }


}

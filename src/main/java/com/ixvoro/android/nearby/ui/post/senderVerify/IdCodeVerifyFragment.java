/*
 * Verifies a sender by a typed ID number. The sender's name and mobile come from the fragment
 * arguments. The submit button checks all three values and hands a request model to the presenter.
 * The presenter reports back through onVerifyResult, which on true sets RESULT_OK on the host
 * activity and finishes it.
 */
package com.ixvoro.android.nearby.ui.post.senderVerify;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.FragmentIdCodeVerifyBinding;
import com.ixvoro.android.nearby.model.request.VerifyIdByTextReqModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;

public class IdCodeVerifyFragment extends BaseFragment<FragmentIdCodeVerifyBinding> implements IdCodeVerifyView {

    private IdCodeVerifyPresenterImpl presenter;

    private String name;
    private String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_id_code_verify;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new IdCodeVerifyPresenterImpl(this);

        // getArguments is read without a null check, so this fragment must be created with a
        // bundle holding "sender_name" and "sender_mobile", as SenderRealVerifyActivity does.
        Bundle bundle = getArguments();

        name = bundle.getString("sender_name");
        mobile = bundle.getString("sender_mobile");

        // A missing name shows as an empty string rather than "null".
        binding.sendCodeText.setText(TextUtils.isEmpty(name) ? "" : name);

        binding.submitButton.setOnClickListener(v -> {

            // Name and mobile are checked on every tap rather than on creation. A missing value
            // blocks each submit with a toast asking the user to go back and fill it in.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShort("姓名不可为空，请返回填写");
                return;
            }

            if (TextUtils.isEmpty(mobile)) {
                ToastUtil.showShort("电话不可为空，请返回填写");
                return;
            }

            // The input is trimmed, so whitespace-only input counts as empty and is rejected.
            String idNum = binding.codeEditText.getText().toString().trim();
            if (TextUtils.isEmpty(idNum)) {
                ToastUtil.showShort("身份证号码不可为空，请填写");
                return;
            }

            VerifyIdByTextReqModel reqModel = new VerifyIdByTextReqModel();
            reqModel.idNum = idNum;
            reqModel.name = name;
            reqModel.mobile = mobile;
            presenter.verifyIdByText(reqModel);

        });
    }

    @Override
    public void onVerifyResult(Boolean success) {

        // A null result is ignored, and false also takes no action, so the user stays on the form.
        if (null == success) return;

        if (success) {
            ToastUtil.showShort("实名认证成功");
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }
}

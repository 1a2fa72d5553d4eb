/*
 * Manual outbound entry screen. The user chooses lookup by recipient phone number or by pickup
 * code and types a value, and the submit view opens the outbound list screen with the mode and the
 * trimmed input. The submit view's enabled state and background follow isInputValid, which is
 * re-evaluated on every text change and every mode switch. A successful return from the list
 * screen clears the input. No presenter backs the screen.
 */
package com.ixvoro.android.nearby.ui.outbound;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.jakewharton.rxbinding2.view.RxView;

import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.base.util.ValidateUtil;
import com.ixvoro.android.nearby.databinding.OutBoundBinding;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.hprint.R;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.route.RouteBuilder;
import com.ixvoro.android.route.Router;

import io.reactivex.Observable;

/**
 * 手动出库：按收件人手机号或取件码查询待出库的快递列表
 */
public class OutBoundManualActivity extends AppCompatActivity implements BaseView, RadioGroup.OnCheckedChangeListener {

    private OutBoundBinding binding;
    /**
     * Current lookup mode, "tel" or "pwd"; it starts as phone lookup and is sent on as the pickTyp
     * route extra.
     */
    private String pickType = "tel";


    /**
     * Pickup-code mode needs only non-blank input, phone mode needs a number that ValidateUtil
     * accepts, and any other mode value passes. The toast fires only at exactly 11 characters, so
     * a partly typed number fails silently, while an invalid 11-character one warns on every
     * check, including each text change and click.
     */
    private boolean isInputValid() {
        //取件码模式下输入为空则不可用
        if ("pwd".equals(pickType) && TextUtils.isEmpty(binding.inputView.getText().toString().trim()))
            return false;
        if ("tel".equals(pickType)) {
            String content = binding.inputView.getText().toString().trim();
            if (TextUtils.isEmpty(content))
                return false;
            if (!ValidateUtil.isMobileNumber(content)) {
                //输入满11位但不是合法手机号时提示
                if (content.length() == 11) {
                    ToastUtil.showShort("手机号码不符合规范");
                }
                return false;
            }
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.out_bound;
    }


    @Override
    public Destroyable getPresenter() {
        // No presenter backs this screen, so there is nothing to destroy.
        return null;
    }


    @Override
    public void initBinding(ViewDataBinding binding) {
        this.binding = (OutBoundBinding) binding;
    }


    @Override
    public void initPresenter() {
    }


    @Override
    public String getActivityTitle() {
        return "手动出库";
    }


    @Override
    public boolean enableVoiceRecognize() {
        return true;
    }


    @Override
    public void initView() {
        binding.radioGroup.setOnCheckedChangeListener(this);
        KeyboardUtil.showKeyboard(binding.inputView);
        // textChanges emits the current text on subscription, so the button starts disabled for
        // empty input; each emission becomes one validity flag that sets both the enabled state
        // and the background.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(binding.inputView).flatMap(v -> Observable.just(isInputValid())).subscribe(isEnabled -> {
            RxView.enabled(binding.titleView).accept(isEnabled);
            binding.titleView.setBackgroundResource(isEnabled ? R.drawable.menu_btn_selector : R.drawable.menu_btn_unselected);
        });


        RxView.clicks(binding.titleView).subscribe(click -> {
            // Validity is checked again at click time before routing.
            if (isInputValid()) {
                RouteBuilder builder = Router.build("/outbound/OutBoundListActivity");
                builder.withString("pickTyp", pickType);
                builder.withString("numberKey", binding.inputView.getText().toString().trim());
                // Request code 5001 is matched in onActivityResult.
                builder.startForResult(OutBoundManualActivity.this, 5001);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Clearing the text also disables the button through the text-change stream, since empty
        // input is invalid in both modes.
        if (requestCode == 5001 && resultCode == RESULT_OK)
            binding.inputView.setText("");
    }


    /**
     * Switching mode leaves the text unchanged, so validity is recomputed here; e.g. "1234" is
     * valid as a pickup code but disables the button after a switch to phone. An unknown id keeps
     * the old mode but is still re-evaluated.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioPhone:
                pickType = "tel";
                binding.inputView.setHint("请输入收件人手机号");
                break;
            case R.id.radioPwd:
                pickType = "pwd";
                binding.inputView.setHint("请输入取件码");
                break;
        }
        if (!isInputValid()) {
            binding.titleView.setEnabled(false);
            binding.titleView.setBackgroundResource(R.drawable.menu_btn_unselected);
        } else {
            binding.titleView.setEnabled(true);
            binding.titleView.setBackgroundResource(R.drawable.menu_btn_selector);
        }
    }
}

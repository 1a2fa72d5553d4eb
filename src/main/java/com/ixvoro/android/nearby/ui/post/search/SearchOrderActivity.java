/*
 * Hosts an order list with a search box that drives it. initView adds the list fragment and opens
 * the keyboard. It then wires the keyboard's search action and the search button to the same query
 * path, which resets the fragment to page one and loads by the typed text. A clear icon shows only
 * while the box holds text. The scan, Bluetooth, error and soft-keyboard callbacks are left empty
 * here.
 */
package com.ixvoro.android.nearby.ui.post.search;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.ActivitySearchOrderBinding;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.view.BaseView;
import com.ixvoro.android.nearby.ui.base.Destroyable;
import com.ixvoro.android.nearby.ui.bluetooth.BluetoothSppTool;
import com.ixvoro.android.nearby.ui.post.BasePrintActivity;
import com.ixvoro.android.nearby.ui.post.order.fragment.PostOrderFragment;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;

import java.util.List;

public class SearchOrderActivity extends BasePrintActivity implements BaseView {
    private ActivitySearchOrderBinding binding;
    /**
     * Public so the listeners in initView can reset its pageNumber and call loadByQuery. It is
     * created at the top of initView, before any listener is attached, so the listeners never see
     * it unset.
     */
    public PostOrderFragment fragment;

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_order;
    }

    @Override
    public void initBinding(ViewDataBinding dataBinding) {
        binding = (ActivitySearchOrderBinding)dataBinding;
    }

    @Override
    public Destroyable getPresenter() {
        // Returns null because this screen keeps no presenter of its own.
        return null;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        fragment = new PostOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("MARK", true);
        // Arguments are set before the transaction adds the fragment, so the "MARK" flag is
        // present when the fragment starts.
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_order_container, fragment);
        // commitAllowingStateLoss lets the add go through even after the activity state has been
        // saved, at the cost of the change possibly not being restored.
        transaction.commitAllowingStateLoss();

        KeyboardUtil.showKeyboard(binding.editText);
        //软键盘的搜索触发
        binding.editText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is handled; any other action returns false so the default
            // editor handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(binding.editText.getText().toString())){
                    ToastUtil.showShort("请输入内容");
                    // Empty text shows a toast asking for input and returns false, leaving the
                    // action unconsumed and the keyboard open.
                    return false;
                }
                KeyboardUtil.hideKeyboard(binding.editText);
                // Resetting pageNumber to 1 before loading makes each new query start from the
                // first page instead of continuing the previous query's paging.
                fragment.pageNumber = 1;
                fragment.loadByQuery(binding.editText.getText().toString());
                return true;
            }
            return false;
        });

        //输入框有值改变状态
        binding.editText.addTextChangedListener(new SequenceTextWatcher(){
            @Override
            protected void onInputChanged(CharSequence s) {
                // The clear icon is VISIBLE for any non-empty text and GONE for empty text.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.imageView.setVisibility(View.VISIBLE);
                }else{
                    binding.imageView.setVisibility(View.GONE);
                }
            }
        });
        //输入框有值点击清除
        binding.imageView.setOnClickListener(v->{
            // Clearing sets the text to null, which the EditText stores as empty text.
            binding.editText.setText(null);
        });
        //搜索点击事件
        binding.textView.setOnClickListener(v->{
            // This path repeats the IME search path: the same empty check, keyboard hide, page
            // reset and query. A change to one should be mirrored in the other.
            if (TextUtils.isEmpty(binding.editText.getText().toString())){
                ToastUtil.showShort("请输入内容");
                return;
            }
            KeyboardUtil.hideKeyboard(binding.editText);
            fragment.pageNumber = 1;
            fragment.loadByQuery(binding.editText.getText().toString());
        });
    }

    @Override
    public void onScanSuccess(String value) {

    }

    @Override
    public void onScanSuccess(String[] values) {

    }

    @Override
    public void onSoftEvent(boolean isOpened, View decorView) {

    }

    @Override
    public boolean enableVoiceRecognize() {
        // Returns true, which turns voice recognition on for this screen through the base hook.
        return true;
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onBluetoothStateChange(BluetoothSppTool.Status status) {

    }

    @Override
    public void onBluetoothDeviceChange(List<BluetoothDevice> data) {

    }
}

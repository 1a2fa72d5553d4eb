/*
 * Collects scanned bill codes to have their signature cancelled, then submits them together. Each
 * scan from the host activity arrives in onScan. onScan rejects codes already listed and ignores
 * scans while a check is pending; otherwise it asks the server through scanAbnormalMsg with type
 * "cancelSign". A successful reply adds the returned code to the top of the list. The isRequesting
 * flag, together with stopScan and startScan, keeps one check in flight at a time. The confirm
 * text sends the whole list through batchCancelSign, and back press asks for confirmation while
 * items remain.
 */
package com.ixvoro.android.nearby.ui.problem.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.AlertSoundPlayer;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.databinding.CancelSignItemLayoutBinding;
import com.ixvoro.android.nearby.databinding.FragmentCancelSignBinding;
import com.ixvoro.android.nearby.helper.Analytics;
import com.ixvoro.android.nearby.model.request.AbnormalReqModel;
import com.ixvoro.android.nearby.model.request.CancelSignRequestModel;
import com.ixvoro.android.nearby.model.response.AbnormalResModel;
import com.ixvoro.android.nearby.ui.base.BaseFragment;
import com.ixvoro.android.nearby.ui.base.BaseScanActivity;
import com.ixvoro.android.nearby.ui.problem.AbnormalProcessActivity;
import com.ixvoro.android.nearby.widget.recycler.BindingAdapter;

public class CancelSignFragment extends BaseFragment<FragmentCancelSignBinding> implements AbnormalProcessActivity.ScanListener {


    /**
     * Holds the scanned bills, newest first because addBill inserts at index 0; this same list is
     * what is displayed and what resetState submits.
     */
    BindingAdapter<CancelSignItemLayoutBinding, CancelSignRequestModel> adapter = new Adapter();

    /**
     * A non-static inner class, so row handlers can reach the fragment's activity for the delete
     * confirmation.
     */
    public class Adapter extends BindingAdapter<CancelSignItemLayoutBinding, CancelSignRequestModel> {
        final CancelSignFragment fragment = CancelSignFragment.this;

        public Adapter() {
            super(R.layout.cancel_sign_item_layout);
        }

        @Override
        public void bindItem(CancelSignItemLayoutBinding binding, int position) {
            // getItem may return null, in which case the row is left unbound.
            CancelSignRequestModel item = getItem(position);
            if (item == null) {
                return;
            }
            binding.textView.setText(item.billCode);
            // Deleting a row first asks the user to confirm in a dialog, and only the positive
            // button removes the item from the adapter.
            binding.imageView.setOnClickListener(view -> new AlertDialog.Builder(getActivity())
                    .setMessage("是否删除该单号")
                    .setPositiveButton("确定", (dialog, which) -> removeItem(position))
                    .setNegativeButton("取消", null)
                    .show());
        }
    }

    @SuppressLint("SetTextI18n")
    final void updateScanCount() {
        // A null item list is counted as 0, so the header reads the scanned count even before
        // anything is added.
        binding.titleText.setText("已扫描 " + String.valueOf(adapter.getItems() == null ? 0 : adapter.getItems().size()) + "件");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cancel_sign;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onScan(String code) {
        // Duplicates are checked before the in-flight flag, so a repeated code is reported with
        // vibration and a tip even while a request is pending.
        if (containsBill(code)) {
            if (getActivity() != null) {
                AlertSoundPlayer.vibrate(getActivity());
                ((AbnormalProcessActivity) getActivity()).tip("单号重复");
            }
            return;
        }
        // Scans that arrive while a server check is pending are dropped without feedback.
        if (isRequesting) {
            return;
        }
        submitBill(code);
    }


    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press, and the activity finishes only if the user
        // confirms; with an empty list, false lets default back handling run.
        if (!adapter.isEmpty() && getActivity() != null) {
            new AlertDialog.Builder(getActivity())
                    .setMessage("还有未提交的数据，是否退出？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> getActivity().finish())
                    .show();
            return true;
        }
        return false;
    }

    private NearbyApi2 service = new NearbyApi2();
    private boolean isRequesting;


    /**
     * ------------------------------------------------------------------------
     * Public methods
     * ------------------------------------------------------------------------
     */
    public void addBill(String billCode) {
        CancelSignRequestModel model = new CancelSignRequestModel();
        model.billCode = billCode;
        // Every bill added locally is tagged with the same fixed express company code.
        model.expressCompanyCode = "BESTEXP";
        // Index 0 puts the newest scan on top; updateScanCount then refreshes the header from the
        // new list size.
        adapter.addItem(0, model);
        updateScanCount();
    }

    public void submitBill(String billCode) {
        // Set before the call so onScan ignores scans until one of the callbacks clears it; the
        // scanner is also stopped for the same span.
        isRequesting = true;
        if (getActivity() != null) {
            ((BaseScanActivity) getActivity()).stopScan();
        }
        LoadingDialog.show(getActivity(), null);
        AbnormalReqModel model = new AbnormalReqModel();
        model.billCode = billCode;
        model.type = "cancelSign";
        service.scanAbnormalMsg(model, new NearbyApi2.Callback2<AbnormalResModel>() {
            @Override
            public void onSuccess(AbnormalResModel model) {
                if (getActivity() != null) {
                    ((BaseScanActivity) getActivity()).startScan();
                    AlertSoundPlayer.playBeep(getActivity());
                }
                // The code added is the one returned by the server, not the scanned string.
                addBill(model.billCode);
                LoadingDialog.dismiss();
                isRequesting = false;
            }

            // On error the scanner is restarted and the flag cleared as well, so the user can
            // rescan; nothing is added to the list.
            @Override
            public void onError2(String code, String message) {
                if (getActivity() != null) {
                    ((BaseScanActivity) getActivity()).startScan();
                    AlertSoundPlayer.vibrate(getActivity());
                }
                ToastUtil.showShort(message);
                LoadingDialog.dismiss();
                isRequesting = false;
            }
        });
    }

    public boolean containsBill(String code) {
        // Linear search over the list; TextUtils.equals also treats two null codes as equal.
        for (CancelSignRequestModel model : adapter.getItems()) {
            if (TextUtils.equals(code, model.billCode)) return true;
        }
        return false;
    }


    public void resetState() {
        // An empty list sends no request and logs no event.
        if (adapter.isEmpty()) return;
        Analytics.logEventWithLabel(getContext(), "type_event_user_cancel_sign", "首页异常件提报");

        LoadingDialog.show(getActivity(), null);
        // The adapter's current list is submitted; only success clears it and resets the count, so
        // after an error the bills stay for another attempt.
        service.batchCancelSign(adapter.getItems(), new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean model) {
                LoadingDialog.dismiss();
                ToastUtil.showShort("取消签收成功");
                adapter.clear();
                updateScanCount();
            }

            @Override
            public void onError2(String code, String message) {
                ToastUtil.showShort(message);
                LoadingDialog.dismiss();
            }
        });
    }

    /**
     * ------------------------------------------------------------------------
     * Override methods
     * ------------------------------------------------------------------------
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        // The confirm text is the only trigger for batch submission in this fragment.
        binding.confirmText.setOnClickListener(v -> {
            resetState();
        });

    }
}

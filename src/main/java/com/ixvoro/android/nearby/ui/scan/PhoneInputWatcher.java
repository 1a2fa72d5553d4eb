/*
 * Reacts to edits in a row's phone field. Each change keeps the clear button and the OCR prompt in
 * step, copies the text into the order and marks the order as the activity's current one. When the
 * text becomes a full mobile number, the order is passed to the activity for OCR upload, label
 * lookup and a return to barcode mode. Exactly four characters start a suffix lookup whose results
 * PhoneSuffixCallback puts in the drop-down. The binding, position and order are fixed when
 * InboundItemAdapter binds the row.
 */
package com.ixvoro.android.nearby.ui.scan;

import android.text.TextUtils;
import android.view.View;

import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.util.ValidateUtil;
import com.ixvoro.android.nearby.databinding.InboundItemLayoutBinding;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.model.request.WaybillPhoneRequestModel;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;

class PhoneInputWatcher extends SequenceTextWatcher {
    final InboundItemAdapter adapter;
    final InboundItemLayoutBinding binding;
    final int position;
    final InBoundOrder order;

    PhoneInputWatcher(InboundItemAdapter adapter, InboundItemLayoutBinding binding, int position,
                      InBoundOrder order) {
        this.adapter = adapter;
        this.binding = binding;
        this.position = position;
        this.order = order;
    }

    @Override
    protected void onInputChanged(CharSequence s) {
        if (TextUtils.isEmpty(s.toString())) {
            binding.ivClearPhone.setVisibility(View.GONE);
            // Clearing the phone of the newest row in add-receiver mode sends the camera back to
            // OCR and asks for a new phone scan.
            if (adapter.activity.addReceiverMode && position == 0) {
                adapter.activity.speakMessage("请重新扫描手机号");
                adapter.activity.setOcrMode();
            }
        } else {
            binding.ivClearPhone.setVisibility(View.VISIBLE);
        }
        String str = s.toString();
        // Keeps only the text after the first space, e.g. "Li 13812345678" becomes "13812345678";
        // setText runs the watcher again with that text, so this pass stops here.
        if (str.contains(" ")) {
            binding.etPhone.setText(str.substring(s.toString().indexOf(" ") + 1, str.length()));
            return;
        } else {
            // Unchanged text, such as the same number set again, makes no change to the order.
            if (TextUtils.equals(s.toString(), order.receiverPhone)) {
                return;
            }
            order.receiverPhone = s.toString();
            // With phone-suffix shelf numbering the custom code follows the phone's last four
            // digits as they are typed.
            if (TextUtils.equals("receiverPhoneSuffix", adapter.activity.shelfNumType)) {
                order.customCode = adapter.activity.phoneSuffix(order.receiverPhone);
                binding.etCustomCode.setText(order.customCode);
            }
            adapter.activity.selectedPosition = position;
            adapter.activity.currentOrder = order;
        }

        if (ValidateUtil.isMobileNumber(s.toString())) {
            //                    当手机号的时候,自动离焦
            binding.etPhone.removeTextChangedListener(this);

            adapter.activity.uploadOss(order);
            adapter.activity.modifyPhoneManually(order, position);
            adapter.activity.setScanMode();
            // 隐藏键盘
            KeyboardUtil.hideKeyboard(binding.etPhone);
        }
        // Exactly four characters are taken as a phone suffix and looked up; any other length
        // removes the drop-down and hides the progress indicator.
        if (s.toString().length() == 4) {
            binding.progressPhone.setVisibility(View.VISIBLE);
            WaybillPhoneRequestModel request = new WaybillPhoneRequestModel();
            request.receiverPhoneSuffix = s.toString();
            adapter.activity.presenter.queryReceiverByPhone(request, new PhoneSuffixCallback(this, s, request));
        } else {
            binding.etPhone.setAdapter(null);
            if (binding.etPhone.isPopupShowing()) {
                binding.etPhone.dismissDropDown();
            }
            binding.progressPhone.setVisibility(View.GONE);
        }
    }
}

/*
 * Handles edits to a tally row's receiver phone field. It toggles the clear button, keeps only the
 * text after a space, stores the new number in the row entity and, when shelf numbers come from
 * the phone suffix, recomputes the shelf number. A valid mobile number hands the row to the
 * activity for a label lookup and returns to barcode scanning. Exactly four characters start a
 * receiver search whose results PhoneSuffixSearchCallback shows as a dropdown.
 */
package com.ixvoro.android.nearby.ui.scan.tally;

import android.text.TextUtils;
import android.view.View;

import com.ixvoro.android.nearby.base.greendao.entity.TallyGoodsEntity;
import com.ixvoro.android.nearby.base.util.ValidateUtil;
import com.ixvoro.android.nearby.databinding.TallyItemLayoutBinding;
import com.ixvoro.android.nearby.helper.KeyboardUtil;
import com.ixvoro.android.nearby.model.request.WaybillPhoneRequestModel;
import com.ixvoro.android.nearby.widget.SequenceTextWatcher;

class ReceiverPhoneWatcher extends SequenceTextWatcher {
    final TallyItemAdapter adapter;
    final TallyItemLayoutBinding binding;
    final int position;
    final TallyGoodsEntity entity;

    ReceiverPhoneWatcher(TallyItemAdapter adapter, TallyItemLayoutBinding binding, int position, TallyGoodsEntity entity) {
        this.adapter = adapter;
        this.binding = binding;
        this.position = position;
        this.entity = entity;
    }

    @Override
    protected void onInputChanged(CharSequence sequence) {
        if (TextUtils.isEmpty(sequence.toString())) {
            binding.clearPhoneButton.setVisibility(View.GONE);

            // On the newest row (position 0) with OCR on, emptying the phone switches the scanner
            // back to phone recognition and speaks a prompt to scan again.
            if (adapter.activity.ocrEnabled && position == 0) {
                adapter.activity.showMessage("请重新扫描手机号");
                adapter.activity.setOcrMode();
            }
        } else {
            binding.clearPhoneButton.setVisibility(View.VISIBLE);
        }

        //输入带空格时只保留空格后的部分
        String phoneText = sequence.toString();
        if (phoneText.contains(" ")) {
            // The remainder is written back to the field and this call stores nothing; for example
            // "A 1234" becomes "1234".
            binding.receiverPhoneEdit.setText(phoneText.substring(sequence.toString().indexOf(" ") + 1, phoneText.length()));
            return;
        }

        // Text equal to the stored phone is ignored, so the steps below do not repeat for the same
        // value.
        if (TextUtils.equals(sequence.toString(), entity.receiverPhone)) return;

        entity.receiverPhone = sequence.toString();
        //货架号取当前手机号后四位
        if (TextUtils.equals("receiverPhoneSuffix", adapter.activity.shelfNumType)) {
            // The watcher detaches before notifyItemChanged because rebinding the row in
            // TallyItemAdapter attaches a fresh watcher for it.
            binding.receiverPhoneEdit.removeTextChangedListener(ReceiverPhoneWatcher.this);
            entity.shelfNum = adapter.activity.phoneSuffix(entity.receiverPhone);
            adapter.notifyItemChanged(position);
        }
        adapter.activity.editPosition = position;
        adapter.activity.currentEntity = entity;
        //调用模块查询标签
        if (ValidateUtil.isMobileNumber(sequence.toString())) {
            // Detaching leaves any later edits of this row to the watcher that the next rebind
            // installs.
            binding.receiverPhoneEdit.removeTextChangedListener(this);
            adapter.activity.modifyPhoneManually(entity, position);
            adapter.activity.setScanMode();
            KeyboardUtil.hideKeyboard(binding.receiverPhoneEdit);
        }

        // Only a length of exactly 4 queries by suffix; any other length drops the adapter, closes
        // an open dropdown and hides the spinner.
        if (sequence.toString().length() == 4) {
            binding.phoneLoading.setVisibility(View.VISIBLE);
            WaybillPhoneRequestModel model = new WaybillPhoneRequestModel();
            model.receiverPhoneSuffix = sequence.toString();
            adapter.activity.presenter.queryReceiverByPhone(model, new PhoneSuffixSearchCallback(this, sequence, model));
        } else {
            binding.receiverPhoneEdit.setAdapter(null);
            if (binding.receiverPhoneEdit.isPopupShowing()) binding.receiverPhoneEdit.dismissDropDown();
            binding.phoneLoading.setVisibility(View.GONE);
        }
    }
}

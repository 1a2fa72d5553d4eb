/*
 * Receives the result of the four-digit suffix lookup started by PhoneInputWatcher. It hides the
 * progress indicator in every case, and on success fills and opens the phone field's drop-down
 * with the returned receivers.
 */
package com.ixvoro.android.nearby.ui.scan;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.ixvoro.android.nearby.R;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.model.request.WaybillPhoneRequestModel;
import com.ixvoro.android.nearby.model.response.WaybillReceiverResponseModel;

import java.util.List;

class PhoneSuffixCallback implements NearbyApi2.Callback2<List<WaybillReceiverResponseModel>> {
    final PhoneInputWatcher watcher;
    final CharSequence s;
    final WaybillPhoneRequestModel request;

    PhoneSuffixCallback(PhoneInputWatcher watcher, CharSequence s, WaybillPhoneRequestModel request) {
        this.watcher = watcher;
        this.s = s;
        this.request = request;
    }

    @Override
    public void onSuccess(List<WaybillReceiverResponseModel> responseModels) {
        watcher.binding.progressPhone.setVisibility(View.GONE);
        // The list is shown only when s still reads as the suffix that was sent, so a response for
        // an earlier entry does not replace the field's choices.
        if (TextUtils.equals(s.toString(), request.receiverPhoneSuffix)) {
            watcher.binding.etPhone.setAdapter(new ArrayAdapter<>(watcher.adapter.activity, R.layout.item_dropdown_text, responseModels));
            watcher.binding.etPhone.showDropDown();
        }
    }

    @Override
    public void onError2(String code, String message) {
        // On error only the progress indicator is hidden, and the field keeps its current
        // drop-down state.
        watcher.binding.progressPhone.setVisibility(View.GONE);
    }
}

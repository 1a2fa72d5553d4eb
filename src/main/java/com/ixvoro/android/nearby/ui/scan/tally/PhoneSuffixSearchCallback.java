/*
 * Shows the result of a receiver lookup made from the last four phone digits typed into a tally
 * row. It hides that row's loading spinner and fills the phone field's dropdown with the returned
 * receivers. It keeps the typed sequence and the request model so the list is shown only when the
 * two agree.
 */
package com.ixvoro.android.nearby.ui.scan.tally;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.model.request.WaybillPhoneRequestModel;
import com.ixvoro.android.nearby.model.response.WaybillReceiverResponseModel;

import java.util.List;

class PhoneSuffixSearchCallback implements NearbyApi2.Callback2<List<WaybillReceiverResponseModel>> {
    final ReceiverPhoneWatcher watcher;
    final CharSequence sequence;
    final WaybillPhoneRequestModel model;

    PhoneSuffixSearchCallback(ReceiverPhoneWatcher watcher, CharSequence sequence, WaybillPhoneRequestModel model) {
        this.watcher = watcher;
        this.sequence = sequence;
        this.model = model;
    }

    @Override
    public void onSuccess(List<WaybillReceiverResponseModel> data) {
        watcher.binding.phoneLoading.setVisibility(View.GONE);
        if (TextUtils.equals(sequence.toString(), model.receiverPhoneSuffix)) {
            watcher.binding.receiverPhoneEdit.setAdapter(new ArrayAdapter<>(watcher.adapter.activity, 2131493290, data));
            watcher.binding.receiverPhoneEdit.showDropDown();
        }
    }

    @Override
    public void onError2(String code, String errorMsg) {
        // Errors only hide the spinner and leave the field's current dropdown adapter as it was.
        watcher.binding.phoneLoading.setVisibility(View.GONE);
    }
}

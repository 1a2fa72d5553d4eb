/*
 * API callback tied to an AffirmDialog and its binding: a successful response starts the dialog's
 * countdown on that binding, and the response value itself is not used.
 */
package com.ixvoro.android.nearby.widget;

import com.ixvoro.android.nearby.databinding.ConfirmAccreditDialogBinding;
import com.ixvoro.android.nearby.api.NearbyApi2;

class ConfirmAccreditCallback implements NearbyApi2.Callback2<Object> {

    final AffirmDialog dialog;
    final ConfirmAccreditDialogBinding binding;

    ConfirmAccreditCallback(AffirmDialog dialog, ConfirmAccreditDialogBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public void onSuccess(Object ret) {
        dialog.startCountdown(binding);
    }

    @Override
    public void onError2(String s, String s1) {

    }
}

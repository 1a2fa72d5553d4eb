/*
 * Actions the purchase activity asks of its presenter: buying an SMS or voice package, loading the
 * packages for a type, and loading the balance.
 */
package com.ixvoro.android.nearby.ui.sms.purchase;

import com.ixvoro.android.nearby.model.request.SmsPurchaseReqModel;
import com.ixvoro.android.nearby.model.request.VoicePurchaseReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface SmsPurchasePresenter extends Destroyable {
    void purchaseSms(SmsPurchaseReqModel reqModel);

    void purchaseVoice(VoicePurchaseReqModel model);

    void loadPackages(String type);

    void loadBalance();
}

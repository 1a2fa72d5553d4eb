/*
 * Callbacks the purchase presenter uses to show the balance, the package list and the outcome of a
 * purchase, where an error carries a code and a message.
 */
package com.ixvoro.android.nearby.ui.sms.purchase;

import com.ixvoro.android.nearby.model.response.GoodsMngVoResModel;
import com.ixvoro.android.nearby.model.response.SmsPurchaseResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface SmsPurchaseView extends ViewContextProvider {
    void setBalance(String balance);

    void setPackages(List<GoodsMngVoResModel> models);

    void setPurchaseResult(SmsPurchaseResModel model);

    void setPurchaseError(String code, String message);
}

/*
 * Callbacks that MessageFailurePresenter drives: the failure list, a load error, an SMS send
 * result and a phone SMS list. The context it provides is used to show the loading dialog.
 */
package com.ixvoro.android.nearby.ui.manage;

import com.ixvoro.android.nearby.model.response.BillStatusResModel;
import com.ixvoro.android.nearby.model.response.MessageFailureResModel;
import com.ixvoro.android.nearby.model.response.PhoneSmsDtoResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface MessageFailureListView extends ViewContextProvider {

    void showMessageFailure(MessageFailureResModel response);

    void setGoodsListError(String message);

    void setSMSResult(BillStatusResModel result);

    void showPhoneSmsList(List<PhoneSmsDtoResModel> list);
}

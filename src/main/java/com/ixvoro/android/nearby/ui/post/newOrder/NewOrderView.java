/*
 * Receives the new-order presenter's results, one method per outcome; getViewContext from
 * ViewContextProvider supplies the Context used for dialogs and printing.
 */
package com.ixvoro.android.nearby.ui.post.newOrder;

import com.ixvoro.android.nearby.model.request.GetMailOrderPriceReqModel;
import com.ixvoro.android.nearby.model.request.ProCityAreaModel;
import com.ixvoro.android.nearby.model.response.AddressAnalyzeResModel;
import com.ixvoro.android.nearby.model.response.ListMailOrdersResModel;
import com.ixvoro.android.nearby.model.response.MailOrderPrintResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface NewOrderView extends ViewContextProvider {
    void syncServiceSiteAddressSuccess(List<ProCityAreaModel> data);

    void syncServiceSiteAddressFail();

    /**
     * text is the string given to parseText, returned unchanged.
     */
    void onParseTxt(String text, AddressAnalyzeResModel response);

    /**
     * path carries the content string given to parseImage, not the uploaded file.
     */
    void onParseImg(String path, AddressAnalyzeResModel response);

    /**
     * keepDialog mirrors the flag given to createMailOrder; when it is true the loading dialog is
     * still showing.
     */
    void onCreateResult(boolean keepDialog, ListMailOrdersResModel.MailOrderVo response);

    void onPrintNotice();

    /**
     * request is the same object the price was computed for.
     */
    void onGetMailOrderPrice(GetMailOrderPriceReqModel request, Double response);

    void onPrintResult(MailOrderPrintResModel response);

    void onBluePrintResult(ListMailOrdersResModel.MailOrderVo response);

    void onCheckIdInfoSuccess(Boolean result);
}

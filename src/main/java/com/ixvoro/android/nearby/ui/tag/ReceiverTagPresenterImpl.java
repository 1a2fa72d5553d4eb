/*
 * Turns the screen's requests into asynchronous calls on the inherited api and reports each
 * outcome to the ReceiverTagView from getView. Listing labels passes the list, or null on error.
 * Attaching a label reports true or false, and creating one reports success or the error message.
 * The attach and create calls show a loading dialog before the request and dismiss it in both
 * callbacks.
 */
package com.ixvoro.android.nearby.ui.tag;

import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.model.request.AddReceiverTagReqModel;
import com.ixvoro.android.nearby.model.request.CreateLabelReqModel;
import com.ixvoro.android.nearby.model.response.ReceiverLabelResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

public class ReceiverTagPresenterImpl extends ViewProxyPresenter<ReceiverTagView> implements ReceiverTagPresenter {
    public ReceiverTagPresenterImpl(ReceiverTagView callback) {
        super(callback);
    }

    public void loadReceiverLabels() {
        // On error the view gets null, which clears its loading state without touching the current
        // rows, and the error message is shown as a toast.
        api.listReceiverLabels(new NearbyApi2.Callback2<List<ReceiverLabelResModel>>() {
            @Override
            public void onSuccess(List<ReceiverLabelResModel> result) {
                getView().setReceiverListResult(result);
            }

            @Override
            public void onError2(String code, String errorMsg) {
                getView().setReceiverListResult(null);
                ToastUtil.showShort(errorMsg);
                LoadingDialog.dismiss();
            }
        });
    }

    public void addReceiverTag(AddReceiverTagReqModel reqModel) {
        LoadingDialog.show(getView().getViewContext(), "正在添加收件人标签");
        api.saveReceiverLabel(reqModel, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object result) {
                // The view is told before the dialog is dismissed; its setAddResult finishes the
                // screen whether the result is true or false.
                getView().setAddResult(true);
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String code, String errorMsg) {
                ToastUtil.showShort(errorMsg);

                getView().setAddResult(false);
                LoadingDialog.dismiss();
            }
        });
    }

    public void createLabel(CreateLabelReqModel name) {
        LoadingDialog.show(getView().getViewContext(), "添加标签中...");
        // The dialog that calls this has already trimmed the name and rejected empty input.
        api.createLabel(name, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object result) {
                getView().handleLabelSuccess();
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String code, String errorMsg) {
                getView().handleLabelFailed(errorMsg);
                LoadingDialog.dismiss();
            }
        });
    }
}

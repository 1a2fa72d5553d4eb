/*
 * Sends each tag-screen request through the api inherited from ViewProxyPresenter and shows a
 * loading dialog for the length of the call. Each callback routes the outcome to the view: list
 * pages go to setReceiverListResult, receiver add and remove go to setAddResult and
 * setDeleteResult, and tag rename and delete go to handleLabelSuccess with false or true. Failures
 * show only the error message; the error code is ignored. Every success and error path dismisses
 * the loading dialog after notifying the view.
 */
package com.ixvoro.android.nearby.ui.tag.edit;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.AddReceiverTagReqModel;
import com.ixvoro.android.nearby.model.request.DeleteReceiverTagReqModel;
import com.ixvoro.android.nearby.model.request.HandleLabelReqModel;
import com.ixvoro.android.nearby.model.request.ReceiverLabelReqModel;
import com.ixvoro.android.nearby.model.response.ReceiverByTagResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class ReceiverTagEditPresenterImpl extends ViewProxyPresenter<ReceiverTagEditView> implements ReceiverTagEditPresenter {

    public ReceiverTagEditPresenterImpl(ReceiverTagEditView view) {
        super(view);
    }

    /**
     * The request carries page number, page size and tag name; the activity decides how to merge
     * the page.
     */
    public void loadReceiverList(ReceiverLabelReqModel model) {
        LoadingDialog.show(getView().getViewContext(), "正在获取收件人数据");
        api.listByLabelName(model, new NearbyApi2.Callback2<ReceiverByTagResModel>() {
            @Override
            public void onSuccess(ReceiverByTagResModel model) {
                // A null body leaves the list untouched without any message.
                if (model != null) {
                    getView().setReceiverListResult(model);
                }
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String code, String errorMessage) {
                ToastUtil.showShort(errorMessage);
                LoadingDialog.dismiss();
            }
        });
    }

    /**
     * On success, the view records the new name and updates its header; on failure, the view shows
     * the message.
     */
    public void updateLabel(HandleLabelReqModel model) {
        LoadingDialog.show(getView().getViewContext(), "修改标签中...");
        api.modifyLabelType(model, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object data) {
                getView().handleLabelSuccess(false);
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String code, String errorMessage) {
                getView().handleLabelFailed(errorMessage);
                LoadingDialog.dismiss();
            }
        });
    }

    /**
     * On success, the view reloads from page 1 and marks the result as changed; on failure, only a
     * toast appears.
     */
    public void addReceiverTag(AddReceiverTagReqModel reqModel) {
        LoadingDialog.show(getView().getViewContext(), "正在添加收件人标签");
        api.saveReceiverLabel(reqModel, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object data) {
                getView().setAddResult();
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String code, String errorMessage) {
                ToastUtil.showShort(errorMessage);
                LoadingDialog.dismiss();
            }
        });
    }

    /**
     * Mirrors addReceiverTag, with setDeleteResult reporting success.
     */
    public void deleteReceiverTag(DeleteReceiverTagReqModel reqModel) {
        LoadingDialog.show(getView().getViewContext(), "正在删除收件人标签");
        api.deleteReceiverLabel(reqModel, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object data) {
                getView().setDeleteResult();
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String code, String errorMessage) {
                ToastUtil.showShort(errorMessage);
                LoadingDialog.dismiss();
            }
        });
    }

    /**
     * On success, handleLabelSuccess(true) makes the activity finish.
     */
    public void deleteLabel(HandleLabelReqModel reqModel) {
        LoadingDialog.show(getView().getViewContext(), "删除标签中...");
        api.deleteLabelType(reqModel, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object data) {
                getView().handleLabelSuccess(true);
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String code, String errorMessage) {
                getView().handleLabelFailed(errorMessage);
                LoadingDialog.dismiss();
            }
        });
    }
}

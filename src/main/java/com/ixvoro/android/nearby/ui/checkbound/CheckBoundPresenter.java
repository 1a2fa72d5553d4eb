/*
 * Presenter for the outbound check screen that sends each request through the inherited api, shows
 * a loading dialog for the whole call and hands results to the view. Every callback path closes
 * the dialog, and most failures only show the server's reason as a toast. editAndOutbound chains
 * two requests: an inventory edit, then a checkout that runs only if the edit succeeded. The
 * checkout's per-item results are tallied into success and failure counts for the view.
 */
package com.ixvoro.android.nearby.ui.checkbound;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.greendao.entity.InventoryEntity;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.CheckoutInventoryReqModel;
import com.ixvoro.android.nearby.model.request.EditInventoryInfoReqModel;
import com.ixvoro.android.nearby.model.request.InventoryReqModel;
import com.ixvoro.android.nearby.model.request.OutInventoryCountReqModel;
import com.ixvoro.android.nearby.model.response.InventoryAmountResModel;
import com.ixvoro.android.nearby.model.response.InventoryOutboundResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

/**
 * 查询出库
 */

public class CheckBoundPresenter extends ViewProxyPresenter<CheckBoundView> implements CheckBoundContract {

    public CheckBoundPresenter(CheckBoundView view) {
        super(view);
    }

    /**
     * Rolls back the last checkout and gives the server's Boolean to the view unchanged; on error
     * the view gets no callback, only a toast.
     */
    public void undoLast() {
        LoadingDialog.show(getView().getViewContext(), "");
        api.rollbackCheckout(new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                LoadingDialog.dismiss();
                getView().onUndoLast(response);
            }

            @Override
            public void onError2(String code, String reason) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(reason);
            }
        });
    }

    /**
     * Asks whether a rollback is permitted and passes the answer to onUndoPermit; errors only
     * toast, as in undoLast.
     */
    public void undoPermit() {
        LoadingDialog.show(getView().getViewContext(), "");
        api.checkPermitRollback(new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                LoadingDialog.dismiss();
                getView().onUndoPermit(response);
            }

            @Override
            public void onError2(String code, String reason) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(reason);
            }
        });
    }

    /**
     * On error the view is still called, with null, so it can clear waybill inventory info shown
     * for an earlier query.
     */
    public void loadInventoryInfo(InventoryReqModel model) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getWaybillInventoryMsg(model, new NearbyApi2.Callback2<InventoryEntity>() {
            @Override
            public void onSuccess(InventoryEntity response) {
                LoadingDialog.dismiss();
                getView().setInventoryInfo(response);
            }

            @Override
            public void onError2(String code, String reason) {
                LoadingDialog.dismiss();
                getView().setInventoryInfo(null);
                ToastUtil.showShort(reason);
            }
        });
    }

    /**
     * On success the view gets the response's storageAll; on error it gets 0, so the count shown
     * never keeps a value from an earlier query.
     */
    public void loadOutInventoryCount(OutInventoryCountReqModel model) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getStorageAmount(model, new NearbyApi2.Callback2<InventoryAmountResModel>() {
            @Override
            public void onSuccess(InventoryAmountResModel response) {
                LoadingDialog.dismiss();
                getView().setOutInventoryCount(response.storageAll);
            }

            @Override
            public void onError2(String code, String reason) {
                LoadingDialog.dismiss();
                getView().setOutInventoryCount(0);
                ToastUtil.showShort(reason);
            }
        });
    }

    /**
     * The loading dialog opened here stays up across both requests and is dismissed by whichever
     * callback ends the chain. If the edit reports null or false, the chain stops with no toast
     * and no view callback.
     */
    public void editAndOutbound(EditInventoryInfoReqModel editModel,
                                final CheckoutInventoryReqModel checkoutModel) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.editInventoryInfo(editModel, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                // Checking for null before negating keeps a null server answer from throwing when
                // the Boolean is unboxed.
                if (response == null || !response) {
                    LoadingDialog.dismiss();
                } else {
                    api.checkoutInventory(checkoutModel, new NearbyApi2.Callback2<List<InventoryOutboundResModel>>() {
                        @Override
                        public void onSuccess(List<InventoryOutboundResModel> response) {
                            // Only resultCode 1 counts as success and only 0 as failure; any other
                            // code is in neither count. Example: codes [1, 0, 1, 2] give count 2
                            // and failCount 1, and a null list gives 0 and 0.
                            int count = 0, failCount = 0;
                            if (response != null) {
                                for (InventoryOutboundResModel item : response) {
                                    if (item.resultCode == 1) {
                                        count++;
                                    }
                                    if (item.resultCode == 0) {
                                        failCount++;
                                    }
                                }
                            }
                            // The view is told the counts before the dialog is dismissed.
                            getView().editAndOutboundSuccess(count, failCount);
                            LoadingDialog.dismiss();
                        }

                        @Override
                        public void onError2(String code, String reason) {
                            LoadingDialog.dismiss();
                            ToastUtil.showShort(reason);
                        }
                    });
                }
            }

            @Override
            public void onError2(String code, String reason) {
                ToastUtil.showShort(reason);
                LoadingDialog.dismiss();
            }
        });
    }

    public void loadShelfInfo() {
        // Unlike the other calls, this one shows a message in the dialog while the shelf list
        // loads.
        LoadingDialog.show(getView().getViewContext(), "正在获取货架信息");
        api.getExpressShelves(new NearbyApi2.Callback2<List<String>>() {
            @Override
            public void onSuccess(List<String> response) {
                LoadingDialog.dismiss();
                getView().setShelfInfo(response);
            }

            @Override
            public void onError2(String code, String reason) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(reason);
            }
        });
    }
}

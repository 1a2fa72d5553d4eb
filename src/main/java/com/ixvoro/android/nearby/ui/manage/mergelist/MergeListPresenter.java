/*
 * Presenter for the merged-waybill list screen. Each method passes a request model to the
 * inherited api client and sends the async result back to the view through a success or failure
 * callback. The error code is dropped and only the message reaches the view. Most actions show a
 * LoadingDialog before the call and dismiss it in both callbacks, so it closes whatever the
 * outcome. List loading shows no dialog. Values the server does not need, such as position,
 * shelfCode or area, are captured as final and echoed back on success so the view can update the
 * right row.
 */
package com.ixvoro.android.nearby.ui.manage.mergelist;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.model.other.NoticeWayEnum;
import com.ixvoro.android.nearby.model.request.MergeExpediteReqModel;
import com.ixvoro.android.nearby.model.request.MergeExpediteTemplateReqModel;
import com.ixvoro.android.nearby.model.request.MergeListReqModel;
import com.ixvoro.android.nearby.model.request.MergeMoveBoundReqModel;
import com.ixvoro.android.nearby.model.request.MergePickUpReqModel;
import com.ixvoro.android.nearby.model.response.MergeListResModel;
import com.ixvoro.android.nearby.model.response.MergeResModel;
import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MergeListPresenter extends ViewProxyPresenter<MergeListView> implements MergeListPresenterView {

    /**
     * Passes the view to the base presenter; later callbacks reach it through getView().
     */
    public MergeListPresenter(MergeListView myView) {
        super(myView);
    }

    @Override
    public void loadMergeList(MergeListReqModel reqModel) {
        // No loading dialog here, so any progress display for list loading is up to the view.
        api.listMergedWaybills(reqModel, new NearbyApi2.Callback2<MergeListResModel>() {
            @Override
            public void onSuccess(MergeListResModel resModel) {
                getView().getMergeList(resModel);
            }

            @Override
            public void onError2(String code, String msg) {
                getView().getMergeListFailed(msg);
            }
        });
    }

    @Override
    public List<NoticeWayEnum> getNoticeWays() {
        // Fixed pair of notice options built locally, with no server call; Arrays.asList gives a
        // fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(NoticeWayEnum.Merge_SMS, NoticeWayEnum.Merge_Voice);
    }

    @Override
    public void loadShelfInfo() {
        LoadingDialog.show(getView().getViewContext(), "正在获取货架信息");
        api.getExpressShelves(new NearbyApi2.Callback2<List<String>>() {
            @Override
            public void onSuccess(List<String> strings) {
                LoadingDialog.dismiss();
                // A null response becomes an empty list so the index-0 insert below still works;
                // e.g. [A1, A2] becomes three entries with the placeholder first, and null becomes
                // a single placeholder.
                if (strings == null)
                    strings = new ArrayList<>();
                // first entry stands for "no shelf"
                strings.add(0, "无");
                getView().setShelfInfo(strings);
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                getView().setShelInfoFailed(msg);
            }
        });
    }

    @Override
    public void moveBound2(final MergeMoveBoundReqModel reqModel, final MergeResModel mergeResModel, final int position, final String shelfCode) {
        LoadingDialog.show(getView().getViewContext(), "移库中");
        // Only reqModel goes to the server; mergeResModel, position and shelfCode are kept in the
        // closure and handed to the view on success so it can show the row at its new shelf.
        api.moveStorageMerged(reqModel, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                getView().moveBoundFailed(msg);
            }

            @Override
            public void onSuccess(Object resModel) {
                LoadingDialog.dismiss();
                getView().moveBound(mergeResModel, position, shelfCode);
            }
        });
    }

    @Override
    public void expediteOrder2(MergeExpediteReqModel reqModel) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.reminderMerged(reqModel, new NearbyApi2.Callback2<Object>() {

            @Override
            public void onError2(String code, String msg) {
                // Here the view is notified before the dialog is dismissed, the reverse of the
                // order used in the shelf and move callbacks.
                getView().expediteOrderFailed(msg);
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(Object resModel) {
                getView().expediteOrder();
                LoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void pickUpOrder2(MergePickUpReqModel reqModel, final int position) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.pickupMerged(reqModel, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onError2(String code, String msg) {
                getView().pickUpFailed(msg);
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(Object resModel) {
                // The position captured from the caller tells the view which row was picked up;
                // the response body is ignored.
                getView().pickUpOrder(position);
                LoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void loadDefaultTemplate(MergeExpediteTemplateReqModel reqModel, final String area) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getMergedSmsTemplate(reqModel, new NearbyApi2.Callback2<MessageTemplateResModel>() {
            @Override
            public void onSuccess(MessageTemplateResModel resModel) {
                // area is not part of the request; it is passed through unchanged so the view
                // knows which area the template belongs to.
                getView().getDefaultTemplate(resModel, area);
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String code, String msg) {
                getView().getDefaultTemplateFailed(msg);
                LoadingDialog.dismiss();
            }
        });
    }
}

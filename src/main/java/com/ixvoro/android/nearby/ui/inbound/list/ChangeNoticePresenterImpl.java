/*
 * Presenter for the change-notice screen. Each request method calls the inherited api client and
 * hands the reply back through ChangeNoticeView, showing the server message as a toast on error.
 * The delay-time and preview requests cover the call with a loading dialog that is dismissed on
 * both success and error; the config request shows none.
 */
package com.ixvoro.android.nearby.ui.inbound.list;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.other.NoticeWayEnum;
import com.ixvoro.android.nearby.model.request.GetRateReqModel;
import com.ixvoro.android.nearby.model.request.SMSPreViewReqModel;
import com.ixvoro.android.nearby.model.request.SendDelayReqModel;
import com.ixvoro.android.nearby.model.response.InstorageInfoVoResModel;
import com.ixvoro.android.nearby.model.response.SendDelayTimeResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.Arrays;
import java.util.List;

public class ChangeNoticePresenterImpl extends ViewProxyPresenter<ChangeNoticeView> implements ChangeNoticePresenter {

    public ChangeNoticePresenterImpl(ChangeNoticeView view) {
        super(view);
    }

    /**
     * Opens the delay picker only when the body and both its hour and minute lists are non-null;
     * otherwise it shows a retry toast.
     */
    public void requestDelayTimes(SendDelayReqModel req) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getSendMsgDelayTime(new NearbyApi2.Callback2<SendDelayTimeResModel>() {

            @Override
            public void onSuccess(SendDelayTimeResModel body) {
                LoadingDialog.dismiss();
                if (body == null || body.sendMsgDelayHour == null || body.sendMsgDelayMin == null) {
                    ToastUtil.showShort("数据请求失败，请重试！");
                } else {
                    getView().setDelayTimeList(body.sendMsgDelayHour, body.sendMsgDelayMin);
                }
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }

    /**
     * The order matters: the activity restores a stored channel by its index in this list and
     * defaults to index 0, NOTICE_SMS_OR_WX.
     */
    public List<NoticeWayEnum> getNoticeWays() {
        return Arrays.asList(NoticeWayEnum.NOTICE_SMS_OR_WX, NoticeWayEnum.NOTICE_VOICE,
                NoticeWayEnum.NOTICE_SMS_OR_WX_AND_VOICE, NoticeWayEnum.NOTICE_SMS_ONLY);
    }

    public void requestInstoragePreview(SMSPreViewReqModel req) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getInstorageInfo(req, new NearbyApi2.Callback2<InstorageInfoVoResModel>() {
            @Override
            public void onSuccess(InstorageInfoVoResModel resModel) {
                LoadingDialog.dismiss();
                // Passes the reply on even when it is null; setInstorageInfo ignores a null reply.
                getView().setInstorageInfo(resModel);
            }

            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(message);
            }
        });
    }

    public void requestRate(GetRateReqModel req) {
        api.getConfig(req, new NearbyApi2.Callback2<String>() {
            @Override
            public void onSuccess(String body) {
                // Echoes req.name back as the key so the view can tell which config request this
                // reply belongs to.
                getView().onGetTip(req.name, body);
            }

            @Override
            public void onError2(String code, String message) {
                ToastUtil.showShort(message);
            }
        });
    }
}

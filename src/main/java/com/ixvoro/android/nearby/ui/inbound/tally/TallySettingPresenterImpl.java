/*
 * Implements the tally settings presenter on top of ShelfPresenterImpl, using its api and view.
 * Both remote calls show a loading dialog and dismiss it on either outcome. On success they
 * forward the data to the view through setInstorageInfo or onFixShelfNum. On error they toast the
 * server message. getNoticeWays returns a fixed list whose order sets the dialog's indexes.
 */
package com.ixvoro.android.nearby.ui.inbound.tally;

import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.model.other.NoticeWayEnum;
import com.ixvoro.android.nearby.model.request.FixCurrentShelfNumReqModel;
import com.ixvoro.android.nearby.model.request.SMSPreViewReqModel;
import com.ixvoro.android.nearby.model.response.InstorageInfoVoResModel;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfPresenterImpl;

import java.util.Arrays;
import java.util.List;

public class TallySettingPresenterImpl extends ShelfPresenterImpl<TallySettingView> implements TallySettingPresenter {

    public TallySettingPresenterImpl(TallySettingView view) {
        super(view);
    }

    @Override
    public List<NoticeWayEnum> getNoticeWays() {
        // Index 0, NOTICE_SMS_OR_WX, is what the activity selects when no earlier choice is
        // stored.
        return Arrays.asList(NoticeWayEnum.NOTICE_SMS_OR_WX, NoticeWayEnum.NOTICE_VOICE, NoticeWayEnum.NOTICE_SMS_OR_WX_AND_VOICE, NoticeWayEnum.NOTICE_SMS_ONLY);
    }

    @Override
    public void loadSmsPreview(SMSPreViewReqModel smsPreViewReqModel) {
        // getViewContext supplies the activity as the loading dialog's context.
        LoadingDialog.show(getView().getViewContext(), null);
        api.getInstorageInfo(smsPreViewReqModel, new NearbyApi2.Callback2<InstorageInfoVoResModel>() {
            @Override
            public void onSuccess(InstorageInfoVoResModel data) {
                LoadingDialog.dismiss();
                getView().setInstorageInfo(data);
            }

            @Override
            public void onError2(String code, String msg) {
                // The error code is not used; only msg is shown.
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
            }
        });
    }

    @Override
    public void fixShelfNum(FixCurrentShelfNumReqModel fixCurrentShelfNumReqModel) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.fixCurrentShelfNum(fixCurrentShelfNumReqModel, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                LoadingDialog.dismiss();
                getView().onFixShelfNum(data);
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
            }
        });
    }

}

/*
 * Fetches the invite record list and passes it to the view. On failure it toasts the error and
 * then passes null, so the view gets setRecord on both outcomes.
 */
package com.ixvoro.android.nearby.ui.coin;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.response.InviteRecordResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class InviteRecordPresenterImpl extends ViewProxyPresenter<InviteRecordView> implements InviteRecordPresenter {

    public InviteRecordPresenterImpl(InviteRecordView view) {
        super(view);
    }

    /**
     * 加载邀请记录
     */
    public void loadInviteRecord() {
        api.getInviteRecords(new NearbyApi2.Callback2<InviteRecordResModel>() {
            @Override
            public void onSuccess(InviteRecordResModel resModel) {
                getView().setRecord(resModel);
            }

            @Override
            public void onError2(String errCode, String errMsg) {
                ToastUtil.showShort(errMsg);
                // Null stands for failure, so setRecord must accept a null model.
                getView().setRecord(null);
            }
        });
    }

}

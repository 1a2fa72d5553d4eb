/*
 * Callbacks the template presenter uses to deliver the loaded list and to confirm a set-default or
 * delete. It also supplies the context the presenter needs for its loading dialog.
 */
package com.ixvoro.android.nearby.ui.sms.edit;

import com.ixvoro.android.nearby.model.request.SetDefaultTemplateReqModel;
import com.ixvoro.android.nearby.model.request.SmsTemplateDelReqModel;
import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

/**
 * 描述：短信模板
 */
public interface SmsTemplateView extends ViewContextProvider {

    void setTemplateList(List<MessageTemplateResModel> data);
    void onSetDefaultResult(SetDefaultTemplateReqModel templateParam);

    void onDeleteResult(SmsTemplateDelReqModel param);
}

/*
 * View side of the template picker: it supplies a context and receives each loaded template list.
 */
package com.ixvoro.android.nearby.ui.sms.select;

import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface SmsSelectView extends ViewContextProvider {

    void onGetMessageTemplateList(List<MessageTemplateResModel> templates);

}

/*
 * Callbacks the presenter uses to return label lists, creation outcomes and attach outcomes. The
 * inherited context provider supplies the context for the presenter's loading dialogs.
 */
package com.ixvoro.android.nearby.ui.tag;

import com.ixvoro.android.nearby.model.response.ReceiverLabelResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface ReceiverTagView extends ViewContextProvider {
    void setReceiverListResult(List<ReceiverLabelResModel> list);

    void handleLabelSuccess();

    void handleLabelFailed(String msg);

    void setAddResult(boolean result);
}

/*
 * Callbacks through which the presenter reports list pages, receiver add and remove, and tag
 * rename or delete, plus the view's context.
 */
package com.ixvoro.android.nearby.ui.tag.edit;

import com.ixvoro.android.nearby.model.response.ReceiverByTagResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface ReceiverTagEditView extends ViewContextProvider {
    void setAddResult();

    void setDeleteResult();

    void setReceiverListResult(ReceiverByTagResModel model);

    void handleLabelFailed(String message);

    void handleLabelSuccess(boolean isDelete);
}

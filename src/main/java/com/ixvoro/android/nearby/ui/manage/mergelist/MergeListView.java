/*
 * Lists the callbacks the presenter makes into the merge list screen, with one success and one
 * failure method for each request type. In the activity, each failure method shows its error text
 * as a toast, and each success method updates the list or opens the next dialog.
 */
package com.ixvoro.android.nearby.ui.manage.mergelist;

import com.ixvoro.android.nearby.model.response.MergeListResModel;
import com.ixvoro.android.nearby.model.response.MergeResModel;
import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface MergeListView extends ViewContextProvider {

    void getMergeList(MergeListResModel resModel);

    void getMergeListFailed(String error);

    /**
     * phone is the receiver the template was fetched for; the activity sends the reminder to this
     * number.
     */
    void getDefaultTemplate(MessageTemplateResModel model, String phone);

    void getDefaultTemplateFailed(String error);

    /**
     * The activity writes shelfName into every bill of resModel rather than reloading the page.
     */
    void moveBound(MergeResModel resModel, int position, String shelfName);

    void moveBoundFailed(String error);

    void expediteOrder();

    void expediteOrderFailed(String error);

    /**
     * position is the group index removed from the adapter after a successful pickup.
     */
    void pickUpOrder(int position);

    void pickUpFailed(String error);

    void setShelfInfo(List<String> items);

    void setShelInfoFailed(String error);

}

/*
 * Callbacks through which the edit presenter returns results to the screen: express companies for
 * the picker, shelf names with whether to show a picker, and a save failure with its code and
 * message or a save success.
 */
package com.ixvoro.android.nearby.ui.manage.edit;

import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntity;
import com.ixvoro.android.nearby.model.response.BillStatusResModel;
import com.ixvoro.android.nearby.ui.base.shelf.ShelfView;

import java.util.List;

public interface GoodsDetailEditView extends ShelfView {

    void setExpressCompanyResult(List<ExpressCompanyEntity> list);

    void setShelfInfo(List<String> list, boolean val);

    void setUpdateError(String code, String msg);

    void setUpdateResult(BillStatusResModel model);

}

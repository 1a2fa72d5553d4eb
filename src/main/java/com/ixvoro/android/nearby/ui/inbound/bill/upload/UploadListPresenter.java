/*
 * Presenter contract for the uploaded list. deleteBill takes a bill code, and the boolean methods
 * report success.
 */
package com.ixvoro.android.nearby.ui.inbound.bill.upload;

import com.ixvoro.android.nearby.base.greendao.entity.InBoundBill;
import com.ixvoro.android.nearby.ui.base.Destroyable;

import java.util.List;

public interface UploadListPresenter extends Destroyable {

    boolean deleteBill(String bill);

    List<InBoundBill> getBills();

    boolean clearUploaded();
}

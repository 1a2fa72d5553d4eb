/*
 * Presenter contract for the bill detail screen: closing a bill by its code.
 */
package com.ixvoro.android.nearby.ui.inbound.bill.detail;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface InBoundBillDetailPresenter extends Destroyable {

    void closeBill(String billCode);
}

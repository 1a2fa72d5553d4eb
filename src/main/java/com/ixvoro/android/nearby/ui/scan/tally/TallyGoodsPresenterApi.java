/*
 * Interface extending ScanView with no methods of its own.
 */
package com.ixvoro.android.nearby.ui.scan.tally;

import com.ixvoro.android.nearby.ui.scan.ScanView;

public interface TallyGoodsPresenterApi extends ScanView {

}

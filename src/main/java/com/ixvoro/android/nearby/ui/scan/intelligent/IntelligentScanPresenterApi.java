/*
 * Interface that extends ScanView and declares no methods of its own.
 */
package com.ixvoro.android.nearby.ui.scan.intelligent;

import com.ixvoro.android.nearby.ui.scan.ScanView;

public interface IntelligentScanPresenterApi extends ScanView {
}

/*
 * Interface extending ReceiverView that adds no methods, so implementers need only ReceiverView's.
 */
package com.ixvoro.android.nearby.ui.scan.intelligent;

import com.ixvoro.android.nearby.ui.scan.ReceiverView;

public interface IntelligentScanView extends ReceiverView {

}

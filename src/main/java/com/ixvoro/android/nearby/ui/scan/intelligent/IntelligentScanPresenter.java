/*
 * Presenter that passes its ReceiverView to ReceiverPresenter and adds no members, so all its
 * behavior is inherited.
 */
package com.ixvoro.android.nearby.ui.scan.intelligent;

import com.ixvoro.android.nearby.ui.scan.ReceiverPresenter;
import com.ixvoro.android.nearby.ui.scan.ReceiverView;

public class IntelligentScanPresenter extends ReceiverPresenter implements IntelligentScanPresenterApi {

    public IntelligentScanPresenter(ReceiverView view) {
        super(view);
    }
}

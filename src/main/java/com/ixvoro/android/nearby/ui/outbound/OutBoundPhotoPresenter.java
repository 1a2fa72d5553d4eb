/*
 * Photo viewer presenter; it only binds the view through ViewProxyPresenter and adds no logic.
 */
package com.ixvoro.android.nearby.ui.outbound;

import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class OutBoundPhotoPresenter extends ViewProxyPresenter<IPhotoView> implements IPhotoPresenter {
    public OutBoundPhotoPresenter(IPhotoView view) {
        super(view);
    }


}

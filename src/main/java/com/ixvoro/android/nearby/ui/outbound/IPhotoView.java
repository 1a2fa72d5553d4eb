/*
 * View contract for the photo viewer; its presenter needs only a view context from it.
 */
package com.ixvoro.android.nearby.ui.outbound;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface IPhotoView extends ViewContextProvider {

}

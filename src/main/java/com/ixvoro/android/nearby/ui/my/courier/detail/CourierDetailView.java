/*
 * View contract for the courier detail screen; it needs only a context.
 */
package com.ixvoro.android.nearby.ui.my.courier.detail;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface CourierDetailView extends ViewContextProvider {
}

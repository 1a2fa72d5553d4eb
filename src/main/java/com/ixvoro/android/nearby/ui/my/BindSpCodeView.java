/*
 * View side of the bind flow; it receives the bound code once the request succeeds.
 */
package com.ixvoro.android.nearby.ui.my;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface BindSpCodeView extends ViewContextProvider {
  void onResult(String code);
}

/*
 * View contract for settings screens, receiving the result of a single-key save.
 */
package com.ixvoro.android.nearby.ui.setting;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface SettingView extends ViewContextProvider {
    
    public void onResult(boolean isSuccess, String key, String value);
}

/*
 * View contract adding the callback for a batch save of several keys.
 */
package com.ixvoro.android.nearby.ui.setting;

import java.util.HashMap;

public interface TaobaoPushView extends SettingView {
    
    public void onResult(boolean isSuccess, HashMap<String, String> configs, String codeOrLength);
}

/*
 * Interface for views that give their presenters a Context.
 */
package com.ixvoro.android.nearby.ui.base;

import android.content.Context;

public interface ViewContextProvider {
    /**
     * 获取view context
     *
     * @return
     */
    Context getViewContext();
}

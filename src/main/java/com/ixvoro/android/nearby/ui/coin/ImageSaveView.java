/*
 * Callbacks the image-save presenter reports to, plus the context it uses for its loading dialog.
 */
package com.ixvoro.android.nearby.ui.coin;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface ImageSaveView extends ViewContextProvider {

    /**
     * 保存图片成功
     */
    void onSaveSuccess(String fileName);

    /**
     * 保存图片失败
     */
    void onSaveFailed(String errorMsg);

}

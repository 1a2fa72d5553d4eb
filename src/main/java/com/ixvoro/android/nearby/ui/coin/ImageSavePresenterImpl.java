/*
 * Downloads an image from a URL as a stream, then writes that stream into a directory under the
 * given file name, with one loading dialog covering both stages. The download callback starts the
 * asynchronous save, and each terminal branch dismisses the dialog before reporting. Only a
 * download failure reaches the view's onSaveFailed, while a save failure is shown as a toast.
 */
package com.ixvoro.android.nearby.ui.coin;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.helper.PhotoSaver;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.io.InputStream;

public class ImageSavePresenterImpl extends ViewProxyPresenter<ImageSaveView> implements ImageSavePresenter {

    public ImageSavePresenterImpl(ImageSaveView view) {
        super(view);
    }

    public void saveImage(String url, String fileName, String dir) {
        // The view's context is needed here because the dialog is shown before the network call
        // starts.
        LoadingDialog.show(getView().getViewContext(), null);
        api.downloadStream(url, fileName, new NearbyApi2.Callback2<InputStream>() {
            @Override
            public void onSuccess(InputStream inputStream) {
                // The dialog stays up until the saver's own callback fires, so it spans both the
                // download and the write.
                PhotoSaver.saveStreamAsync(dir, fileName, inputStream, new PhotoSaver.SaveCallback() {
                    @Override
                    public void onSuccess() {
                        LoadingDialog.dismiss();
                        getView().onSaveSuccess(fileName);
                    }

                    @Override
                    public void onError(String message) {
                        LoadingDialog.dismiss();
                        // Save errors are only toasted; the view is not told of this outcome.
                        ToastUtil.showShort(message);
                    }
                });
            }

            @Override
            public void onError2(String errCode, String errMsg) {
                LoadingDialog.dismiss();
                // Only the message text reaches the view; errCode is not used.
                getView().onSaveFailed(errMsg);
            }
        });
    }

}

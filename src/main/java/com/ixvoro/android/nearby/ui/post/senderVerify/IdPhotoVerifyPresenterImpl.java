/*
 * Runs the photo upload and the photo verification for the ID-photo screen. uploadImages
 * compresses and uploads each file on its own, under one loading dialog, and fills a shared
 * request model as results arrive. It reports success only once both the front and back URLs are
 * set. verifyIdByPhoto then sends the built request and relays the Boolean result to the view.
 */
package com.ixvoro.android.nearby.ui.post.senderVerify;

import android.text.TextUtils;

import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.model.request.VerifyIdByPhotoReqModel;
import com.ixvoro.android.nearby.model.request.VerifyIdCardReqModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.io.File;
import java.util.Map;

public class IdPhotoVerifyPresenterImpl extends ViewProxyPresenter<IdPhotoVerifyView> implements IdPhotoVerifyPresenter {

    /**
     * Filled by the upload callbacks.
     */
    public VerifyIdCardReqModel uploadModel;

    public IdPhotoVerifyPresenterImpl(IdPhotoVerifyView view) {
        super(view);
    }

    public void uploadImages(Map<String, File> photoFiles) {

        // A new model on every call keeps URLs from an earlier submit from counting toward this
        // one's completion check.
        uploadModel = new VerifyIdCardReqModel();
        LoadingDialog.show(getView().getViewContext(), "提交中...");

        // Each entry starts its own compress-then-upload chain. The chains can finish in any
        // order, so completion is decided by checking both fields rather than by counting
        // callbacks.
        for (Map.Entry<String, File> entry : photoFiles.entrySet()) {

            com.zxy.tiny.Tiny.FileCompressOptions options = new com.zxy.tiny.Tiny.FileCompressOptions();
            // Quality 100 asks the compressor for its highest quality setting.
            options.quality = 100;
            com.zxy.tiny.Tiny.getInstance().source(entry.getValue()).asFile().withOptions(options).compress(new com.zxy.tiny.callback.FileCallback() {
                @Override
                public void callback(boolean b, String s, Throwable throwable) {
                    // A failed compression closes the dialog and reports failure. The other
                    // entry's chain is not stopped and may still finish.
                    if (!b || s == null) {
                        LoadingDialog.dismiss();
                        getView().uploadFailed("图片压缩失败");
                        return;
                    }
                    api.uploadImage(new File(s), new NearbyApi2.Callback2<String>() {

                        @Override
                        public void onSuccess(String s) {

                            // "front" fills credentialPhoto; any other key, such as "no-front",
                            // fills credentialNationalEmblem.
                            if (TextUtils.equals(entry.getKey(), "front")) {
                                uploadModel.credentialPhoto = s;//身份证正面图
                            } else {
                                uploadModel.credentialNationalEmblem = s;//身份证反面照
                            }

                            // The first upload to finish returns here with the dialog still shown.
                            // The second sees both fields set, closes the dialog and hands over
                            // the model. For example, if the back finishes first, credentialPhoto
                            // is still empty, so only the front's later success calls
                            // uploadSuccess.
                            if (TextUtils.isEmpty(uploadModel.credentialNationalEmblem)
                                    || TextUtils.isEmpty(uploadModel.credentialPhoto)) return;

                            LoadingDialog.dismiss();
                            getView().uploadSuccess(uploadModel);
                        }

                        @Override
                        public void onError2(String code, String msg) {
                            LoadingDialog.dismiss();
                            getView().uploadFailed(msg);
                        }
                    });
                }
            });

        }

    }

    public void verifyIdByPhoto(VerifyIdByPhotoReqModel reqModel) {

        api.verifySenderIdByPhoto(reqModel, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // The result is passed on as is, including null.
                getView().onVerifyResult(result);
            }

            @Override
            public void onError2(String code, String msg) {
                // Errors only show a toast; the view's onVerifyResult is not called.
                ToastUtil.showShort(msg);
            }
        });

    }
}

/*
 * Uploads photos to object storage through OssUploader, then binds each photo key to the server
 * with NearbyApi2, keeping unfinished uploads in PhotoStagingStore. uploadPhoto picks the file
 * path or the in-memory bitmap path for a single photo. uploadPendingPhotos later retries the
 * staged records on an IO thread. Outcomes are recorded in uploadStatus: 1 after a storage upload
 * in a retry pass, -2 when a retry upload fails, and -1 when binding fails. Records with an id are
 * deleted from the store once binding succeeds.
 */
package com.ixvoro.android.nearby.helper;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.greendao.entity.PhotoReqModel;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.oss.OssUploader;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

public class PhotoUploader {

    private static volatile PhotoUploader instance;
    /**
     * Set only while a staged-retry pass runs, so a second uploadPendingPhotos call made meanwhile
     * does nothing.
     */
    private volatile boolean uploading;
    protected NearbyApi2 remoteService = new NearbyApi2();

    private PhotoUploader() {

    }

    public static PhotoUploader getInstance() {
        if (instance == null) {
            synchronized (PhotoUploader.class) {
                if (instance == null) {
                    instance = new PhotoUploader();
                }
            }
        }
        return instance;
    }

    public boolean isUploading() {
        return uploading;
    }

    /**
     * 没有图片的没有必要去上传
     */
    public void uploadPendingPhotos(@NonNull final Context context) {
        Observable.fromCallable(() -> {
            // Skips the whole pass when one is already running; the callable still emits true.
            if (!uploading) {
                synchronized (PhotoUploader.class) {
                    uploading = true;
                    try {
                    final List<PhotoReqModel> modelList = PhotoStagingStore.queryUnuploadedPhotos();
                    if (modelList != null) {
                        for (PhotoReqModel model : modelList) {
                            final File file = new File(model.path);
                            // Records whose file is gone or empty cannot be retried, so they are
                            // removed from the store instead.
                            if (file.exists() && file.length() > 0) {
                                boolean uploadSuccess = OssUploader.getInstance().uploadFileSync(model.path, model.photoKey);
                                if (uploadSuccess) {
                                    // 上传成功后 将状态存为1 并绑定关系
                                    model.uploadStatus = 1;
                                    PhotoStagingStore.savePhoto(model);
                                    bindPhotoKey(model);
                                } else {
                                    model.uploadStatus = -2;
                                    PhotoStagingStore.savePhoto(model);
                                }
                            } else {
                                PhotoStagingStore.deletePhoto(model);
                            }
                        }
                    }
                    } finally {
                        // Cleared in finally, so an exception thrown mid-loop does not leave later
                        // passes blocked forever.
                        uploading = false;
                    }
                }
            }
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(retBool -> {
                }, exception -> {
                    // Any exception from the retry loop surfaces here on the main thread as a
                    // short toast.
                    ToastUtil.showShort(exception.getMessage());
                });
    }

    public static void uploadPhoto(@NonNull final Context context, @NonNull final PhotoReqModel photo) {
        // A photo without an in-memory bitmap is read from photo.path; otherwise the bitmap itself
        // is uploaded.
        if (photo.getImageData() == null)
            getInstance().uploadFileImage(context, photo);
        else
            getInstance().uploadMemoryImage(context, photo);
    }

    private void uploadFileImage(@NonNull final Context context, @NonNull final PhotoReqModel photo) {
        OssUploader.getInstance().uploadFileByPath(photo.path, photo.photoKey, new OssUploader.UploadCallback() {

            @Override
            public void onError(@NonNull Exception exception) {
                ToastUtil.showShort("图片上传失败" + exception.getMessage());
                FileUtil.writeLog("diskImgUpload:" + exception.getMessage());
                // Keeps the record staged, unchanged, so uploadPendingPhotos can retry it from the
                // same path.
                PhotoStagingStore.savePhoto(photo);
            }

            @Override
            public void onSuccess(String photoKey) {
                bindPhotoKey(photo);
            }
        });
    }

    /**
     * 绑定图片key
     */
    private void bindPhotoKey(@NonNull final PhotoReqModel photo) {
        remoteService.savePhotoKey(photo, new NearbyApi2.Callback2<Object>() {

            @Override
            public void onError2(String code, String msg) {
                ToastUtil.showShort("图片上传失败" + msg);
                FileUtil.writeLog("bindPhotoKey:" + code + ":" + msg);
                // Marks the bind failure and, for in-memory photos, writes the bitmap to
                // photo.path so the staged record has a file to retry from.
                photo.uploadStatus = -1;
                PhotoStagingStore.savePhoto(photo);

                if (photo.imageData != null) {
                    FileUtil.saveBitmap((photo.path), photo.imageData);
                }
                if (photo.getImageData() != null) {
                    photo.getImageData().recycle();
                }
            }

            @Override
            public void onSuccess(Object o) {
                // The local file is removed only when the photo has no bitmap and getIsSelectPhoto
                // is false; otherwise the file on disk is kept.
                if (photo.getImageData() == null && !photo.getIsSelectPhoto()
                ) {
                    // 绑定成功后删除本地图片
                    FileUtil.deleteFile(photo.path);
                }
                if (photo.id != null) {
                    PhotoStagingStore.deletePhoto(photo);
                }

                // Bitmaps are recycled on both bind outcomes, so the model's imageData must not be
                // used after binding finishes.
                if (photo.getImageData() != null) {
                    photo.getImageData().recycle();
                }
            }
        });
    }

    /**
     * 上传内存中的图片，失败时把图片存到本地
     */
    private void uploadMemoryImage(@NonNull final Context context, @NonNull final PhotoReqModel photo) {
        OssUploader.getInstance().uploadBitmap(photo.getImageData(), photo.photoKey, new OssUploader.UploadCallback() {
            @Override
            public void onError(@NonNull Exception exception) {
                ToastUtil.showShort("图片上传失败" + exception.getMessage());
                FileUtil.writeLog("memoryImgUpload:" + exception.getMessage());

                // If the bitmap cannot be written, no record is staged, since a retry would have
                // no file to upload.
                if (FileUtil.saveBitmap(photo.path, photo.imageData)) {
                    // 图片保存成功，才保存到照片表去
                    PhotoStagingStore.savePhoto(photo);
                }
                if (photo.getImageData() != null) {
                    photo.getImageData().recycle();
                }
            }

            @Override
            public void onSuccess(String photoKey) {
                bindPhotoKey(photo);
            }
        });
    }
}
